/*
 * Looks up the views of the train certification form in a source view, stores them in the target
 * activity's fields and sends clicks on eight of them to the activity's single onClick(View)
 * method. The constructor does all lookups and listener wiring at once. unbind reverses this by
 * nulling the activity's fields, detaching each listener it attached and then calling the base
 * binding's unbind. Each view that gets a listener is also kept in one of the number-named fields
 * here, because unbind needs that reference to remove the listener.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class TrainCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields get filled. unbind sets this to null, and the null then marks the
   * bindings as already cleared.
   */
  public TrainCertificationActivity target;

  /**
   * Each of the eight View fields below holds one clicked view, so that unbind can call
   * setOnClickListener(null) on it. Each one pairs with one listener set in the constructor.
   */
  public View view2131364695;

  public View view2131362869;

  public View view2131364696;

  public View view2131362858;

  public View view2131362876;

  public View view2131362904;

  public View view2131362963;

  public View view2131365463;

  @UiThread
  public TrainCertificationActivity_ViewBinding(final TrainCertificationActivity target,
      View source) {
    // The base binding gets the same target and source first, before any lookup done here.
    super(target, source);

    this.target = target;

    // Reused reference: for each clickable view it holds the found view long enough to cast it,
    // store it in a field and attach its listener.
    View view;
    // findRequiredViewAsType looks up the id in source and casts the view to the given class. The
    // string names the field in the exception Butter Knife throws when the view is missing or has
    // the wrong type, so a layout that lacks one of these ids fails here rather than later.
    target.edit_organization = Utils.findRequiredViewAsType(source, R.id.edit_organization, "field 'edit_organization'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.edit_principal = Utils.findRequiredViewAsType(source, R.id.edit_principal, "field 'edit_principal'", EditText.class);
    target.edit_principal_phone = Utils.findRequiredViewAsType(source, R.id.edit_principal_phone, "field 'edit_principal_phone'", EditText.class);
    target.cbx_1 = Utils.findRequiredViewAsType(source, R.id.cbx_1, "field 'cbx_1'", CheckBox.class);
    target.cbx_2 = Utils.findRequiredViewAsType(source, R.id.cbx_2, "field 'cbx_2'", CheckBox.class);
    target.cbx_3 = Utils.findRequiredViewAsType(source, R.id.cbx_3, "field 'cbx_3'", CheckBox.class);
    target.cbx_4 = Utils.findRequiredViewAsType(source, R.id.cbx_4, "field 'cbx_4'", CheckBox.class);
    target.cbx_5 = Utils.findRequiredViewAsType(source, R.id.cbx_5, "field 'cbx_5'", CheckBox.class);
    target.cbx_6 = Utils.findRequiredViewAsType(source, R.id.cbx_6, "field 'cbx_6'", CheckBox.class);
    target.cbx_7 = Utils.findRequiredViewAsType(source, R.id.cbx_7, "field 'cbx_7'", CheckBox.class);
    target.cbx_8 = Utils.findRequiredViewAsType(source, R.id.cbx_8, "field 'cbx_8'", CheckBox.class);
    target.cbx_other = Utils.findRequiredViewAsType(source, R.id.cbx_other, "field 'cbx_other'", CheckBox.class);
    target.edit_other = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'edit_other'", EditText.class);
    // Clickable views are found with findRequiredView and cast separately with castView, because
    // the same View is needed both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.picture_area, "field 'picture_area' and method 'onClick'");
    target.picture_area = Utils.castView(view, R.id.picture_area, "field 'picture_area'", ImageView.class);
    view2131364695 = view;
    // DebouncingOnClickListener ignores a click that comes before its debounce resets, so a double
    // tap reaches onClick once. Each listener here forwards to the same target.onClick, which must
    // tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_area_delete, "field 'btn_area_delete' and method 'onClick'");
    // No type is requested for the delete buttons, so they are stored as plain View.
    target.btn_area_delete = view;
    view2131362869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tips_area = Utils.findRequiredView(source, R.id.tips_area, "field 'tips_area'");
    view = Utils.findRequiredView(source, R.id.picture_certificate, "field 'picture_certificate' and method 'onClick'");
    target.picture_certificate = Utils.castView(view, R.id.picture_certificate, "field 'picture_certificate'", ImageView.class);
    view2131364696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certificate_delete, "field 'btn_certificate_delete' and method 'onClick'");
    target.btn_certificate_delete = view;
    view2131362876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tips_certificate = Utils.findRequiredView(source, R.id.tips_certificate, "field 'tips_certificate'");
    target.title_instructor = Utils.findRequiredViewAsType(source, R.id.title_instructor, "field 'title_instructor'", TextView.class);
    // rl_instructor only has to be some ViewGroup, so any container type passes the cast.
    target.rl_instructor = Utils.findRequiredViewAsType(source, R.id.rl_instructor, "field 'rl_instructor'", ViewGroup.class);
    target.picture_instructor = Utils.findRequiredViewAsType(source, R.id.picture_instructor, "field 'picture_instructor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_instructor, "field 'btn_add_instructor' and method 'onClick'");
    target.btn_add_instructor = view;
    view2131362858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tips_instructor = Utils.findRequiredView(source, R.id.tips_instructor, "field 'tips_instructor'");
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.cbx_agree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbx_agree'", CheckBox.class);
    // btn_delete_instructor, tv_agreement and btn_submit only get a click listener. They have no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_delete_instructor, "method 'onClick'");
    view2131362904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131365463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131362963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before anything else. A second unbind
    // call therefore hits the null check and throws instead of clearing everything again.
    TrainCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views.
    target.edit_organization = null;
    target.edit_address = null;
    target.edit_principal = null;
    target.edit_principal_phone = null;
    target.cbx_1 = null;
    target.cbx_2 = null;
    target.cbx_3 = null;
    target.cbx_4 = null;
    target.cbx_5 = null;
    target.cbx_6 = null;
    target.cbx_7 = null;
    target.cbx_8 = null;
    target.cbx_other = null;
    target.edit_other = null;
    target.picture_area = null;
    target.btn_area_delete = null;
    target.tips_area = null;
    target.picture_certificate = null;
    target.btn_certificate_delete = null;
    target.tips_certificate = null;
    target.title_instructor = null;
    target.rl_instructor = null;
    target.picture_instructor = null;
    target.btn_add_instructor = null;
    target.tips_instructor = null;
    target.list_view = null;
    target.cbx_agree = null;

    // Each listener is removed before its reference is dropped. The listeners hold the target, so
    // leaving them on the views would keep the activity reachable through the view tree.
    view2131364695.setOnClickListener(null);
    view2131364695 = null;
    view2131362869.setOnClickListener(null);
    view2131362869 = null;
    view2131364696.setOnClickListener(null);
    view2131364696 = null;
    view2131362876.setOnClickListener(null);
    view2131362876 = null;
    view2131362858.setOnClickListener(null);
    view2131362858 = null;
    view2131362904.setOnClickListener(null);
    view2131362904 = null;
    view2131365463.setOnClickListener(null);
    view2131365463 = null;
    view2131362963.setOnClickListener(null);
    view2131362963 = null;

    // The base binding is unbound last, after this class has released everything it set.
    super.unbind();
  }
}
