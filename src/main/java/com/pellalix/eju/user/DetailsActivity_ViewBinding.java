/*
 * Wires the views of a user-details screen into the activity's fields and connects six clickable
 * views to the activity's single onClick handler. The constructor runs once per binding: it calls
 * the base binding first, then looks up each view in the inflated source, and keeps its own
 * reference to each view that gets a listener. unbind must come after the constructor and may run
 * only once. It clears the activity's fields, removes every listener it attached, and ends by
 * letting the base class release its own bindings.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  public DetailsActivity target;

  /**
   * The next six fields keep the views that get click listeners, so unbind can detach those
   * listeners without looking the views up again.
   */
  public View view2131362939;

  public View view2131364001;

  public View view2131364002;

  public View view2131364024;

  public View view2131362878;

  public View view2131362900;

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, and the quoted text names the field in that error, so a layout change shows
    // up here at bind time.
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.icon_vip = Utils.findRequiredViewAsType(source, R.id.icon_vip, "field 'icon_vip'", ImageView.class);
    target.image_sex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'image_sex'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_autograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tv_autograph'", TextView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FlexboxLayout.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_praised = Utils.findRequiredViewAsType(source, R.id.tv_praised, "field 'tv_praised'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_btn_bottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'll_btn_bottom'", ViewGroup.class);
    target.btn_tv_focus = Utils.findRequiredViewAsType(source, R.id.btn_tv_focus, "field 'btn_tv_focus'", TextView.class);
    // btn_publish is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btn_publish' and method 'onClick'");
    target.btn_publish = Utils.castView(view, R.id.btn_publish, "field 'btn_publish'", ImageView.class);
    view2131362939 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every listener here passes the clicked
    // view to the same target.onClick, which tells the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_fans, ll_focus, ll_praised, btn_chat and btn_focus only need a click handler, so no
    // activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view2131364001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onClick'");
    view2131364002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praised, "method 'onClick'");
    view2131364024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view2131362878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focus, "method 'onClick'");
    view2131362900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind would otherwise null fields on an activity that may already have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard holds even if a later step throws.
    this.target = null;

    target.image_head = null;
    target.icon_vip = null;
    target.image_sex = null;
    target.tv_name = null;
    target.tv_autograph = null;
    target.fl_layout = null;
    target.tv_fans = null;
    target.tv_focus = null;
    target.tv_praised = null;
    target.tab_layout = null;
    target.fl_content = null;
    target.ll_btn_bottom = null;
    target.btn_tv_focus = null;
    target.btn_publish = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131362939.setOnClickListener(null);
    view2131362939 = null;
    view2131364001.setOnClickListener(null);
    view2131364001 = null;
    view2131364002.setOnClickListener(null);
    view2131364002 = null;
    view2131364024.setOnClickListener(null);
    view2131364024 = null;
    view2131362878.setOnClickListener(null);
    view2131362878 = null;
    view2131362900.setOnClickListener(null);
    view2131362900 = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
