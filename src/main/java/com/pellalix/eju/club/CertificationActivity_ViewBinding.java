/*
 * Wires CertificationActivity's views: it assigns the agreement checkbox and apply button fields
 * and routes clicks on the apply button and the clause view through DebouncingOnClickListener to
 * the activity's onClick. The two clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CertificationActivity activity;

  public View applyView;
  public View clauseView;

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Find required views
    activity.cbx_agree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbx_agree'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onClick'");
    activity.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", Button.class);
    applyView = view;
    // Both listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_vipcenter_activity_3, "method 'onClick'");
    clauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = activity;
    // Unbinding twice throws; the activity fields and both click listeners are cleared before
    // delegating to super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.cbx_agree = null;
    target.btn_apply = null;

    applyView.setOnClickListener(null);
    applyView = null;
    clauseView.setOnClickListener(null);
    clauseView = null;

    super.unbind();
  }
}
