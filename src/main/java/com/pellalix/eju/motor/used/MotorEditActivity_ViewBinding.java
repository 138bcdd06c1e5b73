/*
 * Binds the input views of the used-motor edit form to a MotorEditActivity and routes nine
 * clickable views to the activity's single onClick(View). Text fields, checkboxes and the cover,
 * picture and video grids are only looked up and cast. Selector views such as brand, date, type
 * and location are looked up once, cast, kept in a view* field and given a debounced listener.
 * unbind clears the target first so a second call throws, nulls every activity field, detaches
 * each listener, and then hands off to the base binding.
 */
package com.pellalix.eju.motor.used;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;
import com.pellalix.eju.BaseActivity_ViewBinding;

public class MotorEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is nulled at the start of unbind, which marks the binding as
   * spent.
   */
  public MotorEditActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other view* fields have the same
   * role.
   */
  public View viewTvBrand;

  public View viewTipsPrice;

  public View viewTipsTransfer;

  public View viewTvDate;

  public View viewTvType;

  public View viewTvGifts;

  public View viewTvStandard;

  public View viewTvLocation;

  /**
   * btn_submit has no activity field, so this is the only reference to it that the binding keeps.
   */
  public View viewBtnSubmit;

  @UiThread
  public MotorEditActivity_ViewBinding(MotorEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_brand is both a field and a click target, so it is found once as a View and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    viewTvBrand = view;
    // All listeners funnel into target.onClick, so the activity must branch on the clicked view.
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain input fields get no listener, so nothing is kept for them here besides the activity
    // field itself.
    target.editModel = Utils.findRequiredViewAsType(source, R.id.edit_model, "field 'editModel'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tips_price, "field 'tipsPrice' and method 'onClick'");
    target.tipsPrice = Utils.castView(view, R.id.tips_price, "field 'tipsPrice'", TextView.class);
    viewTipsPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_transfer, "field 'tipsTransfer' and method 'onClick'");
    target.tipsTransfer = Utils.castView(view, R.id.tips_transfer, "field 'tipsTransfer'", TextView.class);
    viewTipsTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMileage = Utils.findRequiredViewAsType(source, R.id.edit_mileage, "field 'editMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editEmissions = Utils.findRequiredViewAsType(source, R.id.edit_emissions, "field 'editEmissions'", EditText.class);
    target.editTransfer = Utils.findRequiredViewAsType(source, R.id.edit_transfer, "field 'editTransfer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gifts, "field 'tvGifts' and method 'onClick'");
    target.tvGifts = Utils.castView(view, R.id.tv_gifts, "field 'tvGifts'", TextView.class);
    viewTvGifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onClick'");
    target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    viewTvStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.cbxBest = Utils.findRequiredViewAsType(source, R.id.cbx_best, "field 'cbxBest'", CheckBox.class);
    target.cbxNew = Utils.findRequiredViewAsType(source, R.id.cbx_new, "field 'cbxNew'", CheckBox.class);
    // Three separate RecyclerView grids for cover, pictures and video. The binding only finds them
    // and sets no adapter.
    target.mGridCover = Utils.findRequiredViewAsType(source, R.id.grid_cover, "field 'mGridCover'", RecyclerView.class);
    target.mGridPictures = Utils.findRequiredViewAsType(source, R.id.grid_pictures, "field 'mGridPictures'", RecyclerView.class);
    target.mGridVideo = Utils.findRequiredViewAsType(source, R.id.grid_video, "field 'mGridVideo'", RecyclerView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    // Method-only binding: the description names just onClick, and the activity gets no field for
    // this button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and then nulls target before clearing anything, so calling unbind again throws
    // instead of repeating the work.
    MotorEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field on the activity is null, so activity code must not read
    // them once unbound.
    target.tvBrand = null;
    target.editModel = null;
    target.editPrice = null;
    target.tipsPrice = null;
    target.tipsTransfer = null;
    target.tvDate = null;
    target.editMileage = null;
    target.tvType = null;
    target.editEmissions = null;
    target.editTransfer = null;
    target.tvGifts = null;
    target.tvStandard = null;
    target.tvLocation = null;
    target.llContact = null;
    target.editContact = null;
    target.llTag = null;
    target.cbxBest = null;
    target.cbxNew = null;
    target.mGridCover = null;
    target.mGridPictures = null;
    target.mGridVideo = null;
    target.editDesc = null;
    target.tvLength = null;

    // Each listener captures target, so it is removed before the reference is dropped. Otherwise a
    // surviving view would keep the activity reachable.
    viewTvBrand.setOnClickListener(null);
    viewTvBrand = null;
    viewTipsPrice.setOnClickListener(null);
    viewTipsPrice = null;
    viewTipsTransfer.setOnClickListener(null);
    viewTipsTransfer = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvGifts.setOnClickListener(null);
    viewTvGifts = null;
    viewTvStandard.setOnClickListener(null);
    viewTvStandard = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // Base cleanup runs only after this class has released its own fields and listeners.
    super.unbind();
  }
}
