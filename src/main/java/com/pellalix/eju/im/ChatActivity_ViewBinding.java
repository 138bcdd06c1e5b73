/*
 * Binds ChatActivity's views from the inflated layout and wires three clickable views to its
 * onClick. unbind clears every field again. The constructor looks up each required view by id and
 * assigns it to the matching activity field. It keeps the three clickable views in its own fields,
 * so unbind can detach their listeners. unbind may run only once, because a second call throws.
 */
package com.pellalix.eju.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChatActivity target;

  /**
   * Hold the send button, the goods card and the image button, so unbind can remove their click
   * listeners after the activity fields are nulled.
   */
  public View sendView;
  public View goodsView;
  public View selectImageView;

  /**
   * Each required lookup fails with the quoted field or method description when the id is absent
   * from the layout. The cast variants also check the view's type.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.view_keyboard = Utils.findRequiredView(source, R.id.view_keyboard, "field 'view_keyboard'");
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    sendView = view;
    // Clicks go through DebouncingOnClickListener before reaching onClick, which filters rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoods, "field 'llGoods' and method 'onClick'");
    target.llGoods = view;
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsCover = Utils.findRequiredViewAsType(source, R.id.image, "field 'goodsCover'", ImageView.class);
    target.goodsTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'goodsTag'", TextView.class);
    target.goodsVideo = Utils.findRequiredView(source, R.id.llVideo, "field 'goodsVideo'");
    target.goodsSold = Utils.findRequiredView(source, R.id.llSold, "field 'goodsSold'");
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.name, "field 'goodsName'", TextView.class);
    target.tipsDiscount = Utils.findRequiredView(source, R.id.llDiscount, "field 'tipsDiscount'");
    target.tipsTransfer = Utils.findRequiredView(source, R.id.llTransfer, "field 'tipsTransfer'");
    target.tipsPrice = Utils.findRequiredView(source, R.id.llPrice, "field 'tipsPrice'");
    target.tipsVideo = Utils.findRequiredView(source, R.id.llVideoTips, "field 'tipsVideo'");
    target.goodsTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'goodsTips'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'goodsPrice'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvDownPayment, "field 'tvDownPayment'", TextView.class);
    // The image button has no activity field, only a click listener, so just this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onClick'");
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.refresh_layout = null;
    target.list_view = null;
    target.view_keyboard = null;
    target.edit_input = null;
    target.btn_send = null;
    target.llGoods = null;
    target.goodsCover = null;
    target.goodsTag = null;
    target.goodsVideo = null;
    target.goodsSold = null;
    target.goodsName = null;
    target.tipsDiscount = null;
    target.tipsTransfer = null;
    target.tipsPrice = null;
    target.tipsVideo = null;
    target.goodsTips = null;
    target.goodsPrice = null;
    target.tvDownPayment = null;

    // Listeners are detached before the references are dropped, so the views stop calling the
    // activity's onClick.
    sendView.setOnClickListener(null);
    sendView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;

    super.unbind();
  }
}
