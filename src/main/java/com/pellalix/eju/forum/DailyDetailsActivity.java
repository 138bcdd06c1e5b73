/*
 * Shows one forum post with its paged comments, and lets a logged-in user preview pictures,
 * comment, like or unlike, and delete their own post. initData first renders any entity passed in
 * the intent, then asks the presenter for fresh details. onDetailsLoaded posts message 1001, which
 * resets paging and loads the first page of comments, and scrolling to the bottom posts 1003 to
 * load the next page. Presenter results come back through the DetailsView callbacks, which update
 * news, tv_likes and the comment list. currentPage is shared between these paths: it names the
 * next page to request.
 */
package com.pellalix.eju.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.view.DetailsView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.PictureGridAdapter;
import com.pellalix.eju.dialog.InputDialog;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.picture.PreviewPagerActivity;
import com.pellalix.eju.user.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 论坛详情
 */
public class DailyDetailsActivity extends BaseActivity<DetailsContract$Presenter> implements DetailsView, MessageHandler.MessageCallback {

    /**
     * This is the next comment page to request. Message 1001 resets it to 1, and it goes up by one
     * only after a page arrives with rows.
     */
    @IntRange(from = 1)
    public int currentPage = 1;
    /**
     * Set only by showNews with a non-null entity. The click, message and result paths read its
     * id, photos, like state and counters.
     */
    @Nullable
    public NewsEntity news;
    public DailyCommentAdapter commentAdapter;
    public PictureGridAdapter pictureAdapter;

    /**
     * Reaching the bottom of this view triggers the load of the next comment page.
     */
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.image_head)
    public ImageView image_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.picture_1)
    public ImageView picture_1;
    @BindView(R.id.grid_pictures)
    public RecyclerView grid_pictures;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_likes)
    public TextView tv_likes;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.btn_delete)
    public TextView btn_delete;

    @Override
    public int layoutResId() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        setTitle("详情");
        pictureAdapter = new PictureGridAdapter();
        grid_pictures.setAdapter(pictureAdapter);
        commentAdapter = new DailyCommentAdapter();
        list_view.setAdapter(commentAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", 0);
        showNews((NewsEntity) intent.getParcelableExtra("data"));
        showLoadingDialog(BaseView.State.DOING, R.string.global_loading);
        mPresenter.loadNews(id);
    }

    @Override
    public void bindListeners() {
        // Builds absolute URLs by prefixing the server address to each relative photo path. The
        // tapped position is passed on, so tapping the second of two photos opens the pager at
        // index 1.
        pictureAdapter.setOnItemClickListener((adapter, holder, view) -> {
            List<String> photos = news.getPhotos();
            ArrayList<String> list = new ArrayList<>(photos.size());
            for (String photo : photos) {
                list.add("https://api.example" + photo);
            }
            Intent intent = new Intent(thisActivity(), PreviewPagerActivity.class);
            intent.putExtra("type", 0);
            intent.putStringArrayListExtra("data", list);
            intent.putExtra("position", holder.getAdapterPosition());
            ActivityUtils.startActivity(thisActivity(), intent);
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reached the bottom: load the next page of comments
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    showLoadingDialog(BaseView.State.DOING, R.string.global_loading);
                    // The message passes through mHandler to handleMessage, which requests
                    // currentPage.
                    mHandler.sendEmptyMessage(1003);
                }
            }
        });
    }

    @OnClick({R.id.picture_1, R.id.tv_comment, R.id.tv_likes, R.id.btn_delete})
    public void onClick(View view) {
        if (UserHelper.getInstance().isLoggedIn()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.picture_1:
                    // A one-item list with no position makes the pager open at that single
                    // picture.
                    ArrayList<String> list = new ArrayList<>(1);
                    list.add("https://api.example" + news.getPictures()[0]);
                    intent = new Intent(thisActivity(), PreviewPagerActivity.class);
                    intent.putExtra("type", 0);
                    intent.putStringArrayListExtra("data", list);
                    ActivityUtils.startActivity(thisActivity(), intent);
                    break;
                case R.id.tv_comment:
                    new InputDialog(thisActivity())
                            .setOnInputListener((dialog, text) -> {
                                // Empty input leaves the dialog open and sends nothing. Otherwise
                                // the dialog closes and the post id and text go to the presenter.
                                if (!StringUtils.isEmpty(text)) {
                                    dialog.dismiss();
                                    showLoadingDialog(BaseView.State.DOING, R.string.global_submitting);

                                    Map<String, Object> map = new HashMap<>(2);
                                    map.put("ForumId", news.id);
                                    map.put("Content", text);
                                    mPresenter.comment(map);
                                }
                            })
                            .show("评论一下...", "");
                    break;
                case R.id.tv_likes:
                    showLoadingDialog(BaseView.State.DOING, R.string.global_submitting);
                    Map<String, Object> map = new HashMap<>(1);
                    map.put("Id", news.id);
                    // The button flips at once, before the server answers. onLikeResult and
                    // onUnlikeResult then set the final state and restore the previous one if the
                    // request fails. The check uses either the button's selected state or the
                    // entity's flag.
                    if (tv_likes.isSelected() || news.isLiked()) {
                        tv_likes.setSelected(false);
                        tv_likes.setText("赞");
                        mPresenter.unlike(map);
                    } else {
                        tv_likes.setSelected(true);
                        tv_likes.setText("取消");
                        mPresenter.like(map);
                    }
                    break;
                case R.id.btn_delete:
                    showLoadingDialog(BaseView.State.DOING, R.string.global_submitting);
                    // The outcome is handled in onDeleteResult.
                    mPresenter.deleteNews(news.id);
                    break;
            }
        } else {
            ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // 1001: reload comments from the first page, 1003: load the next page
        switch (what) {
            case 1001:
                currentPage = 1;
            // There is no break above, so 1001 resets currentPage and then continues into this
            // same load.
            case 1003:
                mPresenter.loadComments(news.id, currentPage);
                break;
        }
    }

    @Override
    public void onCommentPosted(@Nullable Throwable throwable, @Nullable Object data) {
        // On success the comment count rises and the comments reload from page 1, so the new
        // comment appears. The loading dialog stays until onCommentsLoaded closes it.
        if (throwable == null) {
            news.comment++;
            showToast("评论成功");
            mHandler.sendEmptyMessage(1001);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onLikeResult(@Nullable Throwable throwable, @Nullable Object data) {
        // On success the like is confirmed and the entity's count rises; this count is kept only
        // on the entity and is not shown here. On failure the button returns to the not-liked
        // state it had before the tap.
        if (throwable == null) {
            news.setLiked(true);
            tv_likes.setSelected(true);
            tv_likes.setText("取消");
            news.likes++;
        } else {
            news.setLiked(false);
            tv_likes.setSelected(false);
            tv_likes.setText("赞");
        }
        dismissLoading();
    }

    @Override
    public void onUnlikeResult(@Nullable Throwable throwable, @Nullable Object data) {
        // This mirrors onLikeResult: success confirms the unlike and lowers the count, and failure
        // puts back the liked state.
        if (throwable == null) {
            news.setLiked(false);
            tv_likes.setSelected(false);
            tv_likes.setText("赞");
            news.likes--;
        } else {
            news.setLiked(true);
            tv_likes.setSelected(true);
            tv_likes.setText("取消");
        }
        dismissLoading();
    }

    @Override
    public void onDetailsLoaded(@Nullable Throwable throwable, @Nullable NewsEntity data) {
        // On failure or null data the entity already shown stays on screen. The comments load
        // either way.
        if (throwable == null) {
            if (data != null) {
                showNews(data);
            }
        }
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void onCommentsLoaded(@Nullable Throwable throwable, @Nullable List<CommentEntity2> data) {
        // A failed load leaves the list and currentPage unchanged, so the next bottom scroll
        // retries the same page.
        if (throwable == null) {
            // Page 1 replaces the list, so existing rows are removed first. This covers a reload
            // after posting a comment.
            if (currentPage == 1) {
                int count = commentAdapter.getRealCount();
                if (count > 0) {
                    commentAdapter.clear();
                    commentAdapter.notifyItemRangeRemoved(0, count);
                }
            }
            // New rows are appended after the old ones. For example, with 20 rows shown, a page of
            // 10 is inserted at 20, and currentPage moves from 3 to 4.
            if (!CollectionUtils.isEmpty(data)) {
                int count = commentAdapter.getRealCount();
                commentAdapter.addAll(data);
                commentAdapter.notifyItemRangeInserted(count, data.size());
                currentPage++;
            } else {
                // An empty first page shows nothing. An empty later page means the list has ended.
                if (currentPage > 1) {
                    showToastRes(R.string.list_the_end_hint);
                }
            }
        }
        dismissLoading();
    }

    @Override
    public void onDeleteResult(@Nullable Throwable throwable, @Nullable Object data) {
        dismissLoading();
        // On success, listeners registered for the DAILY tag are told to refresh, then the screen
        // closes. On failure only the dialog is dismissed.
        if (throwable == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.DAILY);
            showToast(String.format("%s%s", getString(com.hyphenate.easeui.R.string.delete), getString(R.string.daily)));
            thisActivity().finish();
        }
    }

    /**
     * A null entity leaves the current content untouched. Two or more photos use the grid, one
     * photo uses picture_1, and none hides both. Delete shows only for the author; comment shows
     * with the daily (the order details share the layout and hide it).
     */
    public final void showNews(@Nullable NewsEntity entity) {
        if (entity != null) {
            this.news = entity;
            GlideEngine.getInstance().loadImageOrPlaceholder(thisActivity(), entity.head, image_head, R.drawable.ic_default_head_2);
            tv_name.setText(entity.getNick());
            tv_content.setText(entity.getContent());
            List<String> list = entity.getPhotos();
            if (!CollectionUtils.isEmpty(list)) {
                // For example, three photos fill the grid, while one photo shows in picture_1.
                if (list.size() > 1) {
                    picture_1.setVisibility(View.GONE);
                    grid_pictures.setVisibility(View.VISIBLE);
                    // The whole photo list is replaced, so the grid rebinds every cell.
                    pictureAdapter.setData(list);
                    pictureAdapter.notifyDataSetChanged();
                } else {
                    grid_pictures.setVisibility(View.GONE);
                    picture_1.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImageDefault(thisActivity(), list.get(0), picture_1);
                }
            } else {
                picture_1.setVisibility(View.GONE);
                grid_pictures.setVisibility(View.GONE);
            }
            if (DateUtils.isSameDay(DateUtils.now(), DateUtils.parse3(entity.time))) {
                tv_time.setText(DateUtils.reformat(entity.time, "HH:mm"));
            } else {
                tv_time.setText(DateUtils.reformat(entity.time, "yyyy年M月d日 HH:mm"));
            }
            // The like button is reset from the entity, which drops any state that was toggled
            // before a reload.
            tv_likes.setSelected(entity.isLiked());
            tv_likes.setText(entity.isLiked() ? "取消" : "赞");
            btn_delete.setVisibility(UserHelper.getInstance().isCurrentUser(entity.userId) ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv_comment).setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public DailyDetailsActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public DetailsContract$Presenter createPresenter() {
        // The activity becomes the handler callback before the presenter exists, so 1001 and 1003
        // messages reach handleMessage.
        mHandler.setCallback(thisActivity());
        return new DetailsPresenterImpl(thisActivity());
    }
}
