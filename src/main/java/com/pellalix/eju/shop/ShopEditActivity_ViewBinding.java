/*
 * Binds the shop edit screen's views to the fields of a ShopEditActivity and wires its two click
 * targets, in the Butter Knife style. The constructor looks up each view by id in the source
 * layout, stores it on the target, and routes clicks on the location text and the submit view
 * through debouncing listeners to target.onClick. unbind reverses this: it clears every field,
 * detaches both listeners and then hands over to the base binding. The constructor must run first,
 * and unbind may run only once.
 */
package com.pellalix.eju.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;
import com.pellalix.eju.BaseActivity_ViewBinding;

public class ShopEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  public ShopEditActivity target;

  /**
   * Kept so that unbind can remove the submit click listener, because this view is not stored on
   * the activity.
   */
  public View viewSubmit;

  /**
   * The same view as target.tvLocation, kept here so that unbind can remove its click listener.
   */
  public View viewLocation;

  @UiThread
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    // The base binding runs first, so the fields it binds are in place before this class fills in
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is not in the layout or the view
    // has another type, and the quoted description goes into that error message.
    target.editName = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editName, "field 'editName'", EditText.class);
    target.editCompany = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editCompany, "field 'editCompany'", EditText.class);
    // Fetched once as a plain view because it serves two roles, a field and a click source; that
    // is why the description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    // The debouncing listener collapses rapid repeated taps into one call, so onClick cannot fire
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editPhone1 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editPhone1, "field 'editPhone1'", EditText.class);
    target.editContact1 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editContact1, "field 'editContact1'", EditText.class);
    target.editPhone2 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editPhone2, "field 'editPhone2'", EditText.class);
    target.editContact2 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editContact2, "field 'editContact2'", EditText.class);
    target.editPhone3 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editPhone3, "field 'editPhone3'", EditText.class);
    target.editContact3 = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editContact3, "field 'editContact3'", EditText.class);
    target.mGridLogo = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.mGridLogo, "field 'mGridLogo'", RecyclerView.class);
    target.mGridCertificates = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.mGridCertificates, "field 'mGridCertificates'", RecyclerView.class);
    target.mGridPictures = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.mGridPictures, "field 'mGridPictures'", RecyclerView.class);
    target.cbx_newest = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_newest, "field 'cbx_newest'", CheckBox.class);
    target.cbx_used = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_used, "field 'cbx_used'", CheckBox.class);
    target.cbx_rental = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_rental, "field 'cbx_rental'", CheckBox.class);
    target.cbx_maintain = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_maintain, "field 'cbx_maintain'", CheckBox.class);
    target.cbx_tyre_change = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_tyre_change, "field 'cbx_tyre_change'", CheckBox.class);
    target.cbx_road_rescue = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_road_rescue, "field 'cbx_road_rescue'", CheckBox.class);
    target.cbx_home_boost = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_home_boost, "field 'cbx_home_boost'", CheckBox.class);
    target.cbx_home_repair = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_home_repair, "field 'cbx_home_repair'", CheckBox.class);
    target.cbx_wash_self = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_wash_self, "field 'cbx_wash_self'", CheckBox.class);
    target.cbx_tyre_repair = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.cbx_tyre_repair, "field 'cbx_tyre_repair'", CheckBox.class);
    target.editDesc = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.editDesc, "field 'editDesc'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, com.pellalix.eju.R.id.tvLength, "field 'tvLength'", TextView.class);
    // This view only receives clicks and is not a field on the activity, so the binding itself is
    // the only holder of it.
    view = Utils.findRequiredView(source, com.pellalix.eju.R.id.id_setting_activity_2, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears what the constructor set, in reverse order of ownership: first the activity's fields,
   * then the listeners, then the base binding.
   */
  @Override
  public void unbind() {
    ShopEditActivity target = this.target;
    // A second unbind fails here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editCompany = null;
    target.tvLocation = null;
    target.editPhone1 = null;
    target.editContact1 = null;
    target.editPhone2 = null;
    target.editContact2 = null;
    target.editPhone3 = null;
    target.editContact3 = null;
    target.mGridLogo = null;
    target.mGridCertificates = null;
    target.mGridPictures = null;
    target.cbx_newest = null;
    target.cbx_used = null;
    target.cbx_rental = null;
    target.cbx_maintain = null;
    target.cbx_tyre_change = null;
    target.cbx_road_rescue = null;
    target.cbx_home_boost = null;
    target.cbx_home_repair = null;
    target.cbx_wash_self = null;
    target.cbx_tyre_repair = null;
    target.editDesc = null;
    target.tvLength = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable after unbind.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Called last, so the base class clears its own bindings only after this class has finished
    // with the target.
    super.unbind();
  }
}
