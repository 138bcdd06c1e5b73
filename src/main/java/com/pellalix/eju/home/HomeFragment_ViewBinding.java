/*
 * Binds the home screen's views from a source view onto fields of a HomeFragment, sends clicks on
 * five of those views to the fragment's single onClick, and undoes both in unbind. The constructor
 * first lets BaseTabFragment_ViewBinding bind its part, then looks up each id in source. A missing
 * id, or a view of the wrong class, makes the lookup throw, so the layout must hold every id used
 * here. Clickable views are also kept in view1 to view5 so that unbind can take their listeners
 * off. unbind clears the fragment's fields, then the listeners, then calls the base unbind, and
 * may run only once per binding.
 */
package com.pellalix.eju.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.widget.ModuleItem;
import com.pellalix.eju.widget.ModuleView;
import com.pellalix.eju.widget.RecommendView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class HomeFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public HomeFragment target;

  /**
   * view1 to view5 hold my_motor, member_vip, title, search and points, in that order, so unbind
   * can remove the listener from each.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so its own views are bound before this class binds the
    // home-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted description goes into that message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.id_daily_fragment, "field 'refresh_layout'", RefreshLayout.class);
    // my_motor is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and given a listener on the same instance.
    view = Utils.findRequiredView(source, com.pellalix.eju.R.id.my_motor, "field 'my_motor' and method 'onClick'");
    target.my_motor = Utils.castView(view, com.pellalix.eju.R.id.my_motor, "field 'my_motor'", ModuleItem.class);
    view1 = view;
    // Every listener here forwards to the same onClick, so the fragment must tell sources apart by
    // the id of v; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.pellalix.eju.R.id.member_vip, "field 'member_vip' and method 'onClick'");
    target.member_vip = Utils.castView(view, com.pellalix.eju.R.id.member_vip, "field 'member_vip'", ModuleItem.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.id_club_fragment, "field 'mBanner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.id_club_fragment_5, "field 'mIndicator'", BaseIndicator.class);
    target.gridNavigate1 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.gridNavigate1, "field 'gridNavigate1'", RecyclerView.class);
    target.gridNavigate2 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.gridNavigate2, "field 'gridNavigate2'", RecyclerView.class);
    target.recommend = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.recommend, "field 'recommend'", RecommendView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.module1 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module1, "field 'module1'", ModuleView.class);
    target.module2 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module2, "field 'module2'", ModuleView.class);
    target.module3 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module3, "field 'module3'", ModuleView.class);
    target.module4 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module4, "field 'module4'", ModuleView.class);
    target.module5 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module5, "field 'module5'", ModuleView.class);
    target.module6 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module6, "field 'module6'", ModuleView.class);
    target.module7 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.module7, "field 'module7'", ModuleView.class);
    // title, search and points are click-only: no fragment field is set, and the view is kept only
    // in view3 to view5.
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.pellalix.eju.R.id.search, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.pellalix.eju.R.id.points, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind, or one after the target was cleared, fails here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no views after unbind; a
    // new binding needs a matching line here.
    target.refresh_layout = null;
    target.my_motor = null;
    target.member_vip = null;
    target.mBanner = null;
    target.mIndicator = null;
    target.gridNavigate1 = null;
    target.gridNavigate2 = null;
    target.recommend = null;
    target.marqueeView = null;
    target.module1 = null;
    target.module2 = null;
    target.module3 = null;
    target.module4 = null;
    target.module5 = null;
    target.module6 = null;
    target.module7 = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the fragment.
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

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
