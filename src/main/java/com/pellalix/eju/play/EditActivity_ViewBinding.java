/*
 * Binds the layout's views to EditActivity's fields and routes taps on the reason row, date row
 * and submit button to its onClick. It keeps the three clickable views so unbind can detach them.
 * The required-view lookups throw if an id is missing or of the wrong type, naming the field in
 * the message. unbind may run once; it clears the fields and listeners before the base class
 * unbinds its part.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EditActivity target;

  public View reasonView;

  public View dateView;

  public View submitView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, android.R.id.text1, "field 'tv_reason' and method 'onClick'");
    target.tv_reason = Utils.castView(view, android.R.id.text1, "field 'tv_reason'", TextView.class);
    reasonView = view;
    // DebouncingOnClickListener ignores further taps on debounced views until the main thread has
    // handled the current one, guarding onClick from rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", ViewGroup.class);
    view = Utils.findRequiredView(source, android.R.id.text2, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, android.R.id.text2, "field 'tv_date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, android.R.id.input, "field 'content'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'grid'", RecyclerView.class);
    // The submit button has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_reason = null;
    target.ll_date = null;
    target.tv_date = null;
    target.content = null;
    target.grid = null;

    reasonView.setOnClickListener(null);
    reasonView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
