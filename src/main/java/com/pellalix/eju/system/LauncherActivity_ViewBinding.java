/*
 * Butter Knife binding that finds the advert image, progress bar and skip button for
 * LauncherActivity, and sends clicks on the image and the button to its onClick. The two clickable
 * views are also kept in this binding so unbind can detach their listeners after the activity's
 * fields are nulled. Unbind may run once; a second call throws.
 */
package com.pellalix.eju.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.CircleProgressBar;

public class LauncherActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LauncherActivity target;

    public View imageAdvertView;
    public View skipButtonView;

    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        super(target, source);
        this.target = target;

        // The description names both the field and the click method, so a missing view is reported
        // for both.
        View view = Utils.findRequiredView(source, R.id.image_advert, "field 'image_advert' and method 'onClick'");
        target.image_advert = Utils.castView(view, R.id.image_advert, "field 'image_advert'", ImageView.class);
        imageAdvertView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressBar.class);

        // The local view variable is reused for the skip button after the image is bound.
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
        target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", TextView.class);
        skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LauncherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_advert = null;
        target.progressBar = null;
        target.btn_skip = null;

        // Listeners are detached from the kept views so they no longer hold the anonymous
        // listeners that reference the activity.
        imageAdvertView.setOnClickListener(null);
        imageAdvertView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;

        super.unbind();
    }
}
