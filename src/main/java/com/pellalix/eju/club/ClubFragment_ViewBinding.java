/*
 * Connects a ClubFragment to the views in its inflated layout. The constructor looks up each
 * required view by id, stores the typed ones in the fragment's fields, and attaches a debounced
 * click listener to five views that all forward to the fragment's single onClick. The five
 * clickable views are also kept in this object's own fields, so that unbind can later detach their
 * listeners and release every reference before the parent binding's unbind runs.
 */
package com.pellalix.eju.club;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;
import com.pellalix.eju.home.BaseTabFragment_ViewBinding;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class ClubFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  /**
   * Cleared at the start of unbind, which lets a second unbind call be detected.
   */
  public ClubFragment target;

  public View searchView;

  public View titleView;

  public View firstClickView;

  public View secondClickView;

  public View thirdClickView;

  /**
   * The parent binding is set up first. Each lookup fails at once, quoting the given description,
   * if the id is missing or the view has the wrong type. A layout change that drops one of these
   * ids therefore breaks the fragment when the binding is created, not on first use.
   */
  @UiThread
  public ClubFragment_ViewBinding(final ClubFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", SearchView.class);
    searchView = view;
    // All five click listeners pass the clicked view to target.onClick, so the fragment must tell
    // them apart by that view. The debouncing wrapper ignores a click that comes too soon after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", ViewGroup.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BaseIndicator.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_show = Utils.findRequiredViewAsType(source, R.id.list_show, "field 'list_show'", RecyclerView.class);
    target.list_club = Utils.findRequiredViewAsType(source, R.id.list_club, "field 'list_club'", RecyclerView.class);
    target.list_news = Utils.findRequiredViewAsType(source, R.id.list_news, "field 'list_news'", RecyclerView.class);
    // This view and the three after it are only clickable and are not stored on the fragment,
    // hence the "method" description and the extra fields on this class.
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_club_fragment_4, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_club, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_club_fragment_3, "method 'onClick'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because target is nulled before anything else is cleared. The listener
   * removals below rely on the constructor having set all five click fields.
   */
  @Override
  public void unbind() {
    ClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.rl_banner = null;
    target.banner = null;
    target.indicator = null;
    target.refresh_layout = null;
    target.list_show = null;
    target.list_club = null;
    target.list_news = null;

    searchView.setOnClickListener(null);
    searchView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
