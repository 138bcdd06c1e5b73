/*
 * Declares weather lookups by Baidu Maps LatLng or by int city id; the forecast payload is itself
 * a BaseResponse wrapping WeatherDaily, so callers unwrap two layers.
 */
package app.network.api;

import androidx.annotation.NonNull;

import app.base.Callback2;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.okhttp.BaseResponse;

public interface WeatherApi2 extends Callback2 {
    void getWeatherByLocation(@NonNull LatLng latLng, @NonNull io.reactivex.Observer<BaseResponse<WeatherDaily>> callback);

    void getWeatherForecast(int cityId, @NonNull io.reactivex.Observer<BaseResponse<BaseResponse<WeatherDaily>>> callback);
}
