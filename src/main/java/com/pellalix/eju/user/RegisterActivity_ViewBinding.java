/*
 * Binds RegisterActivity's views with ButterKnife. The constructor finds and casts each required
 * view into the activity's fields. On the three clickable views it installs debouncing listeners
 * that forward to the activity's onClick. Those three views are kept so that unbind can detach
 * their listeners, null every bound field and then let the base binding clear its own state.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RegisterActivity activity;

  public View btnCloseView;

  public View btnCodeView;

  public View btnLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity activity, View source) {
    // The base binding is set up first.
    super(activity, source);
    this.activity = activity;

    View view;
    activity.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    // A view bound to both a field and a method is looked up once, then cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    activity.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // DebouncingOnClickListener is ButterKnife's guard against repeated rapid clicks before
    // onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onClick'");
    activity.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    activity.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity activity = this.activity;
    // A second unbind throws because the activity reference was already cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.editPhone = null;
    activity.btnClose = null;
    activity.editCode = null;
    activity.btnCode = null;
    activity.editPassword = null;
    activity.btnLogin = null;

    // Removing the listeners drops the references they hold to the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
