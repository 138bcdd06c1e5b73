package com.pellalix.eju.home;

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

/**
 * Binds MineFragment's view fields and wires eighteen click targets to its single onClick. unbind
 * undoes both.
 */
public class MineFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  public MineFragment target;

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
    // The base binding runs first, so the fields it sets exist before these.
    super(target, source);

    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, 2131364841, "field 'refresh_layout'", RefreshLayout.class);
    // A missing id or a wrong view type makes findRequiredView or castView throw, with the quoted
    // text in the message. So a layout change that drops or retypes one of these views fails at
    // bind time, not at first use.
    view = Utils.findRequiredView(source, 2131363710, "field 'image_head' and method 'onClick'");
    target.image_head = Utils.castView(view, 2131363710, "field 'image_head'", ImageView.class);
    // view1 to view18 hold every click target, whether or not it also has a field, so unbind can
    // remove each listener.
    view1 = view;
    // All clicks go to target.onClick, which must switch on the id of v. The debouncing listener
    // drops a repeat click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon_vip = Utils.findRequiredViewAsType(source, 2131363690, "field 'icon_vip'", ImageView.class);
    view = Utils.findRequiredView(source, 2131365569, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, 2131365569, "field 'tv_name'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_label = Utils.findRequiredViewAsType(source, 2131365549, "field 'tv_label'", TextView.class);
    view = Utils.findRequiredView(source, 2131362856, "field 'btn_activate' and method 'onClick'");
    target.btn_activate = Utils.castView(view, 2131362856, "field 'btn_activate'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_invite_code = Utils.findRequiredViewAsType(source, 2131365547, "field 'tv_invite_code'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, 2131365527, "field 'tv_fans'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, 2131365535, "field 'tv_focus'", TextView.class);
    target.tv_praised = Utils.findRequiredViewAsType(source, 2131365600, "field 'tv_praised'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, 2131365597, "field 'tv_points'", TextView.class);
    target.tv_records = Utils.findRequiredViewAsType(source, 2131365609, "field 'tv_records'", TextView.class);
    target.tv_cart = Utils.findRequiredViewAsType(source, 2131365457, "field 'tv_cart'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, 2131365469, "field 'tv_collect'", TextView.class);
    target.tv_entry = Utils.findRequiredViewAsType(source, 2131365508, "field 'tv_entry'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, 2131365481, "field 'tv_create'", TextView.class);
    view = Utils.findRequiredView(source, 2131362965, "field 'btn_topic' and method 'onClick'");
    target.btn_topic = Utils.castView(view, 2131362965, "field 'btn_topic'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362891, "field 'btn_daily' and method 'onClick'");
    target.btn_daily = Utils.castView(view, 2131362891, "field 'btn_daily'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362882, "field 'btn_club' and method 'onClick'");
    target.btn_club = Utils.castView(view, 2131362882, "field 'btn_club'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_club = Utils.findRequiredViewAsType(source, 2131365466, "field 'tv_club'", TextView.class);
    target.rl_club = Utils.findRequiredViewAsType(source, 2131364885, "field 'rl_club'", ViewGroup.class);
    target.icon_club = Utils.findRequiredViewAsType(source, 2131363678, "field 'icon_club'", ImageView.class);
    target.tv_club_name = Utils.findRequiredViewAsType(source, 2131365468, "field 'tv_club_name'", TextView.class);
    target.tv_club_autograph = Utils.findRequiredViewAsType(source, 2131365467, "field 'tv_club_autograph'", TextView.class);
    view = Utils.findRequiredView(source, 2131362920, "field 'btn_more_club' and method 'onClick'");
    target.btn_more_club = Utils.castView(view, 2131362920, "field 'btn_more_club'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.grid_order = Utils.findRequiredViewAsType(source, 2131363573, "field 'grid_order'", RecyclerView.class);
    target.grid_module = Utils.findRequiredViewAsType(source, 2131363570, "field 'grid_module'", RecyclerView.class);
    target.icon_motor = Utils.findRequiredViewAsType(source, 2131363685, "field 'icon_motor'", ImageView.class);
    view = Utils.findRequiredView(source, 2131362923, "field 'btn_motor_add' and method 'onClick'");
    // This is stored as a plain View without castView, so no type check applies to this field.
    target.btn_motor_add = view;
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_motor_tips = Utils.findRequiredViewAsType(source, 2131365564, "field 'tv_motor_tips'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, 2131365173, "field 'tab_layout'", TabLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, 2131363957, "field 'list_view'", RecyclerView.class);
    // From here on the views are click-only. The fragment has no field for them, and view9 to
    // view18 are their only references here.
    view = Utils.findRequiredView(source, 2131362889, "method 'onClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364001, "method 'onClick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364002, "method 'onClick'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364022, "method 'onClick'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364026, "method 'onClick'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363981, "method 'onClick'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363987, "method 'onClick'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364889, "method 'onClick'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364887, "method 'onClick'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362931, "method 'onClick'");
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
    // Taking and nulling target first means a second unbind throws "Bindings already cleared."
    // instead of running twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views after unbind. Code that reads them
    // afterwards sees null.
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

    // Each listener references target, so it is removed before the view reference is dropped.
    // Every click target set up in the constructor needs a matching pair of lines here.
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

    // The parent's bindings are released last, reversing the constructor order.
    super.unbind();
  }
}
