/*
 * Extends the base activity binding by looking up the required ViewPager into the activity, and
 * clearing it again on unbind.
 */
package com.pellalix.eju.picture;

import com.pellalix.eju.R;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;

public class PreviewPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PreviewPagerActivity target;

  @UiThread
  public PreviewPagerActivity_ViewBinding(PreviewPagerActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // The base class unbinds after this class's own field is cleared, the reverse of the
    // construction order.
    super.unbind();
  }
}
