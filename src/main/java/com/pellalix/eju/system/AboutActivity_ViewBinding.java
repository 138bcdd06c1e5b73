package com.pellalix.eju.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Becomes null in unbind, so a second unbind finds null and throws.
     */
    public AboutActivity target;

    public View tvVersionView;
    public View userAgreementView;
    public View privacyPolicyView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", ImageView.class);
        // tv_version is both a field and a click target, so it is looked up once, cast into the
        // field, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onClick'");
        target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        tvVersionView = view;
        // DebouncingOnClickListener ignores further clicks posted in the same frame as one already
        // handled, so repeated taps there start one update check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        privacyPolicyView = view;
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
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind one-shot; removing the listeners afterwards stops the
        // views from leading back to the activity.
        this.target = null;

        target.redDot = null;
        target.tvVersion = null;
        target.tvCopyright = null;

        tvVersionView.setOnClickListener(null);
        tvVersionView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;

        super.unbind();
    }
}
