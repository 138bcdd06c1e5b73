/*
 * Declares the results the play tab's presenter sends back, one callback per request. An
 * implementation checks the throwable before reading the list or weather value.
 */
package app.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.WeatherDaily;

import app.base.RequestCallback;

import java.util.List;

/**
 * The play tab's results from PlayContract.Presenter, each as (error, result).
 */
public interface PlayView extends RequestCallback {
    void onBanners(@Nullable Throwable e, @Nullable List<BannerEntity> list);

    void onWeatherDaily(@Nullable Throwable e, @Nullable WeatherDaily weatherDaily);

    /**
     * Also carries the keyword that was searched, so the view can tell which search a late list
     * answers.
     */
    void onPlayListByKeyword(@Nullable Throwable e, @Nullable List<PlayEntity> list, @NonNull String keyword);

    void onMyPlayList(@Nullable Throwable e, @Nullable List<PlayEntity> list);

    void onPlayList(@Nullable Throwable e, @Nullable List<PlayEntity> list);
}
