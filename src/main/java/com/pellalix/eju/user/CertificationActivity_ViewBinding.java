/*
 * Wires CertificationActivity's views from its inflated layout in the Butterknife style. The
 * constructor looks up each required view, casts it to the type the activity's field declares, and
 * gives seven clickable views a debouncing listener that forwards to the activity's single
 * onClick. This object keeps references to those clickable views so unbind can detach their
 * listeners. unbind is a one-shot teardown: it clears the activity's fields and this object's
 * references, then defers to the base binding.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.ModuleItem;

/**
 * 认证
 */

public class CertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  public CertificationActivity target;

  /**
   * Each View field here keeps one clickable view so unbind can remove its listener; viewToolbar
   * holds the R.id.privacy view.
   */
  public View viewMyMotor;

  public View viewDrivingLicense;

  public View viewDriverLicense;

  public View viewIdCardFront;

  public View viewIdCardBack;

  public View viewSubmit;

  public View viewToolbar;

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the description string when the layout lacks the id, so a
    // renamed id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.my_motor, "field 'my_motor' and method 'onClick'");
    target.my_motor = Utils.castView(view, R.id.my_motor, "field 'my_motor'", ModuleItem.class);
    viewMyMotor = view;
    // Debouncing drops a rapid repeat click; every listener here calls the same onClick, which has
    // to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_driving_license, "field 'picture_driving_license' and method 'onClick'");
    target.picture_driving_license = Utils.castView(view, R.id.picture_driving_license, "field 'picture_driving_license'", ImageView.class);
    viewDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_driver_license, "field 'picture_driver_license' and method 'onClick'");
    target.picture_driver_license = Utils.castView(view, R.id.picture_driver_license, "field 'picture_driver_license'", ImageView.class);
    viewDriverLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_idCard_front, "field 'picture_idCard_front' and method 'onClick'");
    target.picture_idCard_front = Utils.castView(view, R.id.picture_idCard_front, "field 'picture_idCard_front'", ImageView.class);
    viewIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_idCard_back, "field 'picture_idCard_back' and method 'onClick'");
    target.picture_idCard_back = Utils.castView(view, R.id.picture_idCard_back, "field 'picture_idCard_back'", ImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement checkbox is bound as a field only, with no listener and no kept reference, so
    // unbind just nulls the field.
    target.cbx_agree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbx_agree'", CheckBox.class);
    // Submit and privacy are bound for clicks only and have no activity field, so viewSubmit and
    // viewToolbar are the only references to them.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Copying target to a local and nulling the field first makes any later unbind throw instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_motor = null;
    target.picture_driving_license = null;
    target.picture_driver_license = null;
    target.picture_idCard_front = null;
    target.picture_idCard_back = null;
    target.cbx_agree = null;

    // Each listener holds the activity as its target, so it is set to null before the reference is
    // dropped to keep the views from pointing back at the activity.
    viewMyMotor.setOnClickListener(null);
    viewMyMotor = null;
    viewDrivingLicense.setOnClickListener(null);
    viewDrivingLicense = null;
    viewDriverLicense.setOnClickListener(null);
    viewDriverLicense = null;
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
