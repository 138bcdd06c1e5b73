package app.api;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.NavigateEntity;
import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 首页: each section reports (error, data); on success the error is null. HomePresenterImpl hands
 * each list to the section whose type it fits: the fixed headlines to the marquee, the favourite
 * goods to the recommend row, the best motors to the rental row.
 */
public interface HomeView extends RequestCallback {
    void onBannerLoaded(@Nullable Throwable throwable, @Nullable List<BannerEntity> result);

    void onNavigateLoaded(@Nullable Throwable throwable, @Nullable List<NavigateEntity> result);

    void onMarqueeLoaded(@Nullable Throwable throwable, @Nullable List<String> result);

    void onMotorListLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result);

    void onMotorGridLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result);

    void onMotorNewGridLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result);

    void onGiftsLoaded(@Nullable Throwable throwable, @Nullable List<GiftsInfo> result);

    void onRecommendLoaded(@Nullable Throwable throwable, @Nullable List<GoodsEntity> result);

    void onRentalMotorsLoaded(@Nullable Throwable throwable, @Nullable List<MotorDetails> result);

    void onVehicleLoaded(@Nullable Throwable throwable, @Nullable VehicleEntity result);

    void onGoodsLoaded(@Nullable Throwable throwable, @Nullable List<GoodsEntity> result);
}
