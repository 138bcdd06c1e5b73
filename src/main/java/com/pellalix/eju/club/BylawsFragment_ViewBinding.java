/*
 * Looks up the required android.R.id.message view as an HtmlTextView and assigns it to the
 * fragment's message field; unbind clears that field once.
 */
package com.pellalix.eju.club;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalix.eju.widget.HtmlTextView;

public class BylawsFragment_ViewBinding implements Unbinder {
  public BylawsFragment fragment;

  @UiThread
  public BylawsFragment_ViewBinding(BylawsFragment fragment, View source) {
    this.fragment = fragment;

    // Find required views
    fragment.message = Utils.findRequiredViewAsType(source, android.R.id.message, "field 'message'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BylawsFragment target = fragment;
    // A second unbind finds fragment already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.message = null;
  }
}
