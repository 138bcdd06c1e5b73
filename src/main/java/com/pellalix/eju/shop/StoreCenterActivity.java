/*
 * Store dashboard screen. It shows the owner's shop logo and name, an earnings and rating summary,
 * counts of install and done orders, and a list of chat conversations. Loads are queued as handler
 * messages: 1001 loads the shop, 1002 the summary and 1003 the conversations. handleMessage turns
 * each one into a presenter call, and the results come back through onMyShop, onSummary and
 * onConversations. When the chat is logged in, the screen listens for chat messages, and each
 * received or delivered batch queues 1003 again to refresh the list. Returning from the shop edit
 * screen (301) or the screen opened for 302 reloads the matching data.
 */
package com.pellalix.eju.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.helpdesk.ui.IMChatActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ConversationsAdapter;
import com.pellalix.eju.bean.StoreOrderStatus;
import com.pellalix.eju.contract.StoreCenterContract$Presenter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.SummaryDetails;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.BadgeActionProvider;
import com.pellalix.eju.widget.HtmlTextView;

import app.callback.SummaryCallback;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreCenterActivity extends BaseActivity<StoreCenterContract$Presenter> implements
    SummaryCallback, MessageHandler.MessageCallback, EMMessageListener {

  @BindView(R.id.tv_selling)
  public HtmlTextView tv_selling;

  @BindView(R.id.tv_earnings_today)
  public HtmlTextView tv_earnings_today;
  @BindView(R.id.tv_settlement_last_month)
  public HtmlTextView tv_settlement_last_month;

  @BindView(R.id.tv_forecast_last_month)
  public HtmlTextView tv_forecast_last_month;

  @BindView(R.id.tv_forecast_month)
  public HtmlTextView tv_forecast_month;

  @BindView(R.id.tv_balance)
  public HtmlTextView tv_balance;

  @BindView(R.id.rating_bar)
  public RatingBar rating_bar;

  @BindView(R.id.tv_score)
  public TextView tv_score;

  @BindView(R.id.tv_evaluation_all)
  public TextView tv_evaluation_all;

  @BindView(R.id.tv_evaluation_good)
  public TextView tv_evaluation_good;

  @BindView(R.id.tv_evaluation_low)
  public TextView tv_evaluation_low;

  @BindView(R.id.tv_evaluation_medium)
  public TextView tv_evaluation_medium;

  @BindView(R.id.tv_count_install)
  public TextView tv_count_install;

  @BindView(R.id.tv_count_done)
  public TextView tv_count_done;

  @BindView(R.id.list_view)
  public RecyclerView list_view;

  @BindView(R.id.logo)
  public ImageView logo;

  @BindView(R.id.tv_name)
  public TextView tv_name;

  /**
   * Taken from the last successful summary and passed as an extra to the order list; it stays 0
   * until a summary arrives.
   */
  public int installCount = 0;

  public int doneCount = 0;

  public ConversationsAdapter conversationsAdapter;

  /**
   * True only between the listener being added in initData and being removed in release.
   */
  private boolean messageListenerAdded = false;

  /**
   * Set in onCreateOptionsMenu, so it may still be null when initData runs; hence the null check
   * there.
   */
  @Nullable
  public BadgeActionProvider badgeProvider;

  @Override
  public void onMyShop(@Nullable Throwable e, @Nullable ShopEntity entity) {
    // Only a successful load with an entity updates the header. hideState runs in every case, so
    // the loading indicator is cleared even after an error.
    if (null == e && null != entity) {
      GlideEngine.getInstance()
          .loadImageOrPlaceholder(thisActivity(), entity.logo, logo, R.mipmap.ic_share_dialog);

      tv_name.setText(entity.name);
    }
    hideState();
  }

  @Override
  public void bindListeners() {
    // Opens the chat for the tapped conversation. It passes the conversation id as userId and the
    // chat type derived from the conversation type.
    conversationsAdapter.setOnItemClickListener((adapter, holder, view) -> {
      int adapterPosition = holder.getAdapterPosition();
      EMConversation conversation = ((ConversationsAdapter) adapter).getItem(adapterPosition);
      EMConversation.EMConversationType type = conversation.getType();
      Intent intent = new Intent(holder.getContext(), IMChatActivity.class);
      intent.putExtra("userId", conversation.conversationId());
      intent.putExtra("chatType", EaseCommonUtils.getChatType(type));
      ActivityUtils.startActivity(thisActivity(), intent);
    });
  }

  @Override
  public void release() {
    super.release();
    // Removal is guarded by whether initData added the listener, so the add and the remove stay
    // paired.
    if (messageListenerAdded) {
      EMClient.getInstance()
          .chatManager()
          .removeMessageListener(thisActivity());
      messageListenerAdded = false;
    }
  }

  @Override
  public void initView() {

    // Created here and attached to list_view in initData; onConversations fills it.
    conversationsAdapter = new ConversationsAdapter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The codes match those used in onClick: 301 is set for ShopEditActivity, so the shop reloads,
    // and 302 is set for MotorNewestActivity, so the summary reloads. The reload runs whatever the
    // resultCode is.
    switch (requestCode) {
      case 301: {
        showState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1001);
        break;
      }
      case 302: {
        showState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1002);
        break;
      }
      default:
        break;
    }
  }

  @OnClick({
      R.id.logo, R.id.tv_name, R.id.btn_settled, R.id.id_store_center_activity_3, R.id.id_store_center_activity_2, R.id.id_store_center_activity_6, R.id.id_store_center_activity_5, R.id.id_store_center_activity_4
  })
  public void onClick(View v) {
    // The logo and the name both open the shop editor for a result, and the two earnings ids both
    // open EarningsActivity.
    switch (v.getId()) {
      case R.id.btn_settled: {
        ActivityUtils.startActivity(thisActivity(), CashOutRecordsActivity.class);
        break;
      }
      case R.id.logo:
      case R.id.tv_name: {
        ActivityUtils.startActivityForResult(thisActivity(), ShopEditActivity.class,
            301);
        break;
      }
      case R.id.id_store_center_activity_2:
      case R.id.id_store_center_activity_3: {
        ActivityUtils.startActivity(thisActivity(), EarningsActivity.class);
        break;
      }
      case R.id.id_store_center_activity_4: {
        ActivityUtils.startActivityForResult(thisActivity(),
            MotorNewestActivity.class,
            302);
        break;
      }
      // The DONE and INSTALL cases differ only in the status extra; both also pass the current
      // counts for the install and done orders.
      case R.id.id_store_center_activity_5: {
        Intent intent = new Intent(thisActivity(), OrderListActivity.class);
        intent.putExtra("status", StoreOrderStatus.DONE.status);
        intent.putExtra("install", installCount);
        intent.putExtra("done", doneCount);
        ActivityUtils.startActivity(thisActivity(), intent);
        break;
      }
      case R.id.id_store_center_activity_6: {
        Intent intent = new Intent(thisActivity(), OrderListActivity.class);
        intent.putExtra("status", StoreOrderStatus.INSTALL.status);
        intent.putExtra("install", installCount);
        intent.putExtra("done", doneCount);
        ActivityUtils.startActivity(thisActivity(), intent);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Clearing first keeps a repeated call from inflating the menu items a second time.
    menu.clear();

    getMenuInflater().inflate(R.menu.menu_store_center_activity, menu);

    MenuItem item = menu.findItem(R.id.action_message);

    // Kept so the message badge count can be set later; the cast relies on the action_message item
    // declaring a BadgeActionProvider.
    badgeProvider = (BadgeActionProvider) MenuItemCompat
        .getActionProvider(item);

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onMessageDelivered(List<EMMessage> list) {
    // Sending 1003 makes the presenter call run on the handler's thread, not inside this SDK
    // callback, and reloads the conversation list.
    mHandler.sendEmptyMessage(1003);
  }

  @Override
  public void onMessageReceived(List<EMMessage> list) {
    mHandler.sendEmptyMessage(1003);
  }

  @Override
  @Nullable
  public StoreCenterContract$Presenter createPresenter() {
    // The handler callback is set here, so the messages queued in initData reach handleMessage.
    mHandler.setCallback(thisActivity());
    return new StoreCenterPresenterImpl(thisActivity());
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    list_view.setAdapter(conversationsAdapter);
    if (null != badgeProvider) {
      badgeProvider.setCount(0);
    }

    // The listener is added only for a logged-in chat user, and the flag records this so that
    // release removes it exactly when it was added.
    if (UserHelper.getInstance()
        .isChatLoggedIn()) {
      EMClient.getInstance()
          .chatManager()
          .addMessageListener(thisActivity());
      messageListenerAdded = true;
    }

    // Three loads are queued with one loading state, and each result handler calls hideState. The
    // indicator is therefore cleared when the first of the three responses arrives.
    showState(BaseView.State.DOING, R.string.loading);
    mHandler.sendEmptyMessage(1001);
    mHandler.sendEmptyMessage(1002);
    mHandler.sendEmptyMessage(1003);
  }

  @Override
  public void handleMessage(int msgWhat, Message msg) {
    switch (msgWhat) {
      case 1001: {
        mPresenter.loadMyShop();
        break;
      }
      case 1002: {
        mPresenter.loadSummary();
        break;
      }
      case 1003: {
        // Conversations are loaded for the current user's id, which is read again each time 1003
        // is handled.
        mPresenter.loadConversations(UserHelper.getInstance()
            .getUser()
            .getUserId());
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void onSummary(@Nullable Throwable e, @Nullable SummaryDetails summary) {
    // On an error nothing is updated and only the loading state is cleared.
    if (null == e) {
      if (null == summary) {
        // A null summary without an error is treated as a default SummaryDetails, so the fields
        // show default values instead of stale ones.
        summary = new SummaryDetails();
      }
      tv_balance.setHtml(
          getString(R.string.html2_RMB_s, NumberUtils.formatDecimal(summary.balance)));
      tv_forecast_month.setHtml(getString(R.string.html2_RMB_s,
          NumberUtils.formatDecimal(summary.forecastMonth)));
      tv_earnings_today.setHtml(getString(R.string.html2_RMB_s,
          NumberUtils.formatDecimal(summary.earningsToday)));

      tv_settlement_last_month.setHtml(getString(R.string.html_settlement_last_month,
          getString(R.string.html_RMB_s,
              NumberUtils.formatDecimal(summary.settlementLastMonth))));
      tv_forecast_last_month.setHtml(getString(R.string.html_forecast_last_month,
          getString(R.string.html_RMB_s,
              NumberUtils.formatDecimal(summary.forecastLastMonth))));
      // Same capping as the store list: above 5 shows 5, and 0 or below leaves the score text
      // empty.
      float score = Math.min(summary.score, 5.f);
      rating_bar.setRating(score);
      tv_score.setText(score > 0 ? String.valueOf(score) : "");

      tv_evaluation_all.setText(getString(R.string.tv_evaluation_all_text, summary.evaluation_all));
      tv_evaluation_good.setText(
          getString(R.string.number_d, "好评", summary.evaluation_good));
      tv_evaluation_medium.setText(
          getString(R.string.number_d, "中评", summary.evaluation_medium));
      tv_evaluation_low.setText(
          getString(R.string.number_d, "差评", summary.evaluation_low));

      // Saved so that the order list opened from onClick gets the counts from this summary.
      int install = summary.install;
      installCount = install;
      int done = summary.done;
      doneCount = done;
      tv_count_install.setText(getString(R.string.tv_label_text, install));
      tv_count_done.setText(getString(R.string.tv_label_text, summary.done));

      tv_selling.setHtml(getString(R.string.html_current_sales_sources, summary.selling));
    }

    hideState();
  }

  @Override
  public void onConversations(@Nullable Throwable e, @Nullable Map<String, EMConversation> map) {
    // Cleared before the error check, so a failed load still removes the loading indicator.
    hideState();

    if (null == e) {
      // The map values are copied into a new list for the adapter, and a null or empty map clears
      // it. On an error the adapter keeps its old contents.
      if (!CollectionUtils.isEmpty(map)) {
        List<EMConversation> list = new ArrayList<>(map.size());
        list.addAll(map.values());
        conversationsAdapter.setData(list);
      } else {
        conversationsAdapter.clear();
      }
      conversationsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public int layoutResId() {
    return R.layout.activity_store_center;
  }

  @Override
  public void onGroupMessageRead(List<EMGroupReadAck> list) {
    // Group read acknowledgements are left to the interface default. The other message events
    // below, apart from received and delivered, are ignored.
    EMMessageListener.super.onGroupMessageRead(list);
  }

  @Override
  public void onMessageRead(List<EMMessage> list) {
  }

  @Override
  public void onMessageChanged(EMMessage message, Object change) {
  }

  @Override
  public void onCmdMessageReceived(List<EMMessage> list) {
  }

  @Override
  public void onMessageRecalled(List<EMMessage> list) {
  }

  @Override
  public void onReadAckForGroupMessageUpdated() {
    EMMessageListener.super.onReadAckForGroupMessageUpdated();
  }

  /**
   * Returns this with its concrete type, so one object serves as context, handler callback,
   * message listener and presenter view.
   */
  @NonNull
  @Override
  public StoreCenterActivity thisActivity() {
    return this;
  }
}
