/*
 * Connects GuideActivity to its layout: it stores the pager and the skip and start buttons in the
 * activity's fields and routes clicks on both buttons to GuideActivity.onClick with the clicked
 * view, which the activity switches on by id. unbind detaches both listeners, nulls the fields and
 * the held views, then releases the base binding; calling it twice throws.
 */
package com.pellalix.eju.system;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public GuideActivity target;

    public View skipView;
    public View startView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Each button is looked up once, cast into its field, kept for unbind, and given a
        // debounced listener, so repeated clicks in one frame are handled once.
        View view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
        target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
        target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        GuideActivity target = this.target;
        // Target is cleared first, so a second unbind fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.btn_skip = null;
        target.btn_start = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // lead back to the activity.
        skipView.setOnClickListener(null);
        skipView = null;
        startView.setOnClickListener(null);
        startView = null;

        super.unbind();
    }
}
