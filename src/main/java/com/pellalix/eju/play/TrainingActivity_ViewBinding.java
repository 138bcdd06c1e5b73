/*
 * Wires TrainingActivity's views in the Butter Knife style. The constructor looks up seven fields
 * by id and gives eight views a debouncing click listener that calls target.onClick; unbind undoes
 * both steps. The required lookups throw when a view is missing or has another type, so the layout
 * and both id sets must stay in step. unbind may run only once, and a second call throws.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

/**
 * Binds TrainingActivity's fields and routes its eight click targets to onClick(View).
 */
public class TrainingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  public TrainingActivity target;

  /** The click-bound views, kept so unbind can remove their listeners. */
  public View[] clickViews;

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    // The base binding binds its own views first.
    super(target, source);
    this.target = target;

    target.tv_time_range = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tv_time_range'", TextView.class);
    target.tv_time_muster = Utils.findRequiredViewAsType(source, R.id.tv_time_muster, "field 'tv_time_muster'", TextView.class);
    target.tv_position_muster = Utils.findRequiredViewAsType(source, R.id.tv_position_muster, "field 'tv_position_muster'", TextView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_people = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'edit_people'", EditText.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.cbx_agree = Utils.findRequiredViewAsType(source, R.id.cbx_agree, "field 'cbx_agree'", CheckBox.class);
    // tv_time_range, tv_time_muster and tv_position_muster are both fields and click targets, so
    // each is looked up twice; the other five ids are click targets only.
    int[] ids = {R.id.tv_time_range, R.id.tv_time_muster, R.id.tv_position_muster, R.id.details_picture,
        R.id.details_text, R.id.tv_agreement, R.id.btn_save, R.id.btn_publish};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener drops a click that arrives right after another one, so a quick
      // double tap reaches onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_range = null;
    target.tv_time_muster = null;
    target.tv_position_muster = null;
    target.edit_title = null;
    target.edit_people = null;
    target.list_view = null;
    target.cbx_agree = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which holds
    // the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
