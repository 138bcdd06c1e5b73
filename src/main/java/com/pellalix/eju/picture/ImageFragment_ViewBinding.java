/*
 * Binds the fragment's required icon view from the source layout into the fragment and routes its
 * clicks to the fragment's no-argument onClick. The same view is kept so that unbind can detach
 * the listener and clear the fragment's reference.
 */
package com.pellalix.eju.picture;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageFragment_ViewBinding implements Unbinder {
  public ImageFragment target;
  public View view;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, android.R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, android.R.id.icon, "field 'icon'", ImageView.class);
    this.view = view;
    // A debouncing listener drops rapid repeat clicks, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;

    view.setOnClickListener(null);
    view = null;
  }
}
