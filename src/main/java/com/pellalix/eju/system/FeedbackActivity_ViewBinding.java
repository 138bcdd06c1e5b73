/*
 * Connects FeedbackActivity to its layout: the description field and length label go into the
 * activity's fields, and clicks on the submit button call onClick with no argument. unbind clears
 * those fields, detaches the submit listener and then releases the base binding; a second call
 * throws because target is already null.
 */
package com.pellalix.eju.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public FeedbackActivity target;

    public View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onClick takes no View, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editDesc = null;
        target.tvLength = null;

        // Removing the listener drops the submit view's path back to the activity through the
        // captured target.
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
