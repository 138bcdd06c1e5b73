/*
 * Binds VIPCenterActivity through ButterKnife's internal Utils. The constructor looks up six
 * required views into the activity's fields. It also attaches a debouncing click listener to three
 * more views, each forwarding to the activity's onClick(View). unbind nulls those fields and
 * listeners. It can run only once, because a second call throws IllegalStateException. Each lookup
 * names its field or method, so a missing view fails with a readable message.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;

public class VIPCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which also uses it as the once-only guard.
   */
  public VIPCenterActivity target;

  /**
   * The view with id id_vipcenter_activity_2, which onClick treats as the chat entry. It is kept
   * so unbind can detach its listener.
   */
  public View contactServiceView;

  /**
   * The view with id id_vipcenter_activity, which onClick uses to dial the phone number.
   */
  public View noticeView;

  /**
   * The view with id id_vipcenter_activity_3, which onClick uses to open the rules page.
   */
  public View ruleView;

  @UiThread
  public VIPCenterActivity_ViewBinding(final VIPCenterActivity target, View source) {
    // Lets BaseActivity_ViewBinding bind its views before this subclass binds the VIP ones.
    super(target, source);

    this.target = target;

    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_14, "field 'tv_level'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.id_vipcenter_activity_4, "field 'tv_validity'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'grid_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_vipcenter_activity_2, "method 'onClick'");
    contactServiceView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one's
    // handling is reset, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_vipcenter_activity, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_vipcenter_activity_3, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPCenterActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_head = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_validity = null;
    target.list_view = null;
    target.grid_view = null;

    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
