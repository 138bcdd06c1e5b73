/*
 * Binds the profile screen's views from a source view onto fields of a MineFragment, and sends
 * clicks on eighteen views to the fragment's single onClick. The first eight clickable views
 * (image_head, tv_name, btn_activate, btn_topic, btn_daily, btn_club, btn_more_club,
 * btn_motor_add) are also fields. The other ten (btn_copy, ll_fans, ll_focus, ll_points,
 * ll_records, ll_cart, ll_collect, rl_entry, rl_create, btn_order_all) are click-only. The
 * constructor lets BaseTabFragment_ViewBinding bind first, and every lookup throws if its id is
 * missing or the view has the wrong class. Clickable views are kept in view1 to view18 in binding
 * order. unbind clears the fragment's fields, then those listeners, then calls the base unbind,
 * and it may run only once.
 */
package com.pellalix.eju.home;

import com.pellalix.eju.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class MineFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public MineFragment target;

  /**
   * view1 to view8 hold the clickable views that are also fields, and view9 to view18 the
   * click-only ones, each in the order they are bound below.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;

  public View view9;

  public View view10;

  public View view11;

  public View view12;

  public View view13;

  public View view14;

  public View view15;

  public View view16;

  public View view17;

  public View view18;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base binding runs first, so its views exist before these are bound.
    super(target, source);

    this.target = target;

    View view;
    // Some fields are found under ids that differ from their names: refresh_layout under
    // id_daily_fragment, icon_vip under id_details_activity_7, and the fans, focus and praised
    // counters under numbered ids. So a layout change must follow the id, not the field name.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.id_daily_fragment, "field 'refresh_layout'", RefreshLayout.class);
    // image_head is found once as a View, cast for the field, and given the listener on the same
    // instance.
    view = Utils.findRequiredView(source, R.id.image_head, "field 'image_head' and method 'onClick'");
    target.image_head = Utils.castView(view, R.id.image_head, "field 'image_head'", ImageView.class);
    view1 = view;
    // Each listener forwards to the one onClick, which must branch on the id of v; the debouncing
    // base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // icon_vip, tv_label and the counter text views below get no listener; clicks on the counters
    // arrive through the ll_ containers bound later.
    target.icon_vip = Utils.findRequiredViewAsType(source, R.id.id_details_activity_7, "field 'icon_vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btn_activate' and method 'onClick'");
    target.btn_activate = Utils.castView(view, R.id.btn_activate, "field 'btn_activate'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.id_details_activity_16, "field 'tv_fans'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.id_details_activity_17, "field 'tv_focus'", TextView.class);
    target.tv_praised = Utils.findRequiredViewAsType(source, R.id.id_details_activity_19, "field 'tv_praised'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_records = Utils.findRequiredViewAsType(source, R.id.tv_records, "field 'tv_records'", TextView.class);
    target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.tv_entry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tv_entry'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topic, "field 'btn_topic' and method 'onClick'");
    target.btn_topic = Utils.castView(view, R.id.btn_topic, "field 'btn_topic'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daily, "field 'btn_daily' and method 'onClick'");
    target.btn_daily = Utils.castView(view, R.id.btn_daily, "field 'btn_daily'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_club, "field 'btn_club' and method 'onClick'");
    target.btn_club = Utils.castView(view, R.id.btn_club, "field 'btn_club'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_club = Utils.findRequiredViewAsType(source, R.id.tv_club, "field 'tv_club'", TextView.class);
    // rl_club is only required to be a ViewGroup, so any layout container under that id passes the
    // check.
    target.rl_club = Utils.findRequiredViewAsType(source, R.id.rl_club, "field 'rl_club'", ViewGroup.class);
    target.icon_club = Utils.findRequiredViewAsType(source, R.id.icon_club, "field 'icon_club'", ImageView.class);
    target.tv_club_name = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tv_club_name'", TextView.class);
    target.tv_club_autograph = Utils.findRequiredViewAsType(source, R.id.tv_club_autograph, "field 'tv_club_autograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_club, "field 'btn_more_club' and method 'onClick'");
    target.btn_more_club = Utils.castView(view, R.id.btn_more_club, "field 'btn_more_club'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.grid_order = Utils.findRequiredViewAsType(source, R.id.grid_order, "field 'grid_order'", RecyclerView.class);
    target.grid_module = Utils.findRequiredViewAsType(source, R.id.grid_module, "field 'grid_module'", RecyclerView.class);
    target.icon_motor = Utils.findRequiredViewAsType(source, R.id.icon_motor, "field 'icon_motor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_motor_add, "field 'btn_motor_add' and method 'onClick'");
    // btn_motor_add is stored as a plain View without castView, so any view class under that id is
    // accepted.
    target.btn_motor_add = view;
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_motor_tips = Utils.findRequiredViewAsType(source, R.id.tv_motor_tips, "field 'tv_motor_tips'", TextView.class);
    // tab_layout is found under id_details_activity_14 and list_view under recyclerView_2.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.id_details_activity_14, "field 'tab_layout'", TabLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);
    // From here on the views are click-only: no fragment field is set, and each is kept only in
    // view9 to view18.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_fans, ll_focus, ll_points, ll_records, ll_cart and ll_collect are the click targets for
    // the counters whose text views were bound above.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onClick'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points, "method 'onClick'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_records, "method 'onClick'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onClick'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entry, "method 'onClick'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create, "method 'onClick'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_order_all is the last binding and fills view18; adding a clickable view means a new
    // viewN field here and a matching line in unbind.
    view = Utils.findRequiredView(source, R.id.btn_order_all, "method 'onClick'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 fields set in the constructor are nulled, so the fragment keeps no views after
    // unbind.
    target.refresh_layout = null;
    target.image_head = null;
    target.icon_vip = null;
    target.tv_name = null;
    target.tv_label = null;
    target.btn_activate = null;
    target.tv_invite_code = null;
    target.tv_fans = null;
    target.tv_focus = null;
    target.tv_praised = null;
    target.tv_points = null;
    target.tv_records = null;
    target.tv_cart = null;
    target.tv_collect = null;
    target.tv_entry = null;
    target.tv_create = null;
    target.btn_topic = null;
    target.btn_daily = null;
    target.btn_club = null;
    target.tv_club = null;
    target.rl_club = null;
    target.icon_club = null;
    target.tv_club_name = null;
    target.tv_club_autograph = null;
    target.btn_more_club = null;
    target.grid_order = null;
    target.grid_module = null;
    target.icon_motor = null;
    target.btn_motor_add = null;
    target.tv_motor_tips = null;
    target.tab_layout = null;
    target.list_view = null;

    // Each of the eighteen stored views loses its listener, dropping its reference to the
    // anonymous listener and through it to the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
