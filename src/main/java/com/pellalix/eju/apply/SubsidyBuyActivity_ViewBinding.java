/*
 * Connects SubsidyBuyActivity to its layout. The constructor finds the add, image and delete
 * views, stores them in the activity's fields, and routes clicks on add, delete and submit to its
 * onClick. unbind undoes each of these steps so nothing here keeps the activity alive.
 */
package com.pellalix.eju.apply;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;

public class SubsidyBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SubsidyBuyActivity target;

    public View uploadAddView;
    public View uploadDeleteView;
    public View submitView;

    @UiThread
    public SubsidyBuyActivity_ViewBinding(SubsidyBuyActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);
        this.target = target;

        View view;
        // A missing view makes findRequiredView fail with the given description, instead of
        // leaving a null field to surface later.
        view = Utils.findRequiredView(source, R.id.add, "field 'uploadAdd' and method 'onClick'");
        target.uploadAdd = Utils.castView(view, R.id.add, "field 'uploadAdd'", ImageView.class);
        uploadAddView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not open two pickers or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The preview image gets no click listener, so no view is kept for it here.
        target.uploadImage = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.image, "field 'uploadImage'",
                ImageView.class);
        view = Utils.findRequiredView(source, com.pellalix.eju.R.id.uploadDelete, "field 'uploadDelete' and method 'onClick'");
        target.uploadDelete = Utils.castView(view, com.pellalix.eju.R.id.uploadDelete, "field 'uploadDelete'", ImageView.class);
        uploadDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Submit has no field in the activity. It is kept here only so its listener can be removed
        // on unbind.
        view = Utils.findRequiredView(source, com.pellalix.eju.R.id.btnPositive, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubsidyBuyActivity target = this.target;
        // A second unbind fails loudly instead of acting on views already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.uploadAdd = null;
        target.uploadImage = null;
        target.uploadDelete = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        uploadAddView.setOnClickListener(null);
        uploadAddView = null;
        uploadDeleteView.setOnClickListener(null);
        uploadDeleteView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
