/*
 * Shows the details of one comment thread and lets the user reply to any listed comment. initData
 * reads the thread id and an optional comment id from the intent and asks the presenter to load
 * the comments, and the presenter answers through onComment. Replies go through
 * presenter.postComment, and onCommentCode stores the returned thread id and then reloads the
 * list. chatId and commentId are shared by the load, refresh and reply paths.
 */
package com.pellalix.eju.im;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.CommentListAdapter;
import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.contract.CommentContract$Presenter;
import com.pellalix.eju.dialog.InputDialog;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.CommentEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.callback.CommentCallback;
import app.util.StringUtils;

/**
 * 评论详情
 */
public class CommentActivity extends BaseActivity<CommentContract$Presenter> implements CommentCallback {

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    public CommentListAdapter adapter;

    /**
     * Null when the intent has no "id" extra, so an absent id reaches loadComments as null rather
     * than as 0.
     */
    public @Nullable
    Integer commentId;
    /**
     * Thread id; 0 means none is known yet, and then initData loads nothing.
     */
    public int chatId;

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((adapter, holder, v) -> {
            CommentEntity entity = this.adapter.getEntity(holder.getAdapterPosition());
            new InputDialog(thisActivity()).setOnInputListener((dialog, input) -> {
                if (!StringUtils.isEmpty((CharSequence) input)) {
                    dialog.dismiss();
                    showState(BaseView.State.DOING, R.string.committing);
                    // The reply copies the tapped entity's type, goods, club and comment ids and
                    // adds the current user's id; empty input keeps the dialog open and sends
                    // nothing.
                    CommentInfo info = new CommentInfo(entity.type, entity.goodsId, entity.clubId, entity.id, UserHelper.getInstance().getUser().getUserId());
                    info.content = input;
                    presenter.postComment(info);
                }
            }).show(getString(R.string.dialog_input_reply, entity.getUserName()), "");
        });
        refresh_layout.setOnRefreshListener(() -> {
            // Without a thread id, a refresh only calls onComment with no data, which clears the
            // adapter's detail and stops the spinner.
            if (chatId > 0) {
                showState(BaseView.State.DOING, R.string.loading_more);
                presenter.loadComments(chatId, commentId);
            } else
                onComment(null, null);
        });
    }

    @NonNull
    @Override
    public CommentActivity thisActivity() {
        return this;
    }

    @Override
    public void initView() {
        setTitle(R.string.item_detail);
        adapter = new CommentListAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_list;
    }

    @Nullable
    @Override
    public CommentContract$Presenter createPresenter() {
        return new CommentPresenterImpl(thisActivity());
    }

    @Override
    public void onCommentCode(@Nullable Throwable e, int chatId) {
        // A thread id of 0, which the presenter reports for a null response or an error, counts as
        // failure; the list is reloaded either way with the stored chatId, which stays unchanged
        // on failure.
        if (e == null && chatId > 0) {
            this.chatId = chatId;
            showToast(getString(R.string.toast_operate_result, getString(R.string.success)));
        } else
            showToast(getString(R.string.toast_operate_result, getString(R.string.failed)));
        showState(BaseView.State.DOING, R.string.loading_more);
        presenter.loadComments(this.chatId, commentId);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        chatId = intent.getIntExtra("ChatId", 0);
        if (intent.hasExtra("id"))
            commentId = intent.getIntExtra("id", 0);
        else commentId = null;
        if (chatId > 0) {
            showState(BaseView.State.DOING, R.string.loading_more);
            presenter.loadComments(chatId, commentId);
        }
    }

    @Override
    public void onComment(@Nullable Throwable e, @Nullable CommentDetails details) {
        // On success the adapter gets the details even when they are null, which the presenter
        // sends for an empty list; the loading and refresh indicators are stopped on every path.
        if (e == null) {
            adapter.setDetail(details);
            adapter.notifyDataSetChanged();
        }
        dismissLoading();
        if (refresh_layout.isRefreshing())
            refresh_layout.setRefreshing(false);
    }
}
