/*
 * Connects TopicDetailsActivity's fields to views found by id in its layout, and routes clicks on
 * the like, comment count, share and comment-input views to its onClick. The constructor must run
 * before the activity touches any bound field. unbind reverses it, clearing every field it set and
 * every listener it installed, and it can be called only once.
 */
package com.pellalix.eju.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.yalantis.ucrop.R;

public class TopicDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public TopicDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the same views.
     */
    public View viewLikes;
    public View viewComment;
    public View viewShare;
    public View viewCommentButton;

    @UiThread
    public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when a view is missing or
        // has another type, so a layout mismatch shows up at bind time.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.tv_time_2, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.tv_content, "field 'tv_content'", TextView.class);
        target.list_pictures = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.list_pictures, "field 'list_pictures'", RecyclerView.class);
        target.list_view = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, com.pellalix.eju.R.id.id_topic_fragment_2, "field 'tv_likes' and method 'onClick'");
        target.tv_likes = Utils.castView(view, com.pellalix.eju.R.id.id_topic_fragment_2, "field 'tv_likes'", TextView.class);
        viewLikes = view;
        // The debouncing listener ignores a second tap that arrives before it re-enables itself,
        // so a rapid double tap does not send two like or unlike requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.pellalix.eju.R.id.id_topic_fragment, "field 'tv_comment' and method 'onClick'");
        target.tv_comment = Utils.castView(view, com.pellalix.eju.R.id.id_topic_fragment, "field 'tv_comment'", TextView.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.pellalix.eju.R.id.id_topic_fragment_3, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view, com.pellalix.eju.R.id.id_topic_fragment_3, "field 'tv_share'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The comment-input view has no field; it is looked up only to attach the onClick route.
        view = Utils.findRequiredView(source, com.pellalix.eju.R.id.onClick, "method 'onClick'");
        viewCommentButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TopicDetailsActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is dropped first, so later calls see the bindings as cleared.
        this.target = null;

        target.scrollView = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_content = null;
        target.list_pictures = null;
        target.list_view = null;
        target.tv_likes = null;
        target.tv_comment = null;
        target.tv_share = null;

        // Listeners are detached through the stored views because the activity fields have already
        // been set to null.
        viewLikes.setOnClickListener(null);
        viewLikes = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewShare.setOnClickListener(null);
        viewShare = null;

        viewCommentButton.setOnClickListener(null);
        viewCommentButton = null;

        super.unbind();
    }
}
