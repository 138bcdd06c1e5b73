/*
 * Shows one order's details. loadData takes the order number from the intent's "data" extra and
 * asks the presenter for the order and its express records, and the onOrderUpdated and
 * onExpressesLoaded callbacks fill the screen. The order status sets the labels and enabled state
 * of two action buttons, which paid blocks are visible and which countdown runs on tv_count_down.
 * onClick maps the same status to an action. Payment runs through onOrderAction, onPaymentDetails,
 * an OrderPayDialog and PayActivity, and a successful cancel or receipt confirmation, or a return
 * from request codes 301 or 800, reloads the order.
 */
package com.pellalix.eju.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.app.util.DateTimeType;
import com.easemob.helpdesk.ui.ChatActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.bean.ReceiveMode;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.OrderPayDialog;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.evaluation.mall.EvaluateActivity;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.pay.PayActivity;
import com.pellalix.eju.widget.HtmlTextView;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.DecimalUtils;
import app.util.NumberUtils;
import app.helpdesk.ChatInfoFactory;
import app.mvp.callback.order.OrderCallback;

import java.util.List;

/**
 * The presenter built in createPresenter reports each request's outcome back through the
 * OrderCallback methods below.
 */
public class DetailsActivity extends BaseActivity<DetailsContract$Presenter> implements OrderCallback {


    /**
     * Read once in loadData. Reloads, cancelling, receipt confirmation and the express screen use
     * it, while the pay and evaluate screens pass order.orderId instead.
     */
    public String orderNo;

    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_count_down)
    public TextView tv_count_down;
    @BindView(android.R.id.button1)
    public Button button1;
    @BindView(android.R.id.button2)
    public Button button2;

    @BindView(R.id.tv_order_number)
    public TextView tv_order_number;
    @BindView(R.id.tv_create_time)
    public TextView tv_create_time;

    @BindView(R.id.tv_express)
    public TextView tv_express;
    @BindView(R.id.btn_express)
    public TextView btn_express;
    @BindView(R.id.list_goods)
    public RecyclerView list_goods;
    /**
     * Created in initView; bindListeners dereferences it, so initView has to run first.
     */
    public CartAdapter cartAdapter;

    @BindView(R.id.ll_express)
    public ViewGroup ll_express;
    @BindView(R.id.ll_pay_points)
    public ViewGroup ll_pay_points;
    @BindView(R.id.tv_points)
    public TextView tv_points;
    @BindView(R.id.ll_pay_amount)
    public ViewGroup ll_pay_amount;
    @BindView(R.id.tv_amount)
    public HtmlTextView tv_amount;
    @BindView(R.id.tv_total)
    public HtmlTextView tv_total;


    @BindView(R.id.ll_vip_discounts)
    public ViewGroup ll_vip_discounts;
    @BindView(R.id.tv_subsidy)
    public HtmlTextView tv_subsidy;
    @BindView(R.id.ll_vip_bonus_points)
    public ViewGroup ll_vip_bonus_points;
    @BindView(R.id.tv_bonus_points)
    public TextView tv_bonus_points;

    /**
     * Null until the first successful onOrderUpdated and replaced on every later one. onClick does
     * nothing while it is null.
     */
    @Nullable
    public OrderEntity order;

    // 当前倒计时任务，重新加载订单时取消
    @Nullable
    private Runnable countDownTask;

    @Override
    public int layoutResId() {
        return R.layout.activity_details;
    }

    @NonNull
    @Override
    public DetailsActivity thisActivity() {
        return this;
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        cartAdapter = new CartAdapter();
        list_goods.setAdapter(cartAdapter);
    }

    @Override
    public void bindListeners() {
        // The tapped row's goodsId goes to the goods details screen as the "id" extra.
        cartAdapter.setOnItemClickListener((adapter, holder, view) -> {
            CartInfo cart = cartAdapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(thisActivity(), GoodsDetailsActivity.class);
            intent.putExtra("id", cart.goodsId);
            ActivityUtils.startActivity(thisActivity(), intent);
        });
    }

    @Nullable
    @Override
    public DetailsContract$Presenter createPresenter() {
        return new DetailsPresenterImpl(thisActivity());
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // This loading state is cleared by hideState in onOrderUpdated, whether or not the load
        // succeeded.
        showState(BaseView.State.DOING, R.string.loading);
        orderNo = getIntent().getStringExtra("data");
        // Both requests start together and their results arrive independently. onExpressesLoaded
        // does not touch the loading state.
        presenter.loadOrder(orderNo);
        presenter.loadExpress(orderNo);
    }


    /**
     * Called only for orders awaiting payment, where the express, paid-points and paid-amount
     * blocks are hidden.
     */
    public final void hidePayInfo(@NonNull OrderEntity order) {
        ll_express.setVisibility(View.GONE);
        ll_pay_points.setVisibility(View.GONE);
        ll_pay_amount.setVisibility(View.GONE);
    }

    /**
     * This also hides tv_count_down. For RECEIVE it therefore has to run before
     * updateReceiveCountDown, which shows the view again.
     */
    public final void showPayInfo(@NonNull OrderEntity order) {
        ll_express.setVisibility(View.VISIBLE);
        ll_pay_points.setVisibility(View.VISIBLE);
        tv_points.setText(String.valueOf(order.points));
        ll_pay_amount.setVisibility(View.VISIBLE);
        tv_amount.setHtml(getString(R.string.price_format, NumberUtils.formatDecimal(order.amount)));
        tv_count_down.setVisibility(View.GONE);
    }

    /**
     * Redraws once a second by posting itself again while the order is still PAY and time remains.
     * Every tick reuses the captured order, so the chain stops only when time runs out or
     * onOrderUpdated removes the pending task.
     */
    public final void updatePayCountDown(@NonNull OrderEntity order) {
        if (order.status == OrderStatus.PAY.status) {
            long secondTick;
            // 下单后 1 小时内需完成支付
            secondTick = 60 * 60 - (DateUtils.now().getTime() - DateUtils.parse2(order.createTime, DateTimeType.ALL.getPattern()).getTime()) / 1000;
            // Elapsed milliseconds are divided by 1000 to give seconds. For an order created 600 s
            // ago, secondTick is 3600 - 600 = 3000, which shows 50 minutes 0 seconds.
            if (secondTick > 0) {
                tv_count_down.setVisibility(View.VISIBLE);
                long minute = secondTick / 60;
                long second = secondTick % 60;
                tv_count_down.setText(String.format("支付倒计时：%s分%s秒", minute, second));
                // Each tick stores its new runnable here, so removeCallbacks in onOrderUpdated
                // always targets the pending one.
                countDownTask = () -> updatePayCountDown(order);
                tv_count_down.postDelayed(countDownTask, 1000);
            } else {
                tv_count_down.setVisibility(View.GONE);
                // Once the hour has passed, the pay button is disabled instead of being hidden.
                button1.setEnabled(false);
            }
        } else {
            tv_count_down.setVisibility(View.GONE);
        }
    }

    /**
     * Works like updatePayCountDown but measures from deliveryTime, and the text shifts to finer
     * units as the deadline nears.
     */
    public final void updateReceiveCountDown(@NonNull OrderEntity order) {
        if (order.status == OrderStatus.RECEIVE.status) {
            long secondTick;
            // 发货后 15 天自动确认收货
            secondTick = 15 * 24 * 60 * 60 - (DateUtils.now().getTime() - DateUtils.parse2(order.deliveryTime, DateTimeType.ALL.getPattern()).getTime()) / 1000;
            if (secondTick > 0) {
                tv_count_down.setVisibility(View.VISIBLE);
                // Example: 90061 s gives day 1 and hour (90061 % 86400) / 3600 = 1, shown as days
                // and hours. 5400 s gives day 0 and hour 1, so minutes (5400 % 3600) / 60 = 30 are
                // shown. Below one hour, minutes and seconds are shown.
                long day = secondTick / (24 * 60 * 60);
                long hour = (secondTick % (24 * 60 * 60)) / (60 * 60);
                if (day > 0) {
                    tv_count_down.setText(String.format("还剩%s天%s时自动确认", day, hour));
                } else if (hour > 0) {
                    long minute = (secondTick % (60 * 60)) / 60;
                    tv_count_down.setText(String.format("还剩%s时%s分自动确认", hour, minute));
                } else {
                    long minute = (secondTick % (60 * 60)) / 60;
                    long second = secondTick % 60;
                    tv_count_down.setText(String.format("还剩%s分%s秒自动确认", minute, second));
                }
                countDownTask = () -> updateReceiveCountDown(order);
                tv_count_down.postDelayed(countDownTask, 1000);
            } else {
                tv_count_down.setVisibility(View.GONE);
                // After the 15 days end, the confirm-receipt button is disabled.
                button1.setEnabled(false);
            }
        } else {
            tv_count_down.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderUpdated(@Nullable Throwable error, @Nullable OrderEntity order) {
        if (error == null && order != null) {
            // Cancels the previous countdown before a new one can start, so two chains never tick
            // on the same view.
            tv_count_down.removeCallbacks(countDownTask);
            this.order = order;
            OrderStatus status = OrderStatus.valueOf(order.status);
            // The vip tier is set before the new data and notifyDataSetChanged, so every row binds
            // with the order's tier.
            cartAdapter.setVip(order.isVip());
            cartAdapter.setData(order.goods);
            cartAdapter.notifyDataSetChanged();
            tv_order_number.setText(order.orderId);
            tv_create_time.setText(DateUtils.reformat(order.createTime, "yyyy年M月d日  HH：mm：ss"));
            tv_status.setText(status.name(thisActivity()));
            // Each branch sets visibility, text and enabled state for both buttons, because a
            // reload can move the order from one status to another. onClick switches on the same
            // statuses.
            switch (status) {
                case PAY:
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    button1.setText("去支付");
                    button2.setText("取消订单");
                    button1.setEnabled(true);
                    button2.setEnabled(true);

                    // Nothing has been paid yet, so the paid blocks stay hidden and only the pay
                    // countdown runs.
                    hidePayInfo(order);
                    updatePayCountDown(order);
                    break;
                case SHIPMENT:
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    button1.setText("提醒发货");
                    button2.setText("取消订单");
                    button1.setEnabled(true);
                    button2.setEnabled(true);

                    showPayInfo(order);
                    break;
                case RECEIVE:
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    button1.setText("确认收货");
                    button2.setText("取消订单");
                    button1.setEnabled(true);
                    button2.setEnabled(true);

                    showPayInfo(order);
                    updateReceiveCountDown(order);
                    break;
                case EVALUATION:
                    button2.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);
                    button1.setText("待评价");
                    button1.setEnabled(true);

                    showPayInfo(order);
                    break;
                case DONE:
                    button2.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);
                    OrderType type = OrderType.valueOf(order.type);
                    // Mall orders offer a return contact, which onClick opens as a help-desk chat.
                    // Other types only show a different label.
                    if (type == OrderType.MALL) button1.setText("联系退货");
                    else button1.setText("确认完成");
                    button1.setEnabled(true);

                    showPayInfo(order);
                    break;
                case CANCEL:
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.VISIBLE);
                    button2.setText("已取消");
                    button2.setEnabled(false);

                    showPayInfo(order);
                    break;
                case REFUND:
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.VISIBLE);
                    button2.setText("已退款");
                    button2.setEnabled(false);

                    showPayInfo(order);
                    break;
            }

            // The total is shown for every status, outside the switch.
            tv_total.setHtml(getString(R.string.price_format, NumberUtils.formatDecimal(order.total)));

            // Discount and bonus-point blocks appear only for vip orders and are hidden otherwise,
            // so a reload clears stale values.
            if (order.isVip()) {

                ll_vip_discounts.setVisibility(View.VISIBLE);
                tv_subsidy.setHtml(getString(R.string.price_format, NumberUtils.formatDecimal(order.discounts)));

                ll_vip_bonus_points.setVisibility(View.VISIBLE);
                tv_bonus_points.setText(String.valueOf(order.bonusPoints));
            } else {
                ll_vip_bonus_points.setVisibility(View.GONE);
                ll_vip_discounts.setVisibility(View.GONE);
            }
        }
        hideState();
    }

    @Override
    public void onExpressesLoaded(@Nullable Throwable error, @Nullable List<ExpressEntity> data) {
        if (error == null && !CollectionUtils.isEmpty(data)) {
            ExpressEntity entity = data.get(0);
            tv_express.setText(entity.express);
            btn_express.setVisibility(View.VISIBLE);
        } else {
            btn_express.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderAction(@Nullable Throwable error, @NonNull OrderEntity order, int cancelReturn) {
        if (error == null) {
            CountObservable.getInstance().setCount(CountObservable.CountTag.POINTS, cancelReturn);
        }
        presenter.loadPaymentDetails(order);
    }

    /**
     * Set in onPaymentDetails and read in onActivityResult for request code 800, to decide whether
     * the bonus dialog comes before the reload.
     */
    public boolean hasBonusPoints = false;

    @Override
    public void onPaymentDetails(@Nullable Throwable error, @Nullable PaymentDetails details, @NonNull OrderEntity order) {
        PaymentDetails result;
        if (error == null && details != null) {
            result = details;
            for (CartEntity entity : order.goods) {
                result.count += entity.count;
            }
        } else {
            result = new PaymentDetails();
            for (CartEntity entity : order.goods) {
                result.count = result.count + entity.count;
                result.total = DecimalUtils.add2(result.total, DecimalUtils.multiply2(entity.price, entity.count));
                // An item adds to either the discounts or the bonus points, never both, depending
                // on whether vipSetting is 2.
                if (entity.vipSetting != 2) {
                    result.discounts = DecimalUtils.add2(result.discounts, DecimalUtils.multiply2(entity.getSubsidy(), entity.count));
                } else {
                    result.bonusPoints += (entity.bonusPoints * entity.count);
                }
            }
        }

        // True only when the current user is vip and the result carries positive bonus points.
        hasBonusPoints = UserHelper.getInstance().getUser().isVip() && result.bonusPoints > 0;

        // Clears the loading state that onClick showed before the points request.
        hideState();


        // 弹出订单支付对话框
        String orderId = order.orderId;
        OrderPayDialog payDialog = new OrderPayDialog(thisActivity());
        // Reads the points and cash the user chose, then opens PayActivity with request code 800,
        // which onActivityResult handles.
        payDialog.setListener((dialog, which) -> {
            OrderPayDialog myDialog = (OrderPayDialog) dialog;
            long points = myDialog.getUsedPoints();
            double amount = myDialog.getCashAmount();
            myDialog.dismiss();

            Intent intent = new Intent(thisActivity(), PayActivity.class);
            intent.putExtra("data", orderId);
            intent.putExtra("points", points);
            intent.putExtra("amount", amount);
            ActivityUtils.startActivityForResult(thisActivity(), intent, 800);

        }).bindPaymentDetails(result, order.expressFee, order.serviceFee);
    }

    @Override
    public void onOrderCanceled(@Nullable Throwable error, @Nullable Boolean result) {
        if (error == null) {
            presenter.loadOrder(orderNo);
        } else {
            hideState();
        }
    }

    @Override
    public void onReceiptConfirmed(@Nullable Throwable error, @Nullable Boolean result) {
        // Same handling as onOrderCanceled: reload on success, clear the loading state on failure.
        if (error == null) {
            presenter.loadOrder(orderNo);
        } else {
            hideState();
        }
    }

    @OnClick({R.id.btn_express, android.R.id.button1, android.R.id.button2})
    public void onClick(View view) {
        if (order == null) return;
        Intent intent;
        switch (view.getId()) {

            case R.id.btn_express:
                intent = new Intent(thisActivity(), ExpressActivity.class);
                intent.putExtra("data", orderNo);
                // Request code 301 makes onActivityResult reload the order and its express data,
                // whatever the result code.
                ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
                break;
            case android.R.id.button1:
                OrderStatus status = OrderStatus.valueOf(order.status);
                switch (status) {
                    case PAY:
                        // Any item whose status is 1 stops payment with a toast naming that item,
                        // before any request starts.
                        for (CartEntity entity : order.goods) {
                            if (entity.status == 1) {
                                showToast(String.format("%s过期不存在", entity.title));
                                return;
                            }
                        }
                        showState(BaseView.State.DOING, R.string.loading);
                        // The loading state shown here is cleared later in onPaymentDetails.
                        presenter.loadPoints(order);
                        break;
                    case SHIPMENT:
                        // Only mall orders open the help-desk chat, with the order info under
                        // "kefu_zixun". Other types do nothing.
                        if (OrderType.valueOf(order.type) == OrderType.MALL) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("kefu_zixun", ChatInfoFactory.createOrderInfo(thisActivity(), order));
                            intent = new IntentBuilder(thisActivity())
                                    .setServiceIMNumber("kefuchannelimid_000001")
                                    .setTargetClass(ChatActivity.class)
                                    .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                                    .setShowUserNick(true)
                                    .setBundle(bundle)
                                    .build();
                            ActivityUtils.startActivity(thisActivity(), intent);
                        }
                        break;
                    case RECEIVE:
                        new MyDialog(thisActivity())
                                .setTitle("确认收货")
                                .setMessage("在您确认收货前，请仔细检查外包装以及货物是否破损、损坏。")
                                .setFirstButtonRes(R.string.cancel)
                                .setSecondButtonRes(R.string.confirm)
                                .setListener((dialog, which) -> {
                                    dialog.dismiss();
                                    // Receipt is confirmed only when the clicked id equals
                                    // R.id.negative. Any other click just closes the dialog.
                                    if (which == R.id.negative) {
                                        showState(BaseView.State.DOING, R.string.processing);
                                        presenter.confirmReceipt(orderNo);
                                    }
                                }).show();
                        break;
                    case EVALUATION:
                        intent = new Intent(thisActivity(), EvaluateActivity.class);
                        intent.putExtra("id", order.orderId);
                        intent.putExtra("data", order.goods);
                        // Store pickup orders also pass the store id and address to the evaluation
                        // screen.
                        if (order.getReceiveMode() == ReceiveMode.STORE) {
                            intent.putExtra("store", order.getReceiveId());
                            intent.putExtra("other", order.address);
                        }
                        ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
                        break;
                    case DONE:
                        if (OrderType.valueOf(order.type) == OrderType.MALL) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("kefu_zixun", ChatInfoFactory.createOrderInfo(thisActivity(), order));
                            intent = new IntentBuilder(thisActivity())
                                    .setServiceIMNumber("kefuchannelimid_000001")
                                    .setTargetClass(ChatActivity.class)
                                    .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                                    .setShowUserNick(true)
                                    .setBundle(bundle)
                                    .build();
                            ActivityUtils.startActivity(thisActivity(), intent);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case android.R.id.button2:
                // button2 is disabled for CANCEL and REFUND and hidden for EVALUATION and DONE. So
                // the else branch serves SHIPMENT and RECEIVE orders, which hand cancellation to
                // the help-desk chat.
                if (OrderStatus.valueOf(order.status) == OrderStatus.PAY) {
                    new MyDialog(thisActivity())
                            .setMessage("您确定要取消订单吗？")
                            .setMessageGravity(Gravity.CENTER)
                            .setFirstButtonRes(R.string.cancel)
                            .setSecondButtonRes(R.string.confirm)
                            .setListener((dialog, which) -> {
                                dialog.dismiss();
                                if (which == R.id.negative) {
                                    showState(BaseView.State.DOING, R.string.processing);
                                    presenter.cancelOrder(orderNo);
                                }
                            }).show();
                } else {
                    new MyDialog(thisActivity())
                            .setTitle("提示")
                            .setMessage("您申请的取消订单，将由售后专属客服与您对接办理，请您耐心等待")
                            .setFirstButtonRes(R.string.cancel)
                            .setSecondButtonText("继续")
                            .setListener((dialog, which) -> {
                                dialog.dismiss();
                                if (which == R.id.negative) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("kefu_zixun", ChatInfoFactory.createOrderInfo(thisActivity(), order));
                                    Intent chatIntent = new IntentBuilder(thisActivity())
                                            .setServiceIMNumber("kefuchannelimid_000001")
                                            .setTargetClass(ChatActivity.class)
                                            .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                                            .setShowUserNick(true)
                                            .setBundle(bundle)
                                            .build();
                                    ActivityUtils.startActivity(thisActivity(), chatIntent);
                                }
                            }).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301) {
            showState(BaseView.State.DOING, R.string.loading);
            presenter.loadOrder(orderNo);
            presenter.loadExpress(orderNo);
        } else if (requestCode == 800) {
            if (resultCode == Activity.RESULT_OK) {
                if (hasBonusPoints) {
                    new MyDialog(thisActivity())
                            .setMessage("恭喜您购买成功，平台所送购物奖励积分已经到您账户")
                            .setMessageGravity(Gravity.CENTER)
                            .setSecondButtonRes(R.string.got_it)
                            .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                                showState(BaseView.State.DOING, R.string.loading);
                                presenter.loadOrder(orderNo);
                                presenter.loadExpress(orderNo);
                            })
                            .show();
                } else {
                    showState(BaseView.State.DOING, R.string.loading);
                    presenter.loadOrder(orderNo);
                    presenter.loadExpress(orderNo);
                }
            }
        }
    }

}
