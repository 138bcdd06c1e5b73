/*
 * Connects DetailsActivity to its inflated layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It gives the five clickable views a debouncing
 * listener that calls the activity's onClick. References to those five views are kept here so
 * unbind can detach their listeners, null every field, and then hand over to the base class. A
 * second unbind throws.
 */
package com.pellalix.eju.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DetailsActivity target;
    /**
     * Kept only so that unbind can remove the click listeners; the activity's own fields are
     * cleared separately.
     */
    public View addressView, commentView, joinView, releaseView, publishView;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        // The base class binds its own views first, before this class fills the activity's fields.
        super(target, source);
        this.target = target;
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", AppBarLayout.class);
        target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_autograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tv_autograph'", TextView.class);
        // tv_address needs both a typed field and a click handler, so it is found as a plain View
        // and then cast to TextView.
        addressView = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
        target.tv_address = Utils.castView(addressView, R.id.tv_address, "field 'tv_address'", TextView.class);
        // A debouncing listener ignores a repeat click that comes before the first click's
        // handling has been re-enabled. This keeps a quick double tap from, say, sending two join
        // requests.
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.ll_btn_bottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'll_btn_bottom'", ViewGroup.class);
        commentView = Utils.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onClick'");
        target.btn_comment = commentView;
        commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        joinView = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
        target.btn_join = joinView;
        joinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        releaseView = Utils.findRequiredView(source, R.id.btn_release, "field 'btn_release' and method 'onClick'");
        target.btn_release = releaseView;
        releaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        publishView = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onClick'");
        target.btn_publish = publishView;
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call fails rather than clearing
        // things twice.
        DetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.action_bar = null;
            target.image_head = null;
            target.tv_name = null;
            target.tv_autograph = null;
            target.tv_address = null;
            target.rating_bar = null;
            target.tv_score = null;
            target.tab_layout = null;
            target.fl_content = null;
            target.ll_btn_bottom = null;
            target.btn_comment = null;
            target.btn_join = null;
            target.btn_release = null;
            target.btn_publish = null;
            // Removing the listeners stops the views from keeping a reference to the activity
            // through the anonymous classes.
            addressView.setOnClickListener(null);
            addressView = null;
            commentView.setOnClickListener(null);
            commentView = null;
            joinView.setOnClickListener(null);
            joinView = null;
            releaseView.setOnClickListener(null);
            releaseView = null;
            publishView.setOnClickListener(null);
            publishView = null;
            // The base class clears its own bindings last.
            super.unbind();
        }
    }
}
