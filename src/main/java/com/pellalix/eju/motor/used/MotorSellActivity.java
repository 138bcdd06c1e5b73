/*
 * Lists the current user's own used motors, with a header row at adapter position 0 and car rows
 * after it, and switches between two modes held in sellerMode. Loading runs through handler
 * messages handled in handleMessage, which share queryParams and currentPage: 1000 loads the shop
 * and the other mode's count, 1001 reloads page 1 of the current mode, and 1002 fetches the next
 * page. Results come back from MotorSellPresenterImpl through the MotorResultCallback methods,
 * which update the adapter's counts and rows and often send 1001 again. Edits, new cars and sale
 * toggles go through MotorEditActivity or the presenter and end in a reload.
 */
package com.pellalix.eju.motor.used;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.MotorSellAdapter;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.contract.MotorSellContract$Presenter;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.ShareDialog;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.callback.MotorResultCallback;
import foundation.mobile.app.general.listener.OnItemClickListener;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的二手车买卖界面
 */
public class MotorSellActivity extends BaseActivity<MotorSellContract$Presenter>
        implements MotorResultCallback, MessageHandler.MessageCallback {

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    public MotorSellAdapter motorAdapter;
    /**
     * One map is reused for every count and list request. PageSize is set once in initData, and
     * the other keys are overwritten before each send.
     */
    public Map<String, Object> queryParams = new HashMap<>(4);
    /**
     * Holds which of the two list modes is on screen. The adapter's ModeListener sets it, and
     * message 1001 sends it as IsSeller.
     */
    public boolean sellerMode = false;
    /**
     * Next page to request. Message 1001 resets it to 1, and it rises by one only when a page
     * brings rows.
     */
    @IntRange(from = 1)
    public int currentPage = 1;
    /**
     * Last shop passed to onMyShop; null when there is none or the request failed.
     */
    @Nullable
    public ShopEntity shop;

    @Override
    public int layoutResId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {
        // The adapter is created here and initData attaches it to list_view, so this method has to
        // run first.
        motorAdapter = new MotorSellAdapter(new MotorSellAdapter.ModeListener() {
            @Override
            public void onModeChanged(boolean sellerMode) {
                // A mode switch stores the new mode, shows the wait state and reloads page 1 for
                // it.
                MotorSellActivity.this.sellerMode = sellerMode;
                setState(BaseView.State.DOING, R.string.request_please_wait);
                mHandler.sendEmptyMessage(1001);
            }
        });
        motorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull RecyclerView.Adapter adapter, @NonNull BaseViewHolder h, View v) {
                int position = h.getAdapterPosition();
                //0是title
                if (position == 0) {
                    switch (v.getId()) {
                        case R.id.id_motor_sell_adapter:
                            // Request code 300 marks a new car; onActivityResult handles its
                            // result.
                            ActivityUtils.startActivityForResult(thisActivity(), MotorEditActivity.class, 300);
                            break;
                    }
                } else {
                    // Car rows start at adapter position 1, so the position is lowered by one to
                    // index the adapter's items; for example, position 3 reads item 2.
                    MotorDetails details = motorAdapter.getItem(--position);
                    if (details != null) {
                        switch (v.getId()) {
                            case R.id.id_motor_sell_adapter_2:
                                Intent intent1 = new Intent(thisActivity(), MotorEditActivity.class);
                                intent1.putExtra("Id", details.id);
                                // Editing an existing car uses request code 301 and passes its id
                                // under the key Id.
                                ActivityUtils.startActivityForResult(thisActivity(), intent1, 301);
                                break;
                            case R.id.id_details_activity_3:
                                new MyDialog(v.getContext())
                                        .setTitle(details.sold ? "是否上架" : "是否下架")
                                        .setMessage(details.sold ? "车辆将被移动至在售，重新上架发布。" : "下架的车辆将被移动至已售，您可以重新操作上架发布。")
                                        .setFirstButtonRes(R.string.cancel)
                                        .setSecondButtonRes(R.string.sure)
                                        .setListener((dialog, which) -> {
                                            dialog.dismiss();
                                            // The update is sent only when which equals
                                            // R.id.negative and a presenter exists; any other
                                            // button only closes the dialog.
                                            if (R.id.negative == which && mPresenter != null) {
                                                setState(BaseView.State.DOING, R.string.wait_a_moment);
                                                // The flip is made on a clone, so details keeps its
                                                // old sold state until the reload that follows the
                                                // reply.
                                                MotorEntity entity = (MotorEntity) details.clone();
                                                entity.sold = !entity.sold;
                                                if (entity.sold) {
                                                    // After the flip, sold true takes the car off sale
                                                    // through cancelSell (reported to
                                                    // onTakenOffSale). Otherwise sellMotor puts it back on
                                                    // sale (reported to onPutOnSale).
                                                    mPresenter.cancelSell(entity);
                                                } else {
                                                    mPresenter.sellMotor(entity);
                                                }
                                            }
                                        }).show();
                                break;
                            default:
                                // Taps elsewhere on a car row open its details page, with the id
                                // under the key id.
                                Intent intent2 = new Intent(thisActivity(), MotorDetailsActivity.class);
                                intent2.putExtra("id", details.id);
                                ActivityUtils.startActivity(thisActivity(), intent2);
                                break;
                        }
                    }
                }
            }
        });
        // Pull-to-refresh reloads page 1 of the current mode; onMotorResult turns the refreshing
        // indicator off.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            setState(BaseView.State.DOING, R.string.request_please_wait);
            // Load-more asks for currentPage, which is the page after the last one that brought
            // rows.
            mHandler.sendEmptyMessage(1002);
        });
    }

    @Override
    public void onPutOnSale(@Nullable Throwable e) {
        clearState();
        if (e == null) {
            showToast(R.string.shelve_success);
            // A car put back on sale raises the count for mode false by one before the list
            // reloads.
            motorAdapter.setCount(false, motorAdapter.getCount(false) + 1);
            setState(BaseView.State.DOING, R.string.request_please_wait);
            mHandler.sendEmptyMessage(1001);
        }
    }

    public final void refreshToolbarMenu() {
        if (mToolbar != null) {
            //是商家且有店铺信息时，创建toolbar的menu
            if (UserHelper.getInstance().getUser().isStore() && shop != null) {
                // The menu is cleared before inflating, so repeated calls don't stack duplicate
                // items.
                mToolbar.getMenu().clear();
                mToolbar.inflateMenu(R.menu.hold_eye_green_style);
                mToolbar.getMenu().findItem(R.id.menu_item1).setTitle(R.string.shop_details);
                mToolbar.setOnMenuItemClickListener(item -> {
                    // shop is checked again at click time because onMyShop may have replaced
                    // it.
                    if (shop != null) {
                        new ShareDialog(thisActivity())
                                .setTitle(shop.name)
                                .setDescription(shop.desc)
                                .loadThumbnail("https://app.example" + shop.logo)
                                .setWebpageUrl("https://app.example/H5/shop.html?id=" + shop.id)
                                .showAtBottom();
                    }
                    return true;
                });
            } else {
                mToolbar.getMenu().clear();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a new car is added, if sellerMode is true, only the count for mode false goes up
        // and header row 0 is redrawn. Otherwise the list on screen is mode false, so it reloads
        // from page 1.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (sellerMode) {
                motorAdapter.setCount(false, motorAdapter.getCount(false) + 1);
                motorAdapter.notifyItemChanged(0);
            } else {
                setState(BaseView.State.DOING, R.string.request_please_wait);
                mHandler.sendEmptyMessage(1001);
            }
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            setState(BaseView.State.DOING, R.string.request_please_wait);
            mHandler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onTakenOffSale(@Nullable Throwable e) {
        clearState();
        if (e == null) {
            showToast(R.string.delete_success);
            // A car taken off sale raises the count for mode true by one, then the list reloads.
            motorAdapter.setCount(true, motorAdapter.getCount(true) + 1);
            setState(BaseView.State.DOING, R.string.request_please_wait);
            mHandler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.sell_motor);
        list_view.setAdapter(motorAdapter);
        refreshToolbarMenu();
        queryParams.put("PageSize", 10);
        setState(BaseView.State.DOING, R.string.request_please_wait);
        // 1000 starts the first load. Its onSellCount reply then sends 1001 to load the list.
        mHandler.sendEmptyMessage(1000);
    }

    @Nullable
    @Override
    public MotorSellContract$Presenter createPresenter() {
        // The handler callback is set when the presenter is created, so messages sent later reach
        // handleMessage.
        mHandler.setCallback(this);
        return new MotorSellPresenterImpl(this);
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // This local shadows the field, so message 1000 can use the other mode without changing
        // this.sellerMode.
        boolean sellerMode;
        switch (what) {
            case 1000:
                // 1000 asks for the total of the opposite mode, which comes back through
                // onSellCount. The current mode's count then arrives with page 1 in onMotorResult,
                // so both header counts get filled.
                sellerMode = !this.sellerMode;
                mPresenter.loadMyShop();
                queryParams.put("IsSeller", sellerMode);
                queryParams.put("OwnerSellerId", UserHelper.getInstance().getUser().getUserId());
                queryParams.put("CurrentPage", 1);
                mPresenter.loadSellCount(queryParams, sellerMode);
                break;
            case 1001:
                currentPage = 1;
                queryParams.put("IsSeller", this.sellerMode);
            // Case 1001 has no break, so after resetting the page it falls through here, and both
            // messages send owner, page and the list request. Message 1002 writes no IsSeller and
            // keeps the one left by the previous message.
            case 1002:
                queryParams.put("OwnerSellerId", UserHelper.getInstance().getUser().getUserId());
                queryParams.put("CurrentPage", currentPage);
                mPresenter.loadSellList(queryParams);
                break;
        }
    }

    @Override
    public void onMyShop(@Nullable Throwable e, @Nullable ShopEntity shop) {
        // The shop is stored even when it is null or after an error, so a later share tap does
        // nothing once it is gone.
        this.shop = shop;
        //如果进驻成功，根据此信息，更新用户的store信息
        if (e == null && shop != null) {
            UserInfo info = UserHelper.getInstance().getUser();
            //如果自己不是店铺，且已进驻成功状态
            if (!info.isStore() && AuditStatus.valueOf(shop.status) == AuditStatus.APPROVED) {
                info.setStoreId(shop.id);
                // The user record is saved with the new store id before the menu is rebuilt,
                // because refreshToolbarMenu reads isStore from it.
                UserHelper.getInstance().updateUser(info);
                refreshToolbarMenu();
            }
        }
    }

    @Override
    public void onMotorResult(@Nullable Throwable e, @Nullable MotorResult result) {
        if (e == null) {
            // On page 1 the header counts are set from the result, or zeroed when it is null, and
            // the old rows are removed.
            if (currentPage == 1) {
                if (result != null) {
                    motorAdapter.setCounts(result.readTotal, result.readToday);
                    motorAdapter.setCount(sellerMode, result.total);
                } else {
                    motorAdapter.setCounts(0, 0);
                    motorAdapter.setCount(sellerMode, 0);
                }
                motorAdapter.notifyItemChanged(0);
                int size = motorAdapter.getRealCount();
                if (size > 0) {
                    motorAdapter.clear();
                    // Removal starts at position 1 to keep header row 0; with 10 old rows,
                    // positions 1 to 10 are removed.
                    motorAdapter.notifyItemRangeRemoved(1, size);
                }
            }
            List<MotorDetails> list = result != null ? result.list : null;
            if (!CollectionUtils.isEmpty(list)) {
                // The insert position skips the header. With 10 rows already shown, a new page of
                // 10 goes in at positions 11 to 20, and currentPage moves on.
                int start = motorAdapter.getRealCount() + 1;
                motorAdapter.addAll(list);
                motorAdapter.notifyItemRangeInserted(start, list.size());
                currentPage++;
            } else if (currentPage > 1) {
                showToast(R.string.no_more_data);
            }
        }
        // The wait state and the refresh indicator are cleared on success and on error alike.
        clearState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onSellCount(@Nullable Throwable e, boolean sellerMode, int total) {
        if (e == null) {
            // The count is stored for the mode named in the reply, which is the one that message
            // 1000 asked for.
            motorAdapter.setCount(sellerMode, total);
        }
        // The page 1 load follows whatever the count outcome, so message 1000 always leads to a
        // list load once the reply arrives.
        mHandler.sendEmptyMessage(1001);
    }
}
