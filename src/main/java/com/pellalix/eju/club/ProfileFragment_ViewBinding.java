/*
 * Butter Knife binding for ProfileFragment. The constructor finds the view with the platform
 * message id as an HtmlTextView and stores it in the fragment, failing if it is missing or of
 * another type. unbind clears it and throws IllegalStateException on a second call.
 */
package com.pellalix.eju.club;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalix.eju.widget.HtmlTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
    public ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        target.message = Utils.findRequiredViewAsType(source, android.R.id.message, "field 'message'", HtmlTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
    }
}
