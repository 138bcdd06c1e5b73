/*
 * Binds the views of the evaluation screen onto an EvaluateActivity's fields and attaches one
 * click handler, then clears them all again. The constructor looks up each view by id inside the
 * source view and assigns it to the matching target field. unbind nulls those fields, detaches the
 * click listener and then lets the base binding release its own views. A binding can be unbound
 * only once: the second call finds the target already cleared and throws.
 */
package com.pellalix.eju.evaluation.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class EvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EvaluateActivity target;

  public View clickView;

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    // The base binding runs first, so the views it binds are in place before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.rating_bar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'rating_bar2'", RatingBar.class);
    target.tv_score2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tv_score2'", TextView.class);
    target.rating_bar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'rating_bar3'", RatingBar.class);
    target.tv_score3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tv_score3'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", ViewGroup.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rating_bar_store1 = Utils.findRequiredViewAsType(source, R.id.rating_bar_store1, "field 'rating_bar_store1'", RatingBar.class);
    target.tv_score_store1 = Utils.findRequiredViewAsType(source, R.id.tv_score_store1, "field 'tv_score_store1'", TextView.class);
    target.rating_bar_store2 = Utils.findRequiredViewAsType(source, R.id.rating_bar_store2, "field 'rating_bar_store2'", RatingBar.class);
    target.tv_score_store2 = Utils.findRequiredViewAsType(source, R.id.tv_score_store2, "field 'tv_score_store2'", TextView.class);
    target.rating_bar_store3 = Utils.findRequiredViewAsType(source, R.id.rating_bar_store3, "field 'rating_bar_store3'", RatingBar.class);
    target.tv_score_store3 = Utils.findRequiredViewAsType(source, R.id.tv_score_store3, "field 'tv_score_store3'", TextView.class);
    // The review text field and photo grid use framework ids, the same ids EvaluateAdapter uses
    // inside each row.
    target.content = Utils.findRequiredViewAsType(source, android.R.id.input, "field 'content'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'grid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_setting_activity_2, "method 'onClick'");
    // Kept in a field so unbind can remove the listener from this exact view.
    clickView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has already
    // handled, so a double tap triggers only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A cleared target means unbind already ran; failing here catches a double unbind instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.list_view = null;
    target.rating_bar2 = null;
    target.tv_score2 = null;
    target.rating_bar3 = null;
    target.tv_score3 = null;
    target.ll_store = null;
    target.logo = null;
    target.tv_name = null;
    target.tv_address = null;
    target.rating_bar_store1 = null;
    target.tv_score_store1 = null;
    target.rating_bar_store2 = null;
    target.tv_score_store2 = null;
    target.rating_bar_store3 = null;
    target.tv_score_store3 = null;
    target.content = null;
    target.grid = null;

    clickView.setOnClickListener(null);
    clickView = null;

    // The superclass is released last, after this class has dropped every reference it added.
    super.unbind();
  }
}
