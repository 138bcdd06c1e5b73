/*
 * Finds LoginActivity's phone, code and password inputs, its checkbox and its close, code, login
 * and register controls in the source view, and stores them on the activity. Every click,
 * including the agreement area, goes to the activity's single onClick(View). The constructor must
 * run before the activity touches those fields. unbind reverses it once: it nulls the fields,
 * detaches each listener and then hands over to the base binding.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null while the bindings are live; unbind sets it to null.
   */
  public LoginActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can still detach the listeners after
   * the activity's fields are cleared.
   */
  public View viewBtnClose;

  public View viewBtnCode;

  public View viewBtnLogin;

  public View viewBtnRegister;

  public View viewAgreement;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time instead of later.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap reaches onClick once; onClick has to tell the controls apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for layout_web; LoginActivity has no field for it, so
    // unbind clears just the listener.
    view = Utils.findRequiredView(source, R.id.layout_web, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnClose = null;
    target.btnCode = null;
    target.editCode = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.cbLogin = null;
    target.btnRegister = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
