/*
 * Wires the form activity's views from the inflated layout into its fields on construction, and
 * undoes that in unbind. Views that are only read are looked up as typed fields. Views that react
 * to taps get a debouncing click listener, and each such view is also kept in a field of this
 * binding. Every listener forwards to the activity's single onClick(View), so the activity has to
 * tell taps apart by the view it receives. unbind clears the fields, detaches each listener and
 * then calls the base unbind, and it may run only once.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

public class ActivityActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ActivityActivity target;

  /**
   * Each View field below holds a clicked view only so unbind can remove its listener. The field
   * names do not follow the view ids. For example, viewStartTime holds iv_top and viewOpenConvoy
   * holds btn_submit.
   */
  public View viewTimeRange;

  public View viewTimeMuster;

  public View viewTimeClose;

  public View viewPositionMuster;

  public View viewStartTime;

  public View viewEndTime;

  public View viewEndDate;

  public View viewOpenAgreement;

  public View viewGo;

  public View viewOpenConvoy;

  @UiThread
  public ActivityActivity_ViewBinding(ActivityActivity target, View source) {
    super(target, source);
    this.target = target;

    // A single local is reused for each clickable view lookup in turn.
    View view;
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.ll_theme = Utils.findRequiredViewAsType(source, R.id.ll_theme, "field 'll_theme'", ViewGroup.class);
    target.grid_theme = Utils.findRequiredViewAsType(source, R.id.grid_theme, "field 'grid_theme'", RecyclerView.class);
    // Clickable views that are also fields are first found as a plain View, then cast to the
    // field's type. The description string ends up in the error if the id is missing or the type
    // does not match.
    view = Utils.findRequiredView(source, R.id.tv_time_range, "field 'tv_time_range' and method 'onClick'");
    target.tv_time_range = Utils.castView(view, R.id.tv_time_range, "field 'tv_time_range'", TextView.class);
    viewTimeRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, because all ten listeners share this one activity
        // method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_muster, "field 'tv_time_muster' and method 'onClick'");
    target.tv_time_muster = Utils.castView(view, R.id.tv_time_muster, "field 'tv_time_muster'", TextView.class);
    viewTimeMuster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_close, "field 'tv_time_close' and method 'onClick'");
    target.tv_time_close = Utils.castView(view, R.id.tv_time_close, "field 'tv_time_close'", TextView.class);
    viewTimeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_muster, "field 'tv_position_muster' and method 'onClick'");
    target.tv_position_muster = Utils.castView(view, R.id.tv_position_muster, "field 'tv_position_muster'", TextView.class);
    viewPositionMuster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only as fields, with no listener, so unbind only needs to null them.
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rsb_distance = Utils.findRequiredViewAsType(source, R.id.rsb_distance, "field 'rsb_distance'", RangeSeekBar.class);
    target.edit_people = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'edit_people'", EditText.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.grid_model = Utils.findRequiredViewAsType(source, R.id.grid_model, "field 'grid_model'", RecyclerView.class);
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    target.grid_origin = Utils.findRequiredViewAsType(source, R.id.grid_origin, "field 'grid_origin'", RecyclerView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.grid_brand = Utils.findRequiredViewAsType(source, R.id.grid_brand, "field 'grid_brand'", RecyclerView.class);
    target.tv_emissions = Utils.findRequiredViewAsType(source, R.id.tv_emissions, "field 'tv_emissions'", TextView.class);
    target.rsb_emissions = Utils.findRequiredViewAsType(source, R.id.rsb_emissions, "field 'rsb_emissions'", RangeSeekBar.class);
    target.switch_other = Utils.findRequiredViewAsType(source, R.id.switch_other, "field 'switch_other'", RadioGroup.class);
    target.switch_right = Utils.findRequiredViewAsType(source, R.id.switch_right, "field 'switch_right'", RadioButton.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.cbx_agree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbx_agree'", CheckBox.class);
    // These five views are bound only for clicks. The activity gets no field for them, and the
    // binding's own field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClick'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_picture, "method 'onClick'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_text, "method 'onClick'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewOpenAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onClick'");
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewOpenConvoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_title = null;
    target.ll_theme = null;
    target.grid_theme = null;
    target.tv_time_range = null;
    target.tv_time_muster = null;
    target.tv_time_close = null;
    target.tv_position_muster = null;
    target.tv_distance = null;
    target.rsb_distance = null;
    target.edit_people = null;
    target.tv_model = null;
    target.grid_model = null;
    target.tv_origin = null;
    target.grid_origin = null;
    target.tv_brand = null;
    target.grid_brand = null;
    target.tv_emissions = null;
    target.rsb_emissions = null;
    target.switch_other = null;
    target.switch_right = null;
    target.tv_total = null;
    target.list_view = null;
    target.cbx_agree = null;

    // Each listener is removed from its view before the reference is dropped, so the views stop
    // calling back into the released activity.
    viewTimeRange.setOnClickListener(null);
    viewTimeRange = null;
    viewTimeMuster.setOnClickListener(null);
    viewTimeMuster = null;
    viewTimeClose.setOnClickListener(null);
    viewTimeClose = null;
    viewPositionMuster.setOnClickListener(null);
    viewPositionMuster = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewOpenAgreement.setOnClickListener(null);
    viewOpenAgreement = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
    viewOpenConvoy.setOnClickListener(null);
    viewOpenConvoy = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
