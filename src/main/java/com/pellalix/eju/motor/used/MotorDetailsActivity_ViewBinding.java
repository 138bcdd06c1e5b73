/*
 * Binds the views of the used-motor details screen to fields of a MotorDetailsActivity and routes
 * every clickable view to the activity's single onClick(View) method. The constructor looks up
 * each view by id in the source view. Where the activity has a typed field, it casts the view into
 * that field. For each clickable view it also keeps the view in a field of this binding, so unbind
 * can later detach the listener. unbind reverses this: it clears the target reference, nulls every
 * bound field, removes each listener, and then lets the base binding finish. A binding can be
 * unbound successfully only once.
 */
package com.pellalix.eju.motor.used;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;
import com.pellalix.eju.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding. The base constructor runs before any lookup here, and
 * super.unbind() runs only after this class has cleared its own fields and listeners.
 */
public class MotorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and nulled first thing in unbind, which
   * is how a second unbind call is detected.
   */
  public MotorDetailsActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The other view* fields serve the
   * same role, including those for views the activity has no field for.
   */
  public View viewTvLocation;

  public View viewTvDownPayment;

  public View viewBtnWechat;

  public View viewBtnGoto;

  public View viewBtnCollect;

  public View viewTipsGifts;

  public View viewBtnCollectMark;

  public View viewLlCertifiedMark;

  public View viewBtnCertified;

  public View viewBtnInput;

  public View viewBtnChat;

  public View viewBtnReport;

  public View viewBtnMore;

  @UiThread
  public MotorDetailsActivity_ViewBinding(MotorDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view: the view is found untyped first, then cast into the
    // activity field, stored for unbind, and given a listener.
    View view;
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", ViewGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicator'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_location needs both a TextView field and a click handler, so it is looked up once as a
    // plain View and then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // DebouncingOnClickListener forwards to doClick only when no other debounced click is being
    // handled. A rapid double tap on any of these views therefore yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick, so the activity must tell views apart
        // by p0, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tipsTransfer = Utils.findRequiredViewAsType(source, R.id.tips_transfer, "field 'tipsTransfer'", TextView.class);
    target.tipsPrice = Utils.findRequiredViewAsType(source, R.id.tips_price, "field 'tipsPrice'", TextView.class);
    target.tipsVideo = Utils.findRequiredViewAsType(source, R.id.tips_video, "field 'tipsVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down_payment, "field 'tvDownPayment' and method 'onClick'");
    target.tvDownPayment = Utils.castView(view, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    viewTvDownPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tipsPersonal = Utils.findRequiredViewAsType(source, R.id.tips_personal, "field 'tipsPersonal'", TextView.class);
    target.llCertified = Utils.findRequiredViewAsType(source, R.id.ll_certified, "field 'llCertified'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWeChat' and method 'onClick'");
    target.btnWeChat = Utils.castView(view, R.id.btn_wechat, "field 'btnWeChat'", TextView.class);
    viewBtnWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'btnGoto' and method 'onClick'");
    target.btnGoto = Utils.castView(view, R.id.btn_goto, "field 'btnGoto'", TextView.class);
    viewBtnGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvEmissions = Utils.findRequiredViewAsType(source, R.id.tv_emissions, "field 'tvEmissions'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    // Bound as a plain View with no type check, so any view type under empty_comment is accepted.
    target.emptyComment = Utils.findRequiredView(source, R.id.empty_comment, "field 'emptyComment'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views have a click handler but no activity field. The description string
    // names only the method, and afterwards the view is reachable only through the view* field
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tips_gifts, "method 'onClick'");
    viewTipsGifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_mark, "method 'onClick'");
    viewBtnCollectMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certified_mark, "method 'onClick'");
    viewLlCertifiedMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certified, "method 'onClick'");
    viewBtnCertified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input, "method 'onClick'");
    viewBtnInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything. A second unbind
    // call then finds null and throws instead of touching the views again.
    MotorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it holds no references into the view tree. Any
    // activity code that reads these fields after unbind will see null.
    target.rl_banner = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.tvTag = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvName = null;
    target.tipsTransfer = null;
    target.tipsPrice = null;
    target.tipsVideo = null;
    target.tvDownPayment = null;
    target.llSeller = null;
    target.mLogo = null;
    target.tvSeller = null;
    target.tipsPersonal = null;
    target.llCertified = null;
    target.btnWeChat = null;
    target.btnGoto = null;
    target.tvVin = null;
    target.tvBrand = null;
    target.tvModel = null;
    target.tvRegistration = null;
    target.tvType = null;
    target.tvEmissions = null;
    target.tvTransfer = null;
    target.tvSource = null;
    target.tvMileage = null;
    target.tvDesc = null;
    target.list_view = null;
    target.emptyComment = null;
    target.llBottom = null;
    target.btnCollect = null;

    // Listeners are removed before the view references are dropped because each anonymous listener
    // captures target. Without this, a view that outlives the binding would keep the activity
    // reachable.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvDownPayment.setOnClickListener(null);
    viewTvDownPayment = null;
    viewBtnWechat.setOnClickListener(null);
    viewBtnWechat = null;
    viewBtnGoto.setOnClickListener(null);
    viewBtnGoto = null;
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewTipsGifts.setOnClickListener(null);
    viewTipsGifts = null;
    viewBtnCollectMark.setOnClickListener(null);
    viewBtnCollectMark = null;
    viewLlCertifiedMark.setOnClickListener(null);
    viewLlCertifiedMark = null;
    viewBtnCertified.setOnClickListener(null);
    viewBtnCertified = null;
    viewBtnInput.setOnClickListener(null);
    viewBtnInput = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;

    // Base cleanup runs last, after this class's fields and listeners are released.
    super.unbind();
  }
}
