/*
 * Binds ShopCertificationActivity's checkbox and apply button from source and routes apply clicks
 * to its onClick. On unbind it clears both fields and detaches the click listener.
 */
package com.pellalix.eju.shop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class ShopCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ShopCertificationActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the target's fields are
   * cleared.
   */
  public View applyView;

  @UiThread
  public ShopCertificationActivity_ViewBinding(final ShopCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbxAgree'", CheckBox.class);
    // The button is looked up once as a plain View and then cast for the field, so the same view
    // receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    applyView = view;
    // Clicks pass through a debouncing listener before reaching onClick, so repeat taps in quick
    // succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCertificationActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbxAgree = null;
    target.btnApply = null;

    applyView.setOnClickListener(null);
    applyView = null;

    super.unbind();
  }
}
