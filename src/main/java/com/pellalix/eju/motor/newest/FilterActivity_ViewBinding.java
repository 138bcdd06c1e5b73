/*
 * Wires FilterActivity's views and clicks. The constructor looks up both lists and the count text
 * by id and sends clicks on the count text and the reset button to target.onClick through
 * debouncing listeners. unbind reverses all of this and can run only once.
 */
package com.pellalix.eju.motor.newest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {

    public FilterActivity target;

    public View tvFindView;
    public View resetView;

    @UiThread public FilterActivity_ViewBinding(FilterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails with an error naming the described field when the id is
        // absent from the layout.
        target.mListGroup = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'mListGroup'", RecyclerView.class);
        target.mListFilter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'mListFilter'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onClick'");
        target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
        // The clickable views are kept so unbind can detach their listeners.
        tvFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mListGroup = null;
        target.mListFilter = null;
        target.tvFind = null;

        // Removing the listeners drops their references to the activity.
        tvFindView.setOnClickListener(null);
        tvFindView = null;
        resetView.setOnClickListener(null);
        resetView = null;

        super.unbind();
    }
}
