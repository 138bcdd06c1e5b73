/*
 * Shows one forum topic with its pictures, like and comment counts and a paged comment list, and
 * lets a logged-in user like, unlike, comment on and share it. Loading runs in a fixed order:
 * initData requests the topic, onDetailsLoaded posts message 1001, which resets paging and loads
 * the first comment page, and reaching the bottom of the scroll view posts 1003 for the next page.
 * The presenter answers through the DetailsView callbacks, which update newsEntity and the views
 * and hide the loading state. A pending action from the launching intent is replayed as a click
 * once comments finish loading.
 */
package com.pellalix.eju.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.PictureAdapter;
import com.pellalix.eju.dialog.InputDialog;
import com.pellalix.eju.dialog.ShareDialog;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.PreviewPagerActivity;
import com.pellalix.eju.user.LoginActivity;
import com.yalantis.ucrop.R;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.view.DetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailsActivity extends BaseActivity<DetailsContract$Presenter> implements DetailsView, MessageHandler.MessageCallback {

    // region View对象
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(com.pellalix.eju.R.id.tv_title)
    public TextView tv_title;
    @BindView(com.pellalix.eju.R.id.tv_time_2)
    public TextView tv_time;
    @BindView(com.pellalix.eju.R.id.tv_content)
    public TextView tv_content;
    @BindView(com.pellalix.eju.R.id.list_pictures)
    public RecyclerView list_pictures;
    @BindView(com.pellalix.eju.R.id.id_topic_fragment_2)
    public TextView tv_likes;
    @BindView(com.pellalix.eju.R.id.id_topic_fragment)
    public TextView tv_comment;
    @BindView(com.pellalix.eju.R.id.id_topic_fragment_3)
    public TextView tv_share;
    @BindView(com.pellalix.eju.R.id.recyclerView_2)
    public RecyclerView list_view;
    // endregion

    // 适配器
    public PictureAdapter pictureAdapter;
    public TopicCommentAdapter commentAdapter;

    /**
     * Next comment page to request; message 1001 resets it to 1, and it advances only when a page
     * returns items.
     */
    public
    @IntRange(from = 1)
    int pageIndex = 1;
    /**
     * The topic currently shown. It stays null until an intent parcel or the details request
     * supplies one, and most click actions do nothing while it is null.
     */
    public @Nullable
    NewsEntity newsEntity;
    /**
     * Action to replay after comments load: 1 clicks like, 2 clicks the comment count, 3 clicks
     * share, and 0 means none.
     */
    public int pendingAction = 0;

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_topic_details;
    }

    @NonNull
    @Override
    public TopicDetailsActivity thisActivity() {
        return this;
    }

    @Override
    public void initView() {
        // 标题
        setTitle("详情");
        // 图片列表
        pictureAdapter = new PictureAdapter();
        list_pictures.setAdapter(pictureAdapter);
        // 评论列表
        commentAdapter = new TopicCommentAdapter();
        list_view.setAdapter(commentAdapter);
    }

    @Override
    public void initListener() {
        // Opens the full-screen preview on a new list built from the picture data, starting at the
        // tapped position.
        pictureAdapter.setOnItemClickListener((adapter, viewHolder, view) -> {
            // 查看大图
            Intent intent = new Intent(thisActivity(), PreviewPagerActivity.class);
            intent.putStringArrayListExtra("data", new ArrayList<>(pictureAdapter.getData()));
            intent.putExtra("type", 2);
            intent.putExtra("position", viewHolder.getAdapterPosition());
            ActivityUtils.startActivity(thisActivity(), intent);
        });

        // 滑动到底部时加载
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            NestedScrollView nestedScrollView = ((NestedScrollView) v);
            // Fires only when the scroll offset equals the content height minus the viewport
            // height, which is the exact bottom: with content 3000 px tall and a 2000 px viewport,
            // it fires at scrollY 1000.
            if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                mHandler.sendEmptyMessage(1003);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A missing id falls back to 0, which is still passed to loadNews.
        int newsId = intent.getIntExtra("id", 0);
        // A topic passed as a parcel is shown at once, so the page is filled before the network
        // answer arrives; the request below still replaces it.
        if (intent.hasExtra("data")) {
            Parcelable parcelable = intent.getParcelableExtra("data");
            if (parcelable instanceof NewsEntity) {
                showNews((NewsEntity) parcelable);
            }
        }
        pendingAction = intent.getIntExtra("action", 0);
        // 加载新闻和评论
        setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        presenter.loadNews(newsId);
    }

    @Nullable
    @Override
    public DetailsContract$Presenter createPresenter() {
        // The handler callback is registered here, before the presenter exists, so messages 1001
        // and 1003 reach handleMessage.
        mHandler.setCallback(thisActivity());
        return new DetailsPresenterImpl(thisActivity());
    }

    @Override
    public void handleMessage(int msgId, Message message) {
        switch (msgId) {
            // 1001 resets paging and falls through to 1003, so both load comments and differ only
            // in the page requested. Without a topic there is no id to load, so the loading state
            // is just cleared.
            case 1001:
                pageIndex = 1;
            case 1003:
                if (newsEntity != null) {
                    presenter.loadComments(newsEntity.id, pageIndex);
                } else {
                    hideLoading();
                }
                break;
        }
    }

    @OnClick({com.pellalix.eju.R.id.onClick, com.pellalix.eju.R.id.id_topic_fragment_2, com.pellalix.eju.R.id.id_topic_fragment, com.pellalix.eju.R.id.id_topic_fragment_3})
    public void onClick(View v) {
        // Every action requires login; a tap while logged out opens the login screen instead.
        if (!UserHelper.getInstance().isLoggedIn()) {
            ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
            return;
        }
        // Only the comment-count button, which just scrolls, works without a loaded topic, because
        // the other branches read newsEntity.
        if (newsEntity == null && v.getId() != com.pellalix.eju.R.id.id_topic_fragment) {
            return;
        }
        switch (v.getId()) {
            case com.pellalix.eju.R.id.onClick:
                // 评论
                InputDialog dialog = new InputDialog(thisActivity());
                // Empty input keeps the dialog open and sends nothing.
                dialog.setOnInputListener((vd, s) -> {
                    if (!StringUtils.isEmpty(s)) {
                        vd.dismiss();

                        setState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                        Map<String, Object> map = new HashMap<>(2);
                        map.put("ForumId", newsEntity.id);
                        map.put("Content", s);
                        presenter.comment(map);
                    }
                });
                dialog.show("评论一下...", "");
                break;
            case com.pellalix.eju.R.id.id_topic_fragment_2:
                // 点赞
                setState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                Map<String, Object> map = new HashMap<>(1);
                map.put("Id", newsEntity.id);
                // The selection is flipped before the request completes. onLikeResult and onUnlikeResult then
                // confirm it or revert it.
                if (tv_likes.isSelected() || newsEntity.isLiked()) {
                    tv_likes.setSelected(false);
                    presenter.unlike(map);
                } else {
                    tv_likes.setSelected(true);
                    presenter.like(map);
                }
                break;
            case com.pellalix.eju.R.id.id_topic_fragment:
                // 跳转到图片和评论
                scrollView.postDelayed(() -> scrollView.scrollTo(0, list_pictures.getBottom()), 100L);
                break;
            case com.pellalix.eju.R.id.id_topic_fragment_3:
                String[] photos = newsEntity.getPictures();
                ShareDialog dlg_share = new ShareDialog(thisActivity())
                        .setTitle(newsEntity.getTitle())
                        .setDescription("例驰—开启摩友品质新生活！")
                        .setWebpageUrl("http://h5.share.example/forum/share?id=" + newsEntity.id);
                // A share thumbnail is only attached when the topic has at least one picture; the
                // first picture path is appended to the image host.
                if (photos.length > 0) {
                    dlg_share.loadThumbnail("https://img.share.example" + photos[0]);
                }
                dlg_share.showAtBottom();
                break;
            default:
                break;
        }
    }

    // region 加载新闻详情
    @Override
    public void onDetailsLoaded(@Nullable Throwable error, @Nullable NewsEntity news) {
        // A failed details request keeps whatever the intent parcel showed, but comments are still
        // requested either way.
        if (null == error && null != news) {
            showNews(news);
        }
        mHandler.sendEmptyMessage(1001);
    }

    public final void showNews(@Nullable NewsEntity news) {
        if (null != news) {
            newsEntity = news;
            // 展示数据
            tv_title.setText(news.getTitle());
            tv_time.setText(news.time);
            tv_content.setText(news.getContent());
            // 添加图片
            pictureAdapter.setData(news.getPhotos());
            pictureAdapter.notifyDataSetChanged();
            // 点赞和评论
            tv_likes.setText(String.valueOf(news.likes));
            tv_likes.setSelected(news.isLiked());
            tv_comment.setText(String.valueOf(news.comment));
        }
    }
    // endregion

    // region 加载评论列表
    @Override
    public void onCommentsLoaded(@Nullable Throwable error, @Nullable List<CommentEntity2> commentList) {
        if (null == error) {
            // On page 1 the existing rows are removed first, so a reload after commenting replaces
            // the list instead of appending to it.
            if (pageIndex == 1) {
                int count = commentAdapter.getRealCount();
                if (count > 0) {
                    commentAdapter.clear();
                    commentAdapter.notifyItemRangeRemoved(0, count);
                }
            }
            if (!CollectionUtils.isEmpty(commentList)) {
                // The old count is the insert position: with 20 rows and 10 new comments,
                // positions 20 to 29 are announced as inserted.
                int count = commentAdapter.getRealCount();
                commentAdapter.addAll(commentList);
                commentAdapter.notifyItemRangeInserted(count, commentList.size());
                pageIndex += 1;
            } else if (pageIndex > 1) {
                showTip(com.pellalix.eju.R.string.wallet_activity_show_message);
            }
        }
        hideLoading();
        // Replay runs after every comment load, error or not, and the action is cleared before the
        // click so it fires once.
        if (pendingAction == 1) {
            pendingAction = 0;
            tv_likes.performClick();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            tv_comment.performClick();
        } else if (pendingAction == 3) {
            pendingAction = 0;
            tv_share.performClick();
        }
    }
    // endregion

    // region 点赞
    @Override
    public void onLikeResult(@Nullable Throwable error, @Nullable Object result) {
        if (null == error) {
            // 刷新页面
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.TOPIC_LIKE);

            // Success confirms the optimistic selection and raises the count, so 12 likes become
            // 13; failure reverts the selection and leaves the count alone.
            newsEntity.setLiked(true);
            tv_likes.setSelected(true);
            newsEntity.likes += 1L;
            tv_likes.setText(String.valueOf(newsEntity.likes));
        } else {
            newsEntity.setLiked(false);
            tv_likes.setSelected(false);
        }
        hideLoading();
    }

    // region 取消点赞
    @Override
    public void onUnlikeResult(@Nullable Throwable error, @Nullable Object result) {
        // Mirrors onLikeResult: success lowers the count by one, and failure restores the liked
        // state.
        if (null == error) {
            // 刷新页面
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.TOPIC_LIKE);

            newsEntity.setLiked(false);
            tv_likes.setSelected(false);
            newsEntity.likes -= 1L;
            tv_likes.setText(String.valueOf(newsEntity.likes));
        } else {
            newsEntity.setLiked(true);
            tv_likes.setSelected(true);
        }
        hideLoading();
    }
    // endregion

    // region 评论
    @Override
    public void onCommentPosted(@Nullable Throwable error, @Nullable Object result) {
        if (null == error) {
            // After a successful comment, the count is raised locally and the comment list is
            // reloaded from page 1 through message 1001, whose comment load clears the loading
            // state when it finishes.
            newsEntity.comment += 1L;
            showToast("评论成功");
            tv_comment.setText(String.valueOf(newsEntity.comment));
            mHandler.sendEmptyMessage(1001);
        } else {
            hideLoading();
        }
    }
    // endregion

    @Override
    public void onDeleteResult(@Nullable Throwable error, @Nullable Object result) {
    }
}
