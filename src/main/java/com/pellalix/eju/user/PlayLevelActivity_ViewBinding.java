/*
 * Looks up the level icon, level text, credit score text, the four seek bars and the list in the
 * source view and stores them on PlayLevelActivity. unbind nulls those fields once and then
 * releases the base binding. No click listeners are attached here, so unbind has only fields to
 * clear.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class PlayLevelActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null before it clears the fields.
   */
  public PlayLevelActivity target;

  @UiThread
  public PlayLevelActivity_ViewBinding(PlayLevelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or belongs to another view type, so layout mismatches
    // surface at bind time.
    target.icon_level = Utils.findRequiredViewAsType(source, R.id.icon_level, "field 'icon_level'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_credit_score = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tv_credit_score'", TextView.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", SeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", SeekBar.class);
    target.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'seekbar3'", SeekBar.class);
    target.seekbar4 = Utils.findRequiredViewAsType(source, R.id.seekbar4, "field 'seekbar4'", SeekBar.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayLevelActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_level = null;
    target.tv_level = null;
    target.tv_credit_score = null;
    target.seekbar1 = null;
    target.seekbar2 = null;
    target.seekbar3 = null;
    target.seekbar4 = null;
    target.list_view = null;

    super.unbind();
  }
}
