/*
 * Connects EvaluateActivity's @BindView fields and its submit handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each view by id, throwing when one is missing or
 * of another type, and routes submit clicks to target.onClick. unbind nulls every field and the
 * click listener, then defers to the base binding; it can run only once per instance.
 */
package com.pellalix.eju.evaluation.play;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.widget.LabelView;
import com.yalantis.ucrop.R;

public class EvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity. Clearing it there is how a second unbind is detected.
   */
  public EvaluateActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  public View viewSubmit;

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    // The base binding runs first with the same target and root view.
    super(target, source);

    this.target = target;

    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.label_view = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'label_view'", LabelView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FlexboxLayout.class);
    target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
    target.rating_bar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'rating_bar1'", RatingBar.class);
    target.tv_score1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tv_score1'", TextView.class);
    target.rating_bar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'rating_bar2'", RatingBar.class);
    target.tv_score2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tv_score2'", TextView.class);
    target.rating_bar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'rating_bar3'", RatingBar.class);
    target.tv_score3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tv_score3'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, android.R.id.input, "field 'content'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'grid'", RecyclerView.class);
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive almost together, so a quick
    // double tap calls onClick only once.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_bar = null;
    target.tv_title = null;
    target.label_view = null;
    target.image_head = null;
    target.tv_name = null;
    target.rating_bar = null;
    target.tv_score = null;
    target.fl_layout = null;
    target.icon_status = null;
    target.rating_bar1 = null;
    target.tv_score1 = null;
    target.rating_bar2 = null;
    target.tv_score2 = null;
    target.rating_bar3 = null;
    target.tv_score3 = null;
    target.content = null;
    target.grid = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
