/*
 * Loads the data for the home screen and hands each result to a matching HomeView callback,
 * passing the error first and the data second. onCreate must run before any loader that uses a
 * repository field, because those fields are only set there. Each network loader passes a
 * BaseObserver. On success, the observer calls the callback with a null error and the data. On
 * failure, it first runs the base onError, then calls the callback with the error and null data.
 * Every callback reads getView() again and does nothing when it is null, so a response that
 * arrives after the view is gone is dropped. loadRecommend, loadGifts and loadNewMotors answer at
 * once without a request. Method and callback names do not always match: loadRecommend feeds
 * onMarqueeLoaded, loadRentalMotors feeds onRecommendLoaded, and loadMarquee feeds
 * onRentalMotorsLoaded.
 */
package com.pellalix.eju.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.bean.OtherFilter;
import com.pellalix.eju.bean.Source;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.NavigateEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.api.HomeView;
import app.network.api.CommonRequest;
import app.network.api.UserRequest;
import app.network.api.ConfigApi;
import app.network.api.ShopService;
import app.network.api.MotorService;
import app.network.api.UserApi;
import app.network.api.GoodsRequest;
import app.network.api.MotorRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenterImpl extends BasePresenter<HomeView> implements HomeContract$Presenter {
    /**
     * The four repositories stay null until onCreate assigns them; a loader that uses one before
     * then throws NullPointerException.
     */
    public ConfigApi bannerRepository;
    public UserApi vehicleRepository;
    public MotorService motorRepository;
    public ShopService goodsRepository;

    /**
     * The view may be null; loaders fetch it through getView() at the time they answer.
     */
    public HomePresenterImpl(@Nullable HomeView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // Each field gets a concrete request object; these are the only assignments of the
        // repository fields.
        bannerRepository = new CommonRequest();
        vehicleRepository = new UserRequest();
        motorRepository = new MotorRequest();
        goodsRepository = new GoodsRequest();
    }

    @Override
    public void loadNavigate() {
        // The navigation list goes to onNavigateLoaded.
        bannerRepository.getNavigation(new BaseObserver<List<NavigateEntity>>() {
            @Override
            public void onResponse(List<NavigateEntity> navigateEntityList) {
                // The view is read when the response arrives, not when the request was made, since
                // it may have been detached meanwhile.
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onNavigateLoaded(null, navigateEntityList);
            }

            @Override
            public void onError(Throwable error) {
                // The base observer's error handling runs before the view is told of the failure.
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onNavigateLoaded(error, null);
            }
        });
    }

    @Override
    public void loadRecommend() {
        // Fixed headlines; no request is made.
        List<String> dataList = new ArrayList<>();
        // The same string is added three times, so the marquee always gets three equal items.
        dataList.add("本田官宣即将研发全新3242C三托三托的托森");
        dataList.add("本田官宣即将研发全新3242C三托三托的托森");
        dataList.add("本田官宣即将研发全新3242C三托三托的托森");
        HomeView view = getView();
        // The headlines are delivered through onMarqueeLoaded, synchronously on the calling
        // thread.
        if (view != null)
            view.onMarqueeLoaded(null, dataList);
    }

    @Override
    public void loadBanner() {
        // ModuleType.FORUM is passed to getBanners, and the list goes to onBannerLoaded.
        bannerRepository.getBanners(ModuleType.FORUM, new BaseObserver<List<BannerEntity>>() {
            @Override
            public void onResponse(List<BannerEntity> bannerList) {
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onBannerLoaded(null, bannerList);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onBannerLoaded(error, null);
            }
        });
    }

    @Override
    public void loadUserVehicle() {
        // The user id is read from UserHelper when the request starts, not when the response
        // arrives.
        vehicleRepository.getVehicles(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<List<VehicleEntity>>() {
            @Override
            public void onResponse(@Nullable List<VehicleEntity> entities) {
                // The first vehicle marked as default, if any
                VehicleEntity vehicle = null;
                // A null list, an empty list or one with no default vehicle all leave vehicle
                // null. For example, with [A not default, B default, C default], B is chosen and C
                // is ignored.
                if (entities != null) {
                    for (VehicleEntity entity : entities) {
                        if (entity.isDefault) {
                            vehicle = entity;
                            break;
                        }
                    }
                }
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onVehicleLoaded(null, vehicle);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onVehicleLoaded(error, null);
            }
        });
    }

    @Override
    public void loadMotorList(@NonNull Map<String, Object> params) {
        // The caller's map is copied rather than changed, sized for one extra key. For example,
        // {"Page": 1} becomes {"Page": 1, "Source": PERSONAL's source}, and any "Source" the
        // caller set is overwritten.
        final Map<String, Object> paramMap = new HashMap<>(params.size() + 1);
        paramMap.putAll(params);
        paramMap.put("Source", Source.PERSONAL.getSource());
        // The motors go to onMotorListLoaded.
        motorRepository.getMotors(paramMap, new BaseObserver<List<MotorDetails>>() {
            @Override
            public void onResponse(@Nullable List<MotorDetails> items) {
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onMotorListLoaded(null, items);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onMotorListLoaded(error, null);
            }
        });
    }

    @Override
    public void loadGifts() {
        // No request is made; the view gets an empty result.
        HomeView view = getView();
        if (view != null)
            view.onGiftsLoaded(null, null);
    }

    @Override
    public void loadMotorGrid(@NonNull Map<String, Object> params) {
        // Unlike loadMotorList, params are sent exactly as given, with no Source added; the list
        // goes to onMotorGridLoaded.
        motorRepository.getMotors(params, new BaseObserver<List<MotorDetails>>() {
            @Override
            public void onResponse(@Nullable List<MotorDetails> motorEntityList) {
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onMotorGridLoaded(null, motorEntityList);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onMotorGridLoaded(error, null);
            }
        });
    }

    @Override
    public void loadRentalMotors(@NonNull Map<String, Object> params) {
        // params is never read; favourite goods are fetched instead, and the list goes to
        // onRecommendLoaded.
        goodsRepository.getFavoriteGoods(new BaseObserver<List<GoodsEntity>>() {
            @Override
            public void onResponse(@Nullable List<GoodsEntity> goodsEntityList) {
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onRecommendLoaded(null, goodsEntityList);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onRecommendLoaded(error, null);
            }
        });
    }

    @Override
    public void loadNewMotors(@NonNull Map<String, Object> params) {
        // No request is made; the view gets an empty result.
        HomeView view = getView();
        // params is not read here.
        if (view != null)
            view.onMotorNewGridLoaded(null, null);
    }

    @Override
    public void loadGoods(int page) {
        // page is passed to getGoodsPage unchanged (10 a page), with no range check here.
        goodsRepository.getGoodsPage(page, 10, new BaseObserver<List<GoodsEntity>>() {
            @Override
            public void onResponse(@Nullable List<GoodsEntity> goodsList) {
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onGoodsLoaded(null, goodsList);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onGoodsLoaded(error, null);
            }
        });
    }

    @Override
    public void loadMarquee() {
        // Room for the two keys added here: "Source" and "Keywords".
        final Map<String, Object> paramMap = new HashMap<>(2);
        // Source is SHOP here, where loadMotorList uses PERSONAL.
        paramMap.put("Source", Source.SHOP.getSource());
        Context context = getContext();
        // Keywords is added only when a context is available; without one the request carries
        // Source alone, so the filter is wider.
        if (context != null)
            paramMap.put("Keywords", OtherFilter.BEST.name(context));
        motorRepository.getMotors(paramMap, new BaseObserver<List<MotorDetails>>() {
            @Override
            public void onResponse(@Nullable List<MotorDetails> motorList) {
                HomeView view = HomePresenterImpl.this.getView();
                // Results go to onRentalMotorsLoaded, not to a marquee callback.
                if (view != null)
                    view.onRentalMotorsLoaded(null, motorList);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                HomeView view = HomePresenterImpl.this.getView();
                if (view != null)
                    view.onRentalMotorsLoaded(error, null);
            }
        });
    }
}
