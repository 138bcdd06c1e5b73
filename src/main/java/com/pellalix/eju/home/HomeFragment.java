/*
 * Drives the home tab: it binds a banner, two navigation grids, a marquee, seven module lists, a
 * recommendation view and two shortcut items, then fills them through a presenter. Loading runs
 * through handler messages: initData and pull-to-refresh post a first batch, and most section
 * callbacks post the code of the next section, so recommend, marquee, the motor lists, gifts,
 * rentals and goods load one after another. requestParams holds the region filter shared by the
 * motor requests and is rebuilt when the area changes, and pageIndex tracks goods paging for
 * refresh and load-more. From initData until release the fragment observes the user and area
 * singletons to refresh the vehicle, VIP and goods sections.
 */
package com.pellalix.eju.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.adapter.MotorGridAdapter;
import com.pellalix.eju.adapter.MotorHotAdapter;
import com.pellalix.eju.adapter.MotorNewGridAdapter;
import com.pellalix.eju.adapter.MotorRentalAdapter;
import com.pellalix.eju.adapter.NavigateAdapter;
import com.pellalix.eju.adapter.PrizeAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.NavigateEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.mall.GoodsGridAdapter;
import com.pellalix.eju.motor.MyMotorActivity;
import com.pellalix.eju.motor.newest.MotorNewDetailsActivity;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.points.MyPointsActivity;
import com.pellalix.eju.search.GlobalSearchActivity;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.user.VIPCenterActivity;
import com.pellalix.eju.web.OpenVIPActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.ModuleItem;
import com.pellalix.eju.widget.ModuleView;
import com.pellalix.eju.widget.RecommendView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

import app.util.CollectionUtils;
import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import foundation.mobile.app.general.listener.OnItemClickListener;
import app.api.HomeView;
import app.observer.AreaObservable;

import guide.GuideHelper;
import guide.builder.GuideBuilder;
import guide.page.GuideItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 主界面
 */
public class HomeFragment extends BaseTabFragment<HomeContract$Presenter> implements HomeView, MessageHandler.MessageCallback, Observer {
    @BindView(R.id.banner)
    public Banner<BannerEntity, BannerAdapter> mBanner;
    @BindView(R.id.indicator)
    public BaseIndicator mIndicator;
    /**
     * Filled by onNavigateLoaded: the first grid takes group 0 entries and the second takes every
     * other group.
     */
    @BindView(R.id.grid_navigate1)
    public RecyclerView gridNavigate1;
    @BindView(R.id.grid_navigate2)
    public RecyclerView gridNavigate2;
    @BindView(R.id.marquee)
    public MarqueeView<String> marqueeView;
    @BindView(R.id.module1)
    public ModuleView module1;
    @BindView(R.id.module2)
    public ModuleView module2;
    @BindView(R.id.module3)
    public ModuleView module3;
    @BindView(R.id.module4)
    public ModuleView module4;
    @BindView(R.id.module5)
    public ModuleView module5;
    @BindView(R.id.module6)
    public ModuleView module6;
    @BindView(R.id.module7)
    public ModuleView module7;
    @BindView(R.id.recommend)
    public RecommendView recommend;
    /**
     * Shortcut item filled by onVehicleLoaded and opened through onClick.
     */
    @BindView(R.id.my_motor)
    public ModuleItem my_motor;
    /**
     * Shortcut item whose labels are set by message 1004 from the cached user's VIP flag.
     */
    @BindView(R.id.member_vip)
    public ModuleItem member_vip;
    /**
     * Pull-to-refresh reposts the load batch and load-more requests the next goods page;
     * onGoodsLoaded stops the refresh spinner.
     */
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    /**
     * These adapters are created in initView and used by setListeners and the load callbacks, so
     * setListeners needs initView to have run first.
     */
    public NavigateAdapter navigateAdapter1, navigateAdapter2;
    public MotorHotAdapter motorHotAdapter;
    /**
     * Two instances of the same adapter type back module2 and module3, and both share one click
     * listener that opens used-motor details.
     */
    public MotorGridAdapter motorListAdapter;
    public MotorGridAdapter motorGridAdapter;
    public MotorNewGridAdapter motorNewGridAdapter;
    public PrizeAdapter prizeAdapter;
    public MotorRentalAdapter motorRentalAdapter;
    public GoodsGridAdapter goodsGridAdapter;

    /**
     * Region filter passed to the motor list, grid, new-motor and rental requests. It holds
     * CurrentRegionId and Type for a regional area and neither key for the country-level area. It
     * is changed in place by initData and onAreaChanged, so every later request sees the latest
     * area.
     */
    @NonNull
    public final Map<String, Object> requestParams = new HashMap<>(2);
    /**
     * Next goods page to request: onGoodsLoaded increments it after each non-empty page and
     * message 1110 resets it to 1. For example, after pages 1 and 2 both return items it is 3, so
     * load-more asks for page 3.
     */
    @IntRange(from = 1)
    public int pageIndex = 1;
    @Override
    public int contentLayoutId() {
        return R.layout.fragment_home;
    }

    @NonNull
    @Override
    public HomeFragment thisFragment() {
        return this;
    }

    @Nullable
    @Override
    public HomeContract$Presenter createPresenter() {
        // Routes this fragment's handler messages to handleMessage, which runs every load step
        // below.
        mHandler.setCallback(thisFragment());
        return new HomePresenterImpl(thisFragment());
    }

    @Override
    public void initView() {
        super.initView();
        // Builds a two-step guide under the key guide_home and shows it: the first step points at
        // the title view, the second shows a full layout with no target view.
        GuideBuilder builder = GuideHelper.newBuilder(thisFragment());
        builder.setGuideKey("guide_home");
        builder.setOverlayStyle(1);
        GuideItem item1 = GuideItem.create();
        item1.setTargetView(mTitle);
        item1.setLayout(R.layout.layout_guide_title);
        builder.addItem(item1);
        GuideItem item2 = GuideItem.create();
        item2.setLayout(R.layout.layout_guide_home);
        builder.addItem(item2);
        builder.show();

        // The banner starts without a data list; onBannerLoaded supplies one later.
        mBanner.setAdapter(new BannerAdapter(null));
        mBanner.setIndicator(mIndicator, false);

        navigateAdapter1 = new NavigateAdapter();
        gridNavigate1.setAdapter(navigateAdapter1);
        navigateAdapter2 = new NavigateAdapter();
        gridNavigate2.setAdapter(navigateAdapter2);
        motorHotAdapter = new MotorHotAdapter();
        module1.setAdapter(motorHotAdapter);
        motorListAdapter = new MotorGridAdapter();
        module2.setAdapter(motorListAdapter);
        motorGridAdapter = new MotorGridAdapter();
        module3.setAdapter(motorGridAdapter);
        motorNewGridAdapter = new MotorNewGridAdapter();
        module4.setAdapter(motorNewGridAdapter);
        prizeAdapter = new PrizeAdapter();
        module5.setAdapter(prizeAdapter);
        motorRentalAdapter = new MotorRentalAdapter();
        module6.setAdapter(motorRentalAdapter);
        goodsGridAdapter = new GoodsGridAdapter();
        module7.setAdapter(goodsGridAdapter);
    }

    @Override
    public void setListeners() {
        // A banner tap opens the item's url in WebActivity; items with a null or empty url do
        // nothing.
        mBanner.setOnBannerListener((data, position) -> {
            if (data != null && !StringUtils.isEmpty(data.url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", data.url);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        // One listener serves both navigation grids. Only entries with type 0 whose code resolves
        // to a module open anything, and a module that needs login sends a logged-out user to
        // login with request code 100 instead.
        OnItemClickListener onItemClickListener = (adapter1, viewHolder, itemView) -> {
            int position = viewHolder.getAdapterPosition();
            if (adapter1 instanceof NavigateAdapter) {
                NavigateEntity data = ((NavigateAdapter) adapter1).getItem(position);
                if (data != null && data.type == 0) {
                    com.pellalix.eju.bean.Module type = com.pellalix.eju.bean.Module.valueOf(data.code);
                    if (type != null) {
                        if (type.needLogin() && !UserHelper.getInstance().isLoggedIn()) {
                            ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                        } else {
                            Class<?> cls = type.getCls();
                            Intent intent = new Intent(getContext(), cls);
                            // The equipment module is opened with id 1 as its extra, and any other
                            // module whose target is WebActivity receives the entry's url.
                            if (type == com.pellalix.eju.bean.Module.MOTOR_EQUIPMENT) {
                                intent.putExtra("id", 1);
                            } else if (cls == WebActivity.class) {
                                intent.putExtra("url", data.url);
                            }
                            ActivityUtils.startActivity(thisFragment(), intent);
                        }
                    }
                }
            }
        };
        navigateAdapter1.setOnItemClickListener(onItemClickListener);
        navigateAdapter2.setOnItemClickListener(onItemClickListener);
        motorHotAdapter.setOnItemClickListener((adapter1, viewHolder, itemView) -> {
        });
        // The variable is reused for the two MotorGridAdapter modules; the cast expects it to be
        // attached only to MotorGridAdapter instances.
        onItemClickListener = (adapter1, viewHolder, itemView) -> {
            int position = viewHolder.getAdapterPosition();
            MotorEntity data = ((MotorGridAdapter) adapter1).getItem(position);
            if (data != null) {
                Intent intent = new Intent(getContext(), MotorDetailsActivity.class);
                intent.putExtra("id", data.id);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        };
        motorListAdapter.setOnItemClickListener(onItemClickListener);
        motorGridAdapter.setOnItemClickListener(onItemClickListener);
        motorNewGridAdapter.setOnItemClickListener((adapter1, viewHolder, itemView) -> {
            int position = viewHolder.getAdapterPosition();
            MotorEntity data = ((MotorNewGridAdapter) adapter1).getItem(position);
            if (data != null) {
                Intent intent = new Intent(getContext(), MotorNewDetailsActivity.class);
                intent.putExtra("Id", data.id);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });
        prizeAdapter.setOnItemClickListener((adapter1, viewHolder, itemView) -> {

        });
        motorRentalAdapter.setOnItemClickListener((adapter1, viewHolder, itemView) -> {

        });
        goodsGridAdapter.setOnItemClickListener((adapter1, viewHolder, itemView) -> {
            // The goods item is passed both as its id and as the whole entity extra.
            GoodsEntity data = goodsGridAdapter.getItem(viewHolder.getAdapterPosition());
            Intent intent = new Intent(viewHolder.getContext(), GoodsDetailsActivity.class);
            intent.putExtra("id", data.id);
            intent.putExtra("data", data);
            ActivityUtils.startActivity(thisFragment(), intent);
        });

        // Refresh repeats the initial batch, but navigation reloads only while both grids are
        // empty; recommend (1103) restarts the chain that ends with goods page 1.
        refresh_layout.setOnRefreshListener(() -> {
            mHandler.sendEmptyMessage(1002);
            mHandler.sendEmptyMessage(1004);
            mHandler.sendEmptyMessage(1101);
            if (navigateAdapter1.getItemCount() == 0 && navigateAdapter2.getItemCount() == 0) {
                mHandler.sendEmptyMessage(1102);
            }
            mHandler.sendEmptyMessage(1103);
        });
        // Load-more posts 1111, which requests the page held in pageIndex without resetting it.
        refresh_layout.setOnLoadMoreListener(() -> {
            showState(BaseView.State.DOING, R.string.state_msg_default);
            mHandler.sendEmptyMessage(1111);
        });
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The current area is applied before any load is posted, so the chained motor requests
        // already carry the region filter.
        setTitleText(AreaObservable.getInstance().getAreaName());
        int areaCode = AreaObservable.getInstance().getAreaLevel();
        int areaType = AreaObservable.getInstance().getAreaType();
        // A country-level area removes both keys; any other area stores its level under
        // CurrentRegionId along with its type. This block must stay in step with onAreaChanged.
        if (areaType == AreaType.COUNTRY.getType()) {
            requestParams.remove("CurrentRegionId");
            requestParams.remove("Type");
        } else {
            requestParams.put("CurrentRegionId", areaCode);
            requestParams.put("Type", areaType);
        }
        showState(BaseView.State.DOING, R.string.state_msg_default);
        // Vehicle (1002), VIP label (1004), banner (1101) and navigation (1102) run as independent
        // steps; recommend (1103) heads the chained sections.
        mHandler.sendEmptyMessage(1002);
        mHandler.sendEmptyMessage(1004);
        mHandler.sendEmptyMessage(1101);
        mHandler.sendEmptyMessage(1102);
        mHandler.sendEmptyMessage(1103);

        // Registration happens last, after the first loads are posted; release removes both
        // observers again.
        UserHelper.getInstance().addObserver(thisFragment());
        AreaObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void release() {
        super.release();
        AreaObservable.getInstance().deleteObserver(thisFragment());
        UserHelper.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            String areaName = data.getStringExtra("data");
            if (AreaObservable.getInstance().isAreaChanged(areaName)) {
                int areaCode = data.getIntExtra("code", 1);
                int areaType = data.getIntExtra("type", AreaType.COUNTRY.getType());
                showState(BaseView.State.DOING, R.string.state_msg_default);
                AreaObservable.getInstance().updateArea(areaName, areaCode, areaType);
            }
        }
    }

    @Override
    public void onResume() {
        // Banner autoplay resumes only when the banner holds data; the marquee always resumes
        // flipping, and onPause stops both.
        super.onResume();
        if (mBanner != null) {
            if (mBanner.getRealCount() > 0) {
                mBanner.start();
            }
        }
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stop();
        }
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // Each loaded section posts the next message, so the sections load one after another.
        switch (what) {
            // The banner and navigation callbacks post no further message, so these two steps
            // stand alone.
            case 1101:
                mPresenter.loadBanner();
                break;
            case 1102:
                mPresenter.loadNavigate();
                break;
            case 1104:
                mPresenter.loadMarquee();
                break;
            case 1105:
                mPresenter.loadMotorList(requestParams);
                break;
            case 1106:
                mPresenter.loadMotorGrid(requestParams);
                break;
            case 1107:
                mPresenter.loadNewMotors(requestParams);
                break;
            case 1108:
                mPresenter.loadGifts();
                break;
            // 1103 starts the chain: recommend, then 1104 marquee, 1105 to 1107 the motor
            // sections, 1108 gifts, 1109 rentals and 1110 goods.
            case 1103:
                mPresenter.loadRecommend();
                break;
            case 1109:
                mPresenter.loadRentalMotors(requestParams);
                break;
            case 1110:
                // reload the goods from the first page
                pageIndex = 1;
                mPresenter.loadGoods(pageIndex);
                break;
            // 1111 fetches the page pageIndex points at, which after a successful load is the next
            // unread page.
            case 1111:
                mPresenter.loadGoods(pageIndex);
                break;
            // 1002 refreshes the my-motor item; a logged-out user gets the placeholder straight
            // away through onVehicleLoaded(null, null), with no request.
            case 1002:
                if (UserHelper.getInstance().isLoggedIn()) {
                    mPresenter.loadUserVehicle();
                } else {
                    onVehicleLoaded(null, null);
                }
                break;
            case 1004:
                // 1004 makes no request; it only relabels the VIP item from the cached user.
                if (UserHelper.getInstance().getUser().isVip()) {
                    member_vip.getTitle().setText(R.string.member_vip);
                    member_vip.getText().setText(R.string.text_vip_manage);
                } else {
                    member_vip.getTitle().setText(R.string.member_normal);
                    member_vip.getText().setText(R.string.text_vip_handling);
                }
                break;
        }
    }

    @OnClick({R.id.title, R.id.search, R.id.my_motor, R.id.member_vip, R.id.points})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title: {
                Intent intent = new Intent(getContext(), SelectAreaActivity.class);
                intent.putExtra("type", AreaObservable.getInstance().getAreaType());
                intent.putExtra("code", AreaObservable.getInstance().getAreaLevel());
                ActivityUtils.startActivityForResult(thisFragment(), intent, 201);
                break;
            }
            case R.id.search: {
                ActivityUtils.startActivity(thisFragment(), GlobalSearchActivity.class);
                break;
            }
            case R.id.my_motor: {
                if (UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivityForResult(thisFragment(), MyMotorActivity.class, 301);
                } else {
                    ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                }
                break;
            }
            case R.id.member_vip: {
                // Logged-in VIP users go to the VIP center; other logged-in users get the VIP
                // sign-up web page with its title and url extras.
                if (UserHelper.getInstance().isLoggedIn()) {
                    if (UserHelper.getInstance().getUser().isVip()) {
                        ActivityUtils.startActivity(thisFragment(), VIPCenterActivity.class);
                    } else {
                        Intent intent = new Intent(getContext(), OpenVIPActivity.class);
                        intent.putExtra("title", "VIP办理");
                        intent.putExtra("url", "http://h5.example/vip/intro");
                        ActivityUtils.startActivity(thisFragment(), intent);
                    }
                } else {
                    ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                }
                break;
            }
            case R.id.points: {
                if (UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivity(thisFragment(), MyPointsActivity.class);
                } else {
                    ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                }
                break;
            }
            case R.id.landLiability: {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "https://insurance.example/fcx/electricVehicleLiabilityNew/index.do?salesManId=10000");
                ActivityUtils.startActivity(thisFragment(), intent);
                break;
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UserHelper.Status) {
            onUserStatusChanged((UserHelper.Status) arg);
        } else if (o instanceof AreaObservable) {
            onAreaChanged((AreaObservable) o);
        }
    }

    /**
     * LOGIN and LOGOUT fall through into UPDATE, so they reload the vehicle item and also relabel
     * the VIP item, while UPDATE only relabels.
     */
    public void onUserStatusChanged(@NonNull UserHelper.Status status) {
        switch (status) {
            case LOGIN:
            case LOGOUT:
                mHandler.sendEmptyMessage(1002);
            case UPDATE:
                mHandler.sendEmptyMessage(1004);
                break;
        }
    }

    /**
     * Rebuilds requestParams the same way initData does and posts only 1110, which resets
     * pageIndex and reloads goods; the motor sections keep their current lists until the next
     * refresh.
     */
    public void onAreaChanged(@NonNull AreaObservable observable) {
        setTitleText(observable.getAreaName());
        int areaCode = observable.getAreaLevel();
        int areaType = observable.getAreaType();
        if (areaType == AreaType.COUNTRY.getType()) {
            requestParams.remove("CurrentRegionId");
            requestParams.remove("Type");
        } else {
            requestParams.put("CurrentRegionId", areaCode);
            requestParams.put("Type", areaType);
        }
        mHandler.sendEmptyMessage(1110);
    }

    @Override
    public void onBannerLoaded(@Nullable Throwable throwable, @Nullable List<BannerEntity> result) {
        if (throwable == null && result != null) {
            mBanner.setDatas(result);
        }
    }

    @Override
    public void onNavigateLoaded(@Nullable Throwable throwable, @Nullable List<NavigateEntity> result) {
        if (throwable == null) {
            //标签列表
            final List<NavigateEntity> data1 = new ArrayList<>();
            final List<NavigateEntity> data2 = new ArrayList<>();
            if (!CollectionUtils.isEmpty(result)) {
                for (NavigateEntity model : result) {
                    if (model.group == 0) {
                        data1.add(model);
                    } else {
                        data2.add(model);
                    }
                }
            }
            RecyclerView.LayoutManager layoutManager1 = gridNavigate1.getLayoutManager();
            if (data1.size() > 0 && layoutManager1 instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager1).setSpanCount(data1.size());
            }
            navigateAdapter1.setData(data1);
            navigateAdapter1.notifyDataSetChanged();
            RecyclerView.LayoutManager layoutManager2 = gridNavigate2.getLayoutManager();
            if (data2.size() > 0 && layoutManager2 instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager2).setSpanCount(data2.size());
            }
            navigateAdapter2.setData(data2);
            navigateAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onMarqueeLoaded(@Nullable Throwable throwable, @Nullable List<String> result) {
        if (throwable == null) {
            marqueeView.startWithList(result);
        }
        mHandler.sendEmptyMessage(1105);
    }

    @Override
    public void onMotorListLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result) {
        if (throwable == null) {
            motorListAdapter.setData(result);
            motorListAdapter.notifyDataSetChanged();
        }
        mHandler.sendEmptyMessage(1106);
    }

    @Override
    public void onMotorGridLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result) {
        if (throwable == null) {
            motorGridAdapter.setData(result);
            motorGridAdapter.notifyDataSetChanged();
        }
        mHandler.sendEmptyMessage(1107);
    }

    @Override
    public void onMotorNewGridLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result) {
        if (throwable == null) {
            motorNewGridAdapter.setData(result);
            motorNewGridAdapter.notifyDataSetChanged();
        }
        mHandler.sendEmptyMessage(1108);
    }

    @Override
    public void onGiftsLoaded(@Nullable Throwable throwable, @Nullable List<GiftsInfo> result) {

        mHandler.sendEmptyMessage(1109);
    }

    @Override
    public void onRecommendLoaded(@Nullable Throwable throwable, @Nullable List<GoodsEntity> result) {
        if (throwable == null) {
            recommend.setData(result);
        }
        mHandler.sendEmptyMessage(1104);
    }

    @Override
    public void onRentalMotorsLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result) {

        mHandler.sendEmptyMessage(1110);
    }

    @Override
    public void onVehicleLoaded(@Nullable Throwable throwable, @Nullable VehicleEntity result) {
        if (throwable == null) {
            if (result != null) {
                GlideEngine.getInstance().loadImage(my_motor.getContext(), result.url(),
                        my_motor.getIcon(), R.mipmap.ic_motor_default);
                my_motor.getTitle().setText(result.brandName);
                my_motor.getText().setText(result.model);
            } else {
                my_motor.getIcon().setImageDrawable(ContextCompat.getDrawable(my_motor.getContext(), R.mipmap.ic_add_motor));
                my_motor.getTitle().setText(R.string.text_motor_list);
                my_motor.getText().setText(R.string.prompt_add_motor);
            }
        }
    }

    @Override
    public void onGoodsLoaded(@Nullable Throwable throwable, @Nullable List<GoodsEntity> result) {
        if (throwable == null) {
            // For example, with 20 items shown and page 1 returning 10, the 20 are removed, the 10
            // are inserted at position 0 and pageIndex becomes 2.
            if (pageIndex == 1) {
                int itemCount = goodsGridAdapter.getRealCount();
                if (itemCount > 0) {
                    goodsGridAdapter.clear();
                    goodsGridAdapter.notifyItemRangeRemoved(0, itemCount);
                }
            }
            if (!CollectionUtils.isEmpty(result)) {
                int itemCount = goodsGridAdapter.getRealCount();
                goodsGridAdapter.addAll(result);
                goodsGridAdapter.notifyItemRangeInserted(itemCount, result.size());
                pageIndex++;
            } else if (pageIndex > 1) {
                showToast(R.string.error_page);
            }
        }
        // Loading ends and the refresh spinner stops whether or not the request failed, so a
        // failed refresh or load-more does not leave either running.
        hideLoading();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
