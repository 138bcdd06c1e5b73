/*
 * Drives the order confirmation screen. It reads the chosen goods from the launching intent, lets
 * the user choose home delivery or store pickup, and asks the presenter for points, an address or
 * store, service fees, shipping and payment totals, drawing each reply in the result callbacks.
 * Two shared objects carry the state: orderInfo collects what is submitted and passed to the
 * payment screen, and maintainInfo holds the inputs for the service-fee request. Loading starts in
 * initData with the points request, whose handler then requests payment details, while each
 * receive-mode switch resets the contact fields and starts an address or store lookup. A
 * successful submit opens the payment screen, and its result sends the user to the order list and
 * closes this screen.
 */
package com.pellalix.eju.order.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.R;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.MaintainInfo;
import com.pellalix.eju.bean.OrderInfo;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.bean.ReceiveMode;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.entity.ServiceFeeEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.order.OrderListActivity;
import com.pellalix.eju.pay.PayActivity;
import com.pellalix.eju.shop.StoreSelectActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.user.ReceiveAddressActivity;
import com.pellalix.eju.user.ReceiveAddressEditActivity;
import com.pellalix.eju.web.OpenVIPActivity;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.PaymentMixedView;
import com.pellalix.eju.widget.ProcessView;

import app.permission.PermissionUtils;
import app.util.DecimalUtils;
import app.util.NumberUtils;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.api.ConfigKeys;
import app.location.LocationService;
import app.pay.payment.PaymentCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 确认订单
 */
public class OrderActivity extends BaseActivity<OrderContract$Presenter> implements
        PaymentCallback, Observer {
    @BindView(R.id.rl_bottom) public ViewGroup rl_bottom;
    @BindView(R.id.switch_mode) public RadioGroup switch_mode;
    @BindView(R.id.tv_steps_title) public TextView tv_steps_title;
    @BindView(R.id.tv_steps_tips) public TextView tv_steps_tips;
    @BindView(R.id.process) public ProcessView process;
    @BindView(R.id.tv_contact_name) public TextView tv_contact_name;
    @BindView(R.id.tv_contact_phone) public TextView tv_contact_phone;
    @BindView(R.id.tv_address) public TextView tv_address;
    @BindView(R.id.tv_total_count) public TextView tv_total_count;
    @BindView(R.id.list_view) public RecyclerView list_view;
    @BindView(R.id.expand) public View expand;
    @BindView(R.id.tv_total_cost) public TextView tv_total_cost;
    @BindView(R.id.list_cost) public RecyclerView list_cost;
    @BindView(R.id.expand_cost) public View expand_cost;
    @BindView(R.id.ll_cost) public ViewGroup ll_cost;
    @BindView(R.id.divider_cost) public View divider_cost;
    @BindView(R.id.payment) public PaymentMixedView payment;
    @BindView(R.id.view_add) public View view_add;
    @BindView(R.id.tv_points) public TextView tv_points;
    @BindView(R.id.tv_amount) public HtmlTextView tv_amount;
    @BindView(R.id.tv_points_surplus) public TextView tv_points_surplus;
    @BindView(R.id.tv_vip_tips) public TextView tv_vip_tips;
    @BindView(R.id.tv_express) public TextView tv_express;
    /**
     * Filled across the whole flow: type, goods and model from the intent, receive mode and id
     * from the address step, throttle and nozzle per mode, points and amount from the payment
     * view, and the order id after submit.
     */
    @NonNull
    public final OrderInfo orderInfo = new OrderInfo();
    /**
     * Inputs for the service-fee lookup. Goods ids, model id and flags are set once in initData,
     * and storeId is reset each time a store is chosen.
     */
    @NonNull
    public final MaintainInfo maintainInfo = new MaintainInfo();
    /**
     * Created in initView because initListeners, initData and paymentDetailsResult all read it.
     */
    public OrderCartAdapter cartAdapter;
    public ServiceFeeListAdapter serviceFeeAdapter;
    /**
     * Set by paymentDetailsResult, and true only for a VIP user whose order earns bonus points. It
     * decides whether the payment-success path shows the reward dialog before leaving.
     */
    public boolean showRewardDialog = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_order;
    }

    @Nullable
    @Override
    public OrderContract$Presenter createPresenter() {
        return new OrderPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        cartAdapter = new OrderCartAdapter();
        serviceFeeAdapter = new ServiceFeeListAdapter();
    }

    @Override
    public void initListeners() {
        //商品数量变化回调
        cartAdapter.setOnItemCountChangeListener((item, count) -> {
            // A quantity change alters the totals, so payment details are always reloaded. The
            // order status request is sent only once an address or store has been chosen, that is,
            // when the receive id is above zero.
            setState(BaseView.State.DOING, R.string.loading);
            if (orderInfo.getReceiveId() > 0) {
                presenter.loadOrderStatus(orderInfo);
            }
            presenter.loadPaymentDetails(orderInfo);
        });
        payment.setOnChangeListener((status, points, amount) -> {
            // These two values are what stringResult later passes to the payment screen, so they
            // track the latest split chosen in the payment view. The plus sign shows only when
            // both are above zero, for example 200 points plus 15.00 in cash.
            orderInfo.points = points;
            orderInfo.amount = amount;
            //总商品数量
            tv_total_count.setText(String.format("共%s件商品", status.getGoodsCount()));
            //总服务数量
            tv_total_cost.setText(String.format("共%s项服务", status.getServiceCount()));
            //加号
            view_add.setVisibility(points > 0 && amount > 0 ? View.VISIBLE : View.GONE);
            //积分支付数量
            if (points > 0) {
                tv_points.setVisibility(View.VISIBLE);
                tv_points.setText(String.valueOf(points));
            } else {
                tv_points.setVisibility(View.GONE);
            }
            //现金支付金额
            if (amount > 0) {
                tv_amount.setVisibility(View.VISIBLE);
                tv_amount.setHtml(getString(R.string.html_RMB_s, NumberUtils.formatDecimal(amount)));
            } else {
                tv_amount.setVisibility(View.GONE);
            }
        });
        //收货方式切换
        switch_mode.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the store button, including -1 from a cleared group, is
            // treated as home delivery.
            if (checkedId == R.id.mode_store) {
                switchReceiveMode(ReceiveMode.STORE);
            } else {
                switchReceiveMode(ReceiveMode.HOME);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("确认订单");
        Intent intent = getIntent();
        // A missing type extra defaults to a mall order, and a missing vehicle extra leaves model
        // id 0 in both info objects.
        orderInfo.type = intent.getIntExtra("type", OrderType.MALL.getType());
        orderInfo.goods = intent.getParcelableArrayListExtra("data");
        orderInfo.modelId = maintainInfo.modelId = intent.getIntExtra("vehicle", 0);
        //按库存限制购买数量
        maintainInfo.goods = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orderInfo.goods)) {
            for (CartEntity cart : orderInfo.goods) {
                // Clamps each quantity to the stock and treats negative stock as zero. Count 5
                // with stock 3 becomes 3, and stock -2 gives count 0, which later blocks submit
                // with the out-of-stock toast.
                cart.count = Math.min(cart.count, Math.max(cart.stock, 0));
                maintainInfo.goods.add(cart.goodsId);
            }
        }
        // The throttle and nozzle flags stay in maintainInfo and are copied into orderInfo only
        // when store mode is chosen.
        maintainInfo.throttle = intent.getBooleanExtra("throttle", false);
        maintainInfo.nozzle = intent.getBooleanExtra("nozzle", false);
        //商品
        cartAdapter.setData(orderInfo.goods);
        list_view.setAdapter(cartAdapter);
        //服务项列表
        list_cost.setAdapter(serviceFeeAdapter);
        //积分
        setState(BaseView.State.DOING, R.string.loading);
        // Starts the loading chain: intResult stores the points and then requests payment details.
        presenter.loadUserPoints();
        //默认快递方式
        if (OrderType.MAINTAIN.getType() == orderInfo.type) {
            // Maintain orders default to store pickup and show the mode switch. Other types use
            // home delivery with the switch hidden.
            switch_mode.setVisibility(View.VISIBLE);
            // RadioGroup.check fires the change listener only when the checked id actually
            // changes, so the else branch calls switchReceiveMode directly and it runs once either
            // way. This relies on the listener from initListeners already being registered.
            if (R.id.mode_store != switch_mode.getCheckedRadioButtonId()) {
                switch_mode.check(R.id.mode_store);
            } else {
                switchReceiveMode(ReceiveMode.STORE);
            }
        } else {
            if (R.id.mode_home != switch_mode.getCheckedRadioButtonId()) {
                switch_mode.check(R.id.mode_home);
            } else {
                switchReceiveMode(ReceiveMode.HOME);
            }
            switch_mode.setVisibility(View.GONE);
        }
        // Registered so that a login or profile update refreshes the cart and payment details.
        // release removes it.
        UserHelper.getInstance().addObserver(thisActivity());
    }

    /**
     * 切换收货方式
     *
     * @param mode {@link ReceiveMode}
     */
    public final void switchReceiveMode(@NonNull ReceiveMode mode) {
        // Clears the contact and address text so nothing from the previous mode stays on screen
        // until a new address or store result arrives.
        setState(BaseView.State.DOING, R.string.loading);
        orderInfo.setReceiveMode(mode);
        tv_contact_name.setText(null);
        tv_contact_phone.setText(null);
        tv_address.setText(null);
        tv_express.setText("请选择收货地址");
        if (mode == ReceiveMode.STORE) {
            tv_steps_title.setText(R.string.tv_steps_title_text_2);
            tv_steps_tips.setText(R.string.tv_steps_tips_text_2);
            process.setSteps(getResources().getTextArray(R.array.array_order_activity_2));
            // Store pickup carries the throttle and nozzle flags from the intent into the order.
            orderInfo.throttle = maintainInfo.throttle;
            orderInfo.nozzle = maintainInfo.nozzle;
            //服务费用
            LatLng latLng = LocationService.getInstance().getLatLng();
            // With a cached position, nearby shops are requested at once. Otherwise a one-shot
            // location request starts if the permissions gathered from ConfigKeys are granted.
            if (latLng != null) {
                presenter.loadNearbyShops(latLng);
            } else {
                PermissionUtils.Builder builder = new PermissionUtils.Builder();
                builder.addPermissions(ConfigKeys.paramKeys);
                builder.addPermissions(ConfigKeys.urlKeys);
                builder.addPermissions(ConfigKeys.tagKeys);
                if (hasPermissions(builder.getPermissions())) {
                    // onReceiveLocation removes this observer after the first fix, so only one
                    // position triggers a shop lookup.
                    LocationService.getInstance().addObserver(thisActivity());
                    LocationService.getInstance().startLocating(thisActivity(), null);
                } else {
                    showToastRes(R.string.order_activity_show_toast_res);
                    // A null address reuses the no-address path, which in store mode opens the
                    // store picker so the user can choose by hand.
                    addressResult(null, 0, null);
                }
            }
        } else {
            tv_steps_title.setText(R.string.tv_steps_title_text);
            tv_steps_tips.setText(R.string.tv_steps_tips_text);
            process.setSteps(getResources().getTextArray(R.array.array_order_activity));
            //隐藏服务费用
            tv_total_cost.setVisibility(View.GONE);
            list_cost.setVisibility(View.GONE);
            ll_cost.setVisibility(View.GONE);
            divider_cost.setVisibility(View.GONE);
            // Home delivery drops the flags and zeroes the service cost and count in the payment
            // view, since service fees apply only to store pickup.
            orderInfo.throttle = false;
            orderInfo.nozzle = false;
            payment.setService(0, 0);
            //快递地址
            presenter.loadDefaultAddress();
        }
    }

    public void onReceiveLocation(@NonNull BDLocation location) {
        // Unregisters first so that later location updates do not repeat the shop lookup.
        LocationService.getInstance().deleteObserver(thisActivity());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        presenter.loadNearbyShops(latLng);
    }

    public void onUserStatusChanged(@NonNull UserHelper.Status status) {
        switch (status) {
            case LOGIN:
            case UPDATE:
                // LOGIN and UPDATE redraw the cart rows and reload payment details, because the
                // VIP status read in paymentDetailsResult may have changed. Other statuses are
                // ignored.
                cartAdapter.notifyDataSetChanged();
                //刷新支付
                presenter.loadPaymentDetails(orderInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //选择收货地址
            case 204:
                // Request 204 serves the store picker and both address screens. A valid Address
                // parcel is handled like a presenter address result, and its id becomes the
                // receive id.
                if (resultCode == RESULT_OK && data != null) {
                    int id = data.getIntExtra("id", 0);
                    Parcelable parcelable = data.getParcelableExtra("data");
                    if (parcelable instanceof Address) {
                        setState(BaseView.State.DOING, R.string.loading);
                        addressResult(null, id, (Address) parcelable);
                    }
                }
                break;
            case 800:
                // Request 800 is the payment screen. Success opens the order list on the shipment
                // status, after the reward dialog if one is due, and any other result opens it on
                // the pay status. Every path sets RESULT_OK and finishes this screen.
                if (resultCode == RESULT_OK) {
                    if (showRewardDialog) {
                        // The navigation sits in the dismiss listener, so it happens only after
                        // the user closes the dialog.
                        new MyDialog(thisActivity())
                                .setMessage("恭喜您购买成功，平台所送购物奖励积分已经到您账户")
                                .setMessageGravity(Gravity.CENTER)
                                .setSecondButtonRes(R.string.got_it)
                                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                                    Intent intent = new Intent(thisActivity(), OrderListActivity.class);
                                    intent.putExtra("status", OrderStatus.SHIPMENT.status);
                                    ActivityUtils.startActivity(thisActivity(), intent);
                                    setResult(RESULT_OK);
                                    thisActivity().finish();
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(thisActivity(), OrderListActivity.class);
                        intent.putExtra("status", OrderStatus.SHIPMENT.status);
                        ActivityUtils.startActivity(thisActivity(), intent);
                        setResult(RESULT_OK);
                        thisActivity().finish();
                    }
                } else {
                    Intent intent = new Intent(thisActivity(), OrderListActivity.class);
                    intent.putExtra("status", OrderStatus.PAY.status);
                    ActivityUtils.startActivity(thisActivity(), intent);
                    setResult(RESULT_OK);
                    thisActivity().finish();
                }
                break;
        }
    }

    @OnClick({R.id.tv_ship, R.id.expand, R.id.expand_cost, R.id.tv_open_vip, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ship:
                // The same button opens the store picker in store mode and the address list
                // otherwise, both under request 204.
                if (orderInfo.getReceiveMode() == ReceiveMode.STORE) {
                    ActivityUtils.startActivityForResult(thisActivity(), StoreSelectActivity.class, 204);
                } else {
                    Intent intent = new Intent(thisActivity(), ReceiveAddressActivity.class);
                    intent.putExtra("type", true);
                    ActivityUtils.startActivityForResult(thisActivity(), intent, 204);
                }
                break;
            case R.id.expand:
                // The rotation doubles as the collapse state. Starting from 0, the first tap sets
                // 90 and hides the goods list, and the next sets -90 and shows it again.
                if (expand.getRotation() <= 0) {
                    expand.setRotation(90);
                    list_view.setVisibility(View.GONE);
                } else {
                    expand.setRotation(-90);
                    list_view.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.expand_cost:
                // Same rotation toggle, applied to the service fee list.
                if (expand_cost.getRotation() <= 0) {
                    expand_cost.setRotation(90);
                    list_cost.setVisibility(View.GONE);
                } else {
                    expand_cost.setRotation(-90);
                    list_cost.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_open_vip:
                // Logged-out users go to login first, and after a login the UserHelper observer
                // refreshes payment details.
                if (UserHelper.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(thisActivity(), OpenVIPActivity.class);
                    intent.putExtra("title", "VIP办理");
                    intent.putExtra("url", "http://h5.example/vip/intro");
                    ActivityUtils.startActivity(thisActivity(), intent);
                } else {
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                }
                break;
            case R.id.tv_submit:
                //确保收货Id不为空
                if (orderInfo.getReceiveId() > 0) {
                    if (!CollectionUtils.isEmpty(orderInfo.goods)) {
                        for (CartEntity entity : orderInfo.goods) {
                            if (entity.count <= 0) {
                                showToast("没有库存，请重新选择商品");
                                return;
                            } else if (entity.status == 1) {
                                showToast(String.format("%s过期不存在", entity.title));
                                return;
                            }
                        }
                        setState(BaseView.State.DOING, R.string.loading);
                        presenter.submitOrder(orderInfo);
                    } else {
                        showToast("请选择商品");
                    }
                } else {
                    showToast(orderInfo.getReceiveMode() == ReceiveMode.STORE ? "请选择门店地址" : "请选择收货地址");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addressResult(@Nullable Throwable t, int id, @Nullable Address address) {
        // A non-null Throwable only clears the loading state and leaves the current address
        // untouched.
        if (t == null) {
            if (address != null) {
                //更新收货地址
                orderInfo.setReceiveId(id);
                tv_contact_name.setText(address.name());
                tv_contact_phone.setText(address.phone());
                tv_address.setText(address.address());
                //计算服务费用
                if (orderInfo.getReceiveMode() == ReceiveMode.STORE) {
                    maintainInfo.storeId = orderInfo.getReceiveId();
                    presenter.loadServiceFees(maintainInfo);
                }
                presenter.loadOrderStatus(orderInfo);
            } else {
                // With no address the user must pick one: the store picker in store mode, the
                // address editor otherwise, both returning through request 204.
                hideLoading();
                if (orderInfo.getReceiveMode() == ReceiveMode.STORE) {
                    //选择店铺
                    ActivityUtils.startActivityForResult(thisActivity(), StoreSelectActivity.class, 204);
                } else {
                    //如果没有收货地址，跳转添加页面
                    ActivityUtils.startActivityForResult(thisActivity(), ReceiveAddressEditActivity.class, 204);
                }
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void integerResult(@Nullable Throwable t, @Nullable Integer value) {
        if (t == null) {
            //更新运费
            if (value != null && value > 0) {
                payment.setExpress(value);
                tv_express.setText(String.format("快递(%s)", getString(R.string.tv_express_text, NumberUtils.formatDecimal(value))));
            } else {
                payment.setExpress(0);
                tv_express.setText(String.format("快递(%s)", "免邮"));
            }
        }
        hideLoading();
    }

    @Override
    public void feeListResult(@Nullable Throwable t, @Nullable List<ServiceFeeEntity> entities) {
        //服务项目
        int count = t == null ? (entities == null ? 0 : entities.size()) : 0;
        //服务项目总价
        double cost = 0;
        if (t == null && entities != null) {
            for (ServiceFeeEntity entity : entities) {
                // Prices are summed with DecimalUtils.add2 rather than plain double addition. Two
                // items at 12.5 and 30 give cost 42.5 and count 2.
                cost = DecimalUtils.add2(cost, entity.price);
            }
        }
        //维护费用
        if (!CollectionUtils.isEmpty(entities)) {
            divider_cost.setVisibility(View.VISIBLE);
            ll_cost.setVisibility(View.VISIBLE);
            list_cost.setVisibility(View.VISIBLE);
            tv_total_cost.setVisibility(View.VISIBLE);
        } else {
            tv_total_cost.setVisibility(View.GONE);
            list_cost.setVisibility(View.GONE);
            ll_cost.setVisibility(View.GONE);
            divider_cost.setVisibility(View.GONE);
        }
        // With no fees, or on error, the payment view receives a cost and count of 0.
        payment.setService(cost, count);
        //显示服务费用
        serviceFeeAdapter.setData(entities);
        serviceFeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void stringResult(@Nullable Throwable t, @Nullable String orderId) {
        // Loading ends in every case. Only a non-null order id opens the payment screen under
        // request 800, passing the points and cash split from the payment view.
        hideLoading();
        if (t == null && orderId != null) {
            orderInfo.orderId = orderId;
            //跳转支付页面
            Intent intent = new Intent(thisActivity(), PayActivity.class);
            intent.putExtra("data", orderInfo.orderId);
            intent.putExtra("points", orderInfo.points);
            intent.putExtra("amount", orderInfo.amount);
            ActivityUtils.startActivityForResult(this, intent, 800);
        }
    }

    @Override
    public void paymentDetailsResult(@Nullable Throwable t, @Nullable PaymentDetails pd) {
        // A server reply keeps its own totals, but every cart quantity is added to its count.
        if (t == null && pd != null) {
            for (CartEntity entity : cartAdapter.getData()) {
                pd.count = pd.count + entity.count;
            }
        } else {
            //自行计算
            pd = new PaymentDetails();
            for (CartEntity entity : cartAdapter.getData()) {
                pd.count = pd.count + entity.count;
                pd.total = DecimalUtils.add2(pd.total, DecimalUtils.multiply2(entity.price, entity.count));
                //平台赠送积分
                if (entity.vipSetting != 2) {
                    pd.discounts = DecimalUtils.add2(pd.discounts, DecimalUtils.multiply2(entity.getSubsidy(), entity.count));
                } else {
                    pd.bonusPoints = pd.bonusPoints + entity.bonusPoints * entity.count;
                }
            }
        }
        //判断是否VIP
        boolean isVip = UserHelper.getInstance().getUser().isVip();
        tv_vip_tips.setText(getString(R.string.mall_member_vip_tips, NumberUtils.formatDecimal(pd.discounts)));
        // VIP users pay total minus discounts (14 in that example) and do not see the VIP prompt
        // bar. Others pay the full total and see the discount they could get.
        rl_bottom.setVisibility(isVip ? View.GONE : View.VISIBLE);
        payment.setGoods(isVip ? DecimalUtils.subtract2(pd.total, pd.discounts) : pd.total, pd.count);
        // The detail labels are hidden when there is neither a discount nor bonus points.
        if (pd.discounts <= 0 && pd.bonusPoints <= 0) {
            payment.hideDetail();
        } else {
            payment.updateLabels(isVip, DecimalUtils.subtract2(pd.total, pd.discounts), pd.discounts, pd.bonusPoints);
        }
        payment.selectMode(0);
        // The reward dialog is only armed for VIP users, since non-VIP orders may still carry
        // bonus points they are not credited.
        showRewardDialog = isVip && pd.bonusPoints > 0;
        hideLoading();
    }

    @Override
    public void intResult(@Nullable Throwable t, int value) {
        if (t == null) {
            // Only a successful reply updates the shared points count, so on failure the text
            // shows the previously stored count. Payment details are reloaded either way,
            // continuing the chain started in initData.
            CountObservable.getInstance().setCount(CountObservable.CountTag.POINTS, value);
        }
        tv_points_surplus.setText(String.format("你有%s积分可用", CountObservable.getInstance().getCount(CountObservable.CountTag.POINTS)));
        //刷新支付
        presenter.loadPaymentDetails(orderInfo);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Both observed singletons report here, and the argument type tells them apart: a user
        // status comes from UserHelper, and a BDLocation comes from the location service.
        if (arg instanceof UserHelper.Status) {
            onUserStatusChanged((UserHelper.Status) arg);
        } else if (arg instanceof BDLocation) {
            onReceiveLocation((BDLocation) arg);
        }
    }

    @Override
    public void release() {
        super.release();
        // Removes this activity from both singletons so they stop calling it. The location
        // observer is removed here even if onReceiveLocation already did so.
        UserHelper.getInstance().deleteObserver(thisActivity());
        LocationService.getInstance().deleteObserver(thisActivity());
    }

    @NonNull
    @Override
    public OrderActivity thisActivity() {
        return this;
    }
}
