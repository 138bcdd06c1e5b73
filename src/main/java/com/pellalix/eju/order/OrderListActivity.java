/*
 * Shows the user's orders in a paged list filtered by status tabs, and routes each order's buttons
 * to tracking, payment, receipt confirmation, evaluation, cancellation or a customer-service chat.
 * Loading goes through the handler: message 1001 resets pageIndex to 1 and 1002 keeps it, and both
 * ask the presenter for the current status and page. onOrderStatusLoaded then fills the adapter
 * and advances pageIndex. Screens started with request code 301 reload the list when they return.
 * Payment chains loadPoints, onOrderAction, loadPaymentDetails and onPaymentDetails, then starts
 * the pay screen with code 800, whose result is handled using bonusEligible.
 */
package com.pellalix.eju.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.easemob.helpdesk.ui.ChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.bean.ReceiveMode;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.OrderPayDialog;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.evaluation.mall.EvaluateActivity;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.pay.PayActivity;
import com.pellalix.eju.shop.ShopDetailsActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.DecimalUtils;
import app.util.CollectionUtils;
import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.helpdesk.ChatInfoFactory;
import f.m.a.tabs.StyledTabSelectListener;
import app.mvp.callback.order.OrderStatusCallback;

import java.util.List;

/**
 * 订单列表
 *
 */
public class OrderListActivity extends BaseActivity<OrderListContract.Presenter> implements OrderStatusCallback, MessageHandler.Callback {
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    /**
     * Stays null until initView builds it; initData then attaches it to list_view.
     */
    public OrderListAdapter adapter;
    /**
     * Current filter; its ordinal doubles as the tab position because tabs are added in
     * OrderStatus.values() order.
     */
    @NonNull
    public OrderStatus status = OrderStatus.ALL;
    /**
     * Next page to request, counting from 1; message 1001 resets it and it grows only when a
     * non-empty page arrives.
     */
    public int pageIndex = 1;
    /**
     * True only when the user is VIP and the order yields bonus points; set in onPaymentDetails
     * and read when the pay result returns.
     */
    public boolean bonusEligible = false;

    @NonNull
    @Override
    public OrderListActivity thisActivity() {
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.my_order);
        list_view.setAdapter(adapter);
        // Reads the filter from the "status" extra, falling back to ALL's code; the matching tab
        // is selected later in onRefreshRequested.
        status = OrderStatus.valueOf(getIntent().getIntExtra("status", OrderStatus.ALL.status));
        showState(BaseView.State.DOING, R.string.loading);
        mPresenter.init();
    }

    @NonNull
    @Override
    public OrderListContract.Presenter createPresenter() {
        // The handler callback is wired before the presenter exists, so messages 1001 and 1002
        // reach handleMessage.
        mHandler.setCallback(thisActivity());
        return new OrderListPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        adapter = new OrderListAdapter();
        // Tabs are rebuilt in enum order and added unselected, which keeps the position-to-status
        // mapping in selectTab valid.
        tab_layout.removeAllTabs();
        for (OrderStatus orderStatus : OrderStatus.values()) {
            TabLayout.Tab tab = tab_layout.newTab().setCustomView(R.layout.activity_order_list_2).setText(orderStatus.name(thisActivity()));
            tab_layout.addTab(tab, false);
        }
    }

    @Override
    public void initListener() {
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(TabLayout.Tab tab, boolean fromUser) {
                // status follows every selection, but only a user tap clears the list and reloads
                // here; when fromUser is false nothing is loaded by this listener.
                status = OrderStatus.values()[tab.getPosition()];
                if (fromUser) {
                    showState(BaseView.State.DOING, R.string.loading);
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    mHandler.sendEmptyMessage(1001);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, holder, view) -> {
            // Clicks can also come from a CartAdapter, whose goods rows open goods details; order
            // rows are dispatched on the clicked view's id.
            if (adapter instanceof CartAdapter) {
                CartEntity entity = ((CartAdapter) adapter).getItem(holder.getAdapterPosition());
                Intent intent = new Intent(thisActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", entity.goodsId);
                ActivityUtils.startActivity(thisActivity(), intent);
            } else if (adapter instanceof OrderListAdapter) {
                OrderEntity order = ((OrderListAdapter) adapter).getItem(holder.getAdapterPosition());
                switch (view.getId()) {
                    // Opens tracking; code 301 makes the list reload on return.
                    case android.R.id.text2: {
                        Intent intent = new Intent(thisActivity(), ExpressActivity.class);
                        intent.putExtra("data", order.orderId);
                        ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
                        break;
                    }
                    // The primary button's meaning depends on the order's status.
                    case android.R.id.button1:
                        switch (OrderStatus.valueOf(order.status)) {
                            case PAY:
                                // An unpaid order with any goods of status 1 stops here with a
                                // message naming that item; otherwise loading points starts the
                                // pay chain.
                                for (CartEntity cartEntity : order.goods) {
                                    if (cartEntity.status == 1) {
                                        showMessage(String.format("%s过期不存在", cartEntity.title));
                                        return;
                                    }
                                }
                                showState(BaseView.State.DOING, R.string.loading);
                                mPresenter.loadPoints(order);
                                break;
                            case SHIPMENT:
                                // Only MALL orders open the chat, passing the order under
                                // "kefu_zixun"; other types do nothing.
                                OrderType orderType = OrderType.valueOf(order.type);
                                if (orderType == OrderType.MALL) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("kefu_zixun", ChatInfoFactory.createOrderInfo(thisActivity(), order));
                                    ActivityUtils.startActivity(thisActivity(), new IntentBuilder(thisActivity())
                                            .setServiceIMNumber("kefuchannelimid_000001").setTargetClass(ChatActivity.class)
                                            .setVisitorInfo(ChatInfoFactory.createVisitorInfo()).setShowUserNick(true).setBundle(bundle).build());
                                }
                                break;
                            case RECEIVE:
                                new MyDialog(thisActivity()).setTitle("确认收货").
                                        setMessage("在您确认收货前，请仔细检查外包装以及货物是否破损、损坏。")
                                        .setFirstButtonRes(R.string.negative).setSecondButtonRes(R.string.positive)
                                        .setListener((dialog, which) -> {
                                            dialog.dismiss();
                                            // Receipt is confirmed only when the dialog reports
                                            // R.id.negative; any other button just dismisses it.
                                            if (R.id.negative == which) {
                                                showState(BaseView.State.DOING, R.string.wallet_activity_set_state);
                                                mPresenter.confirmReceipt(order.orderId);
                                            }
                                        }).show();
                                break;
                            case EVALUATION: {
                                Intent intent = new Intent(thisActivity(), EvaluateActivity.class);
                                intent.putExtra("id", order.orderId);
                                intent.putExtra("data", order.goods);
                                // Store pickup orders also pass the store id and address.
                                if (order.getReceiveMode() == ReceiveMode.STORE) {
                                    intent.putExtra("store", order.getReceiveId());
                                    intent.putExtra("other", order.address);
                                }
                                ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
                                break;
                            }
                            case DONE:
                                OrderType orderType1 = OrderType.valueOf(order.type);
                                if (orderType1 == OrderType.MALL) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("kefu_zixun", ChatInfoFactory.createOrderInfo(thisActivity(), order));
                                    ActivityUtils.startActivity(thisActivity(), new IntentBuilder(thisActivity())
                                            .setServiceIMNumber("kefuchannelimid_000001").setTargetClass(ChatActivity.class)
                                            .setVisitorInfo(ChatInfoFactory.createVisitorInfo()).setShowUserNick(true).setBundle(bundle).build());
                                }
                                break;
                        }
                        break;
                    // For unpaid orders the secondary button cancels through the presenter after
                    // the dialog; for every other status the dialog leads to the chat instead.
                    case android.R.id.button2:
                        switch (OrderStatus.valueOf(order.status)) {
                            case PAY:
                                new MyDialog(thisActivity()).setMessage("您确定要取消订单吗？").setMessageGravity(Gravity.CENTER).
                                        setFirstButtonRes(R.string.negative).setSecondButtonRes(R.string.positive)
                                        .setListener((dialog, which) -> {
                                            dialog.dismiss();
                                            if (R.id.negative == which) {
                                                showState(BaseView.State.DOING, R.string.wallet_activity_set_state);
                                                mPresenter.cancelOrder(order.orderId);
                                            }
                                        }).show();
                                break;
                            default:
                                new MyDialog(thisActivity()).setTitle("提示").
                                        setMessage("您申请的取消订单，将由售后专属客服与您对接办理，请您耐心等待")
                                        .setFirstButtonRes(R.string.negative).setSecondButtonText("继续")
                                        .setListener((dialog, which) -> {
                                            dialog.dismiss();
                                            if (R.id.negative == which) {
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("kefu_zixun", ChatInfoFactory.createOrderInfo(thisActivity(), order));
                                                ActivityUtils.startActivity(thisActivity(), new IntentBuilder(thisActivity())
                                                        .setServiceIMNumber("kefuchannelimid_000001").setTargetClass(ChatActivity.class)
                                                        .setVisitorInfo(ChatInfoFactory.createVisitorInfo()).setShowUserNick(true).setBundle(bundle).build());
                                            }
                                        }).show();
                        }
                        break;
                    case android.R.id.button3: {
                        // The phone number travels in the view's tag, cast to String.
                        String phone = (String) view.getTag();
                        ActivityUtils.dial(thisActivity(), phone);
                        break;
                    }
                    // Opens the shop identified by the order's receive id.
                    case android.R.id.toggle: {
                        Intent intent = new Intent(thisActivity(), ShopDetailsActivity.class);
                        intent.putExtra("id", order.getReceiveId());
                        ActivityUtils.startActivity(thisActivity(), intent);
                        break;
                    }
                    // Any other view, including the row itself, opens order details with code 301.
                    default:
                        Intent intent = new Intent(thisActivity(), DetailsActivity.class);
                        intent.putExtra("data", order.orderId);
                        ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
                }
            }
        });
        // Pull-to-refresh reloads page 1 without the loading state; load-more shows it and
        // requests the current pageIndex.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            showState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1002);
        });
    }

    @Override
    public void onRefreshRequested() {
        hideState();
        // If the tab for status exists and is not selected, it is selected instead of loading
        // directly; a selected or missing tab leads to a direct page-1 load.
        TabLayout.Tab tab = tab_layout.getTabAt(status.ordinal());
        if (tab != null && !tab.isSelected()) {
            tab.select();
        } else {
            showState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onOrderCanceled(@Nullable Throwable e, @Nullable Boolean r) {
        // Success reloads page 1; on failure only the loading state is hidden and the list stays
        // as it was.
        if (e == null) {
            mHandler.sendEmptyMessage(1001);
        } else {
            hideState();
        }
    }

    @Override
    public void onReceiptConfirmed(@Nullable Throwable e, @Nullable Boolean r) {
        if (e == null) {
            // After a confirmed receipt the EVALUATION tab is selected.
            TabLayout.Tab tab = tab_layout.getTabAt(OrderStatus.EVALUATION.ordinal());
            tab.select();
        } else {
            hideState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 800 is the pay request: success selects SHIPMENT, after the reward dialog is dismissed
        // when bonusEligible; any other result reloads page 1.
        if (requestCode == 800) {
            if (resultCode == RESULT_OK) {  //支付成功
                if (bonusEligible) {
                    new MyDialog(thisActivity()).setMessage("恭喜您购买成功，平台所送购物奖励积分已经到您账户")
                            .setMessageGravity(Gravity.CENTER).setSecondButtonRes(R.string.got_it).
                            setOnDismissListener(dialog -> tab_layout.getTabAt(OrderStatus.SHIPMENT.ordinal()).select()).show();
                } else {
                    tab_layout.getTabAt(OrderStatus.SHIPMENT.ordinal()).select();
                }
            } else {
                showState(BaseView.State.DOING, R.string.loading);
                mHandler.sendEmptyMessage(1001);
            }
        } else if (requestCode == 301) {
            showState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            // With two pages loaded pageIndex is 3, so 1002 requests page 3 while 1001 requests
            // page 1.
            case 1001:
                pageIndex = 1;
                // fall through: a refresh reloads from the first page
            case 1002:
                mPresenter.loadOrders(status, pageIndex);
                break;
        }
    }

    @Override
    public void onOrderStatusLoaded(@Nullable Throwable e, @NonNull OrderStatus status, @Nullable List<OrderEntity> data) {
        if (e == null) {
            // On page 1 the old rows go first; count is taken before clear so the removal range is
            // right.
            if (pageIndex == 1) {
                int count = adapter.getRealCount();
                if (count > 0) {
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, count);
                }
            }
            // A non-empty page is appended and pageIndex advances: 10 rows plus 10 new inserts at
            // 10 to 19 and moves pageIndex from 2 to 3. An empty later page shows a hint; an error
            // leaves list and pageIndex unchanged, but state and refreshing are still reset.
            if (!CollectionUtils.isEmpty(data)) {
                int size = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(size, data.size());
                pageIndex = pageIndex + 1;
            } else if (pageIndex > 1) {
                showHint(R.string.wallet_activity_show_message);
            }
        }
        hideState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onOrderAction(@Nullable Throwable e, @NonNull OrderEntity order, int points) {
        if (e == null) {
            // Points are published only on success; payment details are loaded either way.
            CountObservable.getInstance().setCount(CountObservable.CountTag.POINTS, points);
        }
        mPresenter.loadPaymentDetails(order);
    }

    @Override
    public void onPaymentDetails(@Nullable Throwable e, @Nullable PaymentDetails details, @NonNull OrderEntity order) {
        // Without server details they are rebuilt from the goods: count sums quantities, total
        // sums price times count, vipSetting 2 items add bonusPoints times count, others add
        // subsidy times count to discounts. One item at 12.5, count 2, vipSetting 2, bonus 3 gives
        // count 2, total 25, bonusPoints 6.
        if (e != null || details == null) {
            details = new PaymentDetails();
            for (CartEntity entity : order.goods) {
                details.count += entity.count;
                details.total = DecimalUtils.add2(details.total, DecimalUtils.multiply2(entity.price, entity.count));
                if (entity.vipSetting == 2) {
                    details.bonusPoints += entity.bonusPoints * entity.count;
                } else {
                    details.discounts = DecimalUtils.add2(details.discounts, DecimalUtils.multiply2(entity.getSubsidy(), entity.count));
                }
            }
        } else {
            // With server details only count is filled, added onto the count the returned object
            // already holds.
            for (CartEntity entity : order.goods) {
                details.count += entity.count;
            }
        }
        // Decided before the pay screen starts so onActivityResult can choose whether to show the
        // reward dialog.
        bonusEligible = UserHelper.getInstance().getUser().isVip() && details.bonusPoints > 0;
        hideState();
        final String orderId = order.orderId;
        new OrderPayDialog(thisActivity()).setListener((dialog, which) -> {
            OrderPayDialog payDialog = (OrderPayDialog) dialog;
            // The points and cash chosen in the dialog go to the pay screen under "points" and
            // "amount", with result code 800.
            long points = payDialog.getUsedPoints();
            double money = payDialog.getCashAmount();
            dialog.dismiss();
            Intent intent = new Intent(thisActivity(), PayActivity.class);
            intent.putExtra("data", orderId);
            intent.putExtra("points", points);
            intent.putExtra("amount", money);
            ActivityUtils.startActivityForResult(thisActivity(), intent, 800);
        }).bindPaymentDetails(details, order.expressFee, order.serviceFee);
    }
}
