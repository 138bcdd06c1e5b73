/*
 * Shows the user's cart in a swipeable list and keeps a running total price and points for the
 * selected rows. The activity asks its presenter to load, update and delete cart items, and the
 * presenter answers through the CartStockCallback methods below. Each selection, quantity, spec or
 * delete event adjusts totalPrice and totalPoints step by step. Only the select-all box recomputes
 * them from every row. suppressSelectionEvents silences the select-all listener while code changes
 * the checkbox itself. Checkout passes the selected rows to the order screen, and a return from
 * that screen or from goods details reloads the cart.
 */
package com.pellalix.eju.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.MyApp;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.CartUpdate;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.entity.CartDetails;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.order.mall.OrderActivity;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.MiddleItemDecoration;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.contract.GoodsSpecDialog;
import app.callback2.CartStockCallback;
import app.util.DecimalUtils;
import app.util.CollectionUtils;
import app.util.NumberUtils;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;

import java.util.ArrayList;

public class CartActivity extends BaseActivity<CartContract$Presenter> implements CartStockCallback {
    @BindView(R.id.list_view)
    public SwipeRecyclerView list_view;
    @BindView(android.R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.tv_total)
    public HtmlTextView tv_total;
    @BindView(R.id.tv_points)
    public TextView tv_points;

    public CartListAdapter adapter;

    /**
     * While this is true the select-all listener does nothing, so a checkbox change made by code
     * does not reselect rows or reset the totals.
     */
    public boolean suppressSelectionEvents = false;//选择复位
    /**
     * These totals change only through the add and subtract steps in this class, and they use the
     * VIP or regular price according to the current user.
     */
    public double totalPrice = 0;//商品总价
    public long totalPoints = 0;//积分

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((adapter, holder, v) -> {
            int position = holder.getAdapterPosition();
            CartEntity entity = this.adapter.getItem(position);
            // A tap on the spec row (stock_layout) sends the row to deleteItem; any other tap opens the goods details.
            if (v.getId() == R.id.stock_layout) {
                showState(BaseView.State.DOING, R.string.loading_more);
                presenter.deleteItem(entity, position);
            } else {
                Intent intent = new Intent(thisActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", entity.goodsId);
                // Request code 301 makes onActivityResult reload the cart when the details screen
                // returns.
                ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
            }
        });
        adapter.setOnSelectedChangeListener(new CartListAdapter.SelectedChangeListener() {
            @Override
            public void onItemChecked(int position, boolean checked) {
                // Raised so that the setChecked calls below skip the select-all listener, which
                // would otherwise reselect every row and rebuild the totals from scratch.
                suppressSelectionEvents = true;
                CartEntity entity = CartActivity.this.adapter.selectItem(position, checked);
                // The row total is the unit price times the stored count; for example, a price of
                // 12.5 and a count of 2 give 25, which is added to or taken from the totals.
                double itemPrice = DecimalUtils.multiply2(entity.getPrice(UserHelper.getInstance().getUser().isVip()), entity.count);
                if (checked) {
                    totalPrice = DecimalUtils.add2(totalPrice, itemPrice);
                    totalPoints += MyApp.getPoints(itemPrice);
                    // Select-all is ticked only once every row is selected, and unticking any row
                    // always clears it.
                    if (CartActivity.this.adapter.isAllSelected() && !checkbox.isChecked())
                        checkbox.setChecked(true);
                } else {
                    totalPrice = DecimalUtils.subtract2(totalPrice, itemPrice);
                    totalPoints -= MyApp.getPoints(itemPrice);
                    if (checkbox.isChecked())
                        checkbox.setChecked(false);
                }
                tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
                tv_points.setText(String.valueOf(totalPoints));
                suppressSelectionEvents = false;
            }

            @Override
            public void onProgress(int position, int count) {
                CartEntity entity = adapter.getItem(position);
                //修改订单总价
                if (adapter.isItemSelected(position)) {
                    // The total grows by price times the count argument, so the argument acts as a
                    // change in quantity; for example, a count of -1 on a 12.5 item lowers the
                    // total by 12.5. Unselected rows leave the totals alone.
                    double itemPrice = DecimalUtils.multiply2(entity.getPrice(UserHelper.getInstance().getUser().isVip()), count);
                    totalPrice = DecimalUtils.add2(totalPrice, itemPrice);
                    totalPoints += MyApp.getPoints(itemPrice);
                    tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
                    tv_points.setText(String.valueOf(totalPoints));
                }
                //更新购物车
                showState(BaseView.State.DOING, R.string.committing);
                // The update sent to the presenter carries the entity's own count, not the count
                // argument.
                CartUpdate update = new CartUpdate(entity.id);
                update.stockId = entity.stockId;
                update.count = entity.count;
                presenter.updateCart(update);
            }
        });
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A user toggle resets both totals to zero. Ticking then sums price times count over
            // every row, so the totals match the all-selected state, while unticking leaves them
            // at zero.
            if (!suppressSelectionEvents) {
                adapter.selectAll(isChecked);
                totalPrice = 0;
                totalPoints = 0;
                if (isChecked) {
                    double itemPrice;
                    boolean isVip = UserHelper.getInstance().getUser().isVip();
                    for (CartEntity entity : adapter.getData()) {
                        itemPrice = DecimalUtils.multiply2(entity.getPrice(isVip), entity.count);
                        totalPrice = DecimalUtils.add2(totalPrice, itemPrice);
                        totalPoints += MyApp.getPoints(itemPrice);
                    }
                }
                tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
                tv_points.setText(String.valueOf(totalPoints));
            }
        });
    }

    @NonNull
    @Override
    public CartActivity thisActivity() {
        return this;
    }

    @Override
    public void initView() {
        setTitle("购物车");
        adapter = new CartListAdapter();
        list_view.addItemDecoration(new MiddleItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin)));
        // Each row gets one delete item whose width is 90 dp converted to pixels.
        list_view.setSwipeMenuCreator((closeable, menu, index) -> {
            menu.addMenuItem(new SwipeMenuItem(thisActivity())
                    .setBackground(ContextCompat.getDrawable(thisActivity(), R.drawable.bg_error_selected))
                    .setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorWhite))
                    .setTextSize(12)
                    .setText(R.string.delete)
                    .setWidth(ScreenUtils.dp2px(thisActivity(), 90.0F))
                    .setHeight(-1));
        });
        list_view.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu closes before the delete request, and the row's id and position are both
            // passed to deleteItemById.
            menuBridge.closeMenu();
            CartEntity entity = adapter.getItem(adapterPosition);
            showState(BaseView.State.DOING, R.string.committing);
            presenter.deleteItemById(entity.id, adapterPosition);
        });
        list_view.setAdapter(adapter);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_cart;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under request 301, from goods details or from the order screen, reloads the
        // whole cart whatever the result code; onCartLoaded then clears the selection and the
        // totals.
        if (requestCode == 301) {
            showState(BaseView.State.DOING, R.string.loading_more);
            presenter.loadCart();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // Does nothing when no row is selected.
        if (adapter.getSelectedSize() > 0) {
            //检查是否存在失效商品
            ArrayList<CartEntity> list = new ArrayList<>();
            int size = adapter.getItemCount();
            for (int i = 0; i < size; i++) {
                if (adapter.isItemSelected(i)) {
                    CartEntity entity = adapter.getItem(i);
                    // Selected rows are checked in list order, and the first one with status 1
                    // stops checkout with a toast naming its title before any screen opens.
                    if (entity.status == 1) {
                        showToast(String.format("%s过期不存在", entity.title));
                        return;
                    }
                    list.add(entity);
                }
            }
            Intent intent = new Intent(thisActivity(), OrderActivity.class);
            intent.putExtra("type", OrderType.MALL.getType());
            intent.putParcelableArrayListExtra("data", list);
            ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
        }
    }

    /**
     * Handles the outcome of a delete. On success it lowers the shared CART count by one and
     * removes the row. For a selected row, its price times count comes off the totals after
     * removal; for example, a row worth 25 turns a total of 40 into 15. An unselected row leaves
     * the totals alone, but if every remaining row is selected, ticking select-all runs its
     * listener, which recomputes the totals from all rows.
     */
    @Override
    public void onStockFailed(@Nullable Throwable e, int position, @Nullable Object flag) {
        if (e == null) {
            showState(BaseView.State.SUCCESS, String.format("%s%s", getString(R.string.delete), getString(R.string.success)));
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.CART, -1);
            if (adapter.isItemSelected(position)) {
                CartEntity entity=adapter.removeItem(position);
                double itemPrice = DecimalUtils.multiply2(entity.getPrice(UserHelper.getInstance().getUser().isVip()), entity.count);
                totalPrice = DecimalUtils.subtract2(totalPrice, itemPrice);
                totalPoints -= MyApp.getPoints(itemPrice);
                tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
                tv_points.setText(String.valueOf(totalPoints));
            } else {
                adapter.removeItem(position);
                if (adapter.isAllSelected())
                    checkbox.setChecked(true);
            }
        } else
            showState(BaseView.State.FAILED, String.format("%s%s", getString(R.string.delete), getString(R.string.failed)));
        delay(800L);
    }

    @Override
    public void onCartFailed(@Nullable Throwable e, @Nullable Object flag) {
        if (e == null)
            dismissLoading();
        else {
            showState(BaseView.State.DOING, R.string.loading_more);
            presenter.loadCart();
        }
    }

    @Nullable
    @Override
    public CartContract$Presenter createPresenter() {
        return new CartPresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The totals start at zero and are shown before the first load, which onCartLoaded
        // answers.
        totalPrice = 0;
        totalPoints = 0;
        tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
        tv_points.setText(String.valueOf(totalPoints));
        showState(BaseView.State.DOING, R.string.loading_more);
        presenter.loadCart();
    }

    @Override
    public void onCartLoaded(@Nullable Throwable e, @Nullable CartDetails details) {
        // On an error or null details the current rows stay in place, and only the loading state
        // ends.
        if (e == null && details != null) {
            adapter.setData(details.list);
            //重置价格
            suppressSelectionEvents = true;
            //重置选择标记
            checkbox.setChecked(false);
            // The box and every row are cleared while the flag is raised, so the listener does not
            // also run; the totals then restart at zero to match the empty selection.
            adapter.selectAll(false);
            totalPrice = 0;
            totalPoints = 0;
            tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
            tv_points.setText(String.valueOf(totalPoints));
            suppressSelectionEvents = false;
        }
        dismissLoading();
    }

    @Override
    public void onStockLoaded(@Nullable Throwable e, @Nullable StockDetails details, int position) {
        dismissLoading();
        // Loading ends first. An error, null details, or details with no attributes or no stocks
        // leave the row unchanged.
        if (e == null && details != null) {
            CartEntity entity = adapter.getItem(position);
            if (CollectionUtils.isEmpty(details.attributes) || CollectionUtils.isEmpty(details.stocks)) return;
            GoodsSpecDialog dialog = new GoodsSpecDialog(thisActivity(), details, entity);
            dialog.setButtonListener((specDialog, button) -> {
                CartInfo cartInfo = ((GoodsSpecDialog) specDialog).getCartInfo();
                // The button applies a choice only when a stockId is chosen and the count is
                // positive; otherwise the dialog stays open.
                if (StringUtils.isEmpty((CharSequence) cartInfo.stockId)) {
                    showToast("请选择规格属性");
                    return;
                }
                if (cartInfo.count <= 0)
                    return;
                specDialog.dismiss();
                //重设价格
                boolean selectedItem = adapter.isItemSelected(position);
                if (selectedItem) {
                    double itemPrice = DecimalUtils.multiply2(entity.getPrice(UserHelper.getInstance().getUser().isVip()), entity.count);
                    totalPrice = DecimalUtils.subtract2(totalPrice, itemPrice);
                    totalPoints -= MyApp.getPoints(itemPrice);
                }
                entity.replace(cartInfo, details);
                if (selectedItem) {
                    double itemPrice = DecimalUtils.multiply2(entity.getPrice(UserHelper.getInstance().getUser().isVip()), entity.count);
                    totalPrice = DecimalUtils.add2(totalPrice, itemPrice);
                    totalPoints += MyApp.getPoints(itemPrice);
                }
                adapter.notifyItemChanged(position);
                tv_total.setHtml(getString(R.string.total_count, NumberUtils.formatDecimal(totalPrice)));
                tv_points.setText(String.valueOf(totalPoints));
                showState(BaseView.State.DOING, R.string.committing);
                // The update takes its stockId and count from the dialog's choice.
                CartUpdate update = new CartUpdate(entity.id);
                update.stockId = cartInfo.stockId;
                update.count = cartInfo.count;
                presenter.updateCart(update);
            });
            dialog.setConfirmText("确定");
        }
    }
}
