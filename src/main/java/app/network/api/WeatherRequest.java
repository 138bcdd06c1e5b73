/*
 * Fetches weather through WeatherApi, either by map coordinates or by city code. Each call passes
 * the resulting Observable and the caller's observer to setSubscribe.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import io.reactivex.Observer;

/**
 * 获取天气数据
 */
public class WeatherRequest extends BaseRequest implements WeatherApi2 {
    @Override
    public void getWeatherByLocation(@NonNull LatLng location, @NonNull Observer<BaseResponse<WeatherDaily>> observer) {
        // Longitude is the first argument and latitude the second, so swapping them would send a
        // different location.
        setSubscribe(create("https://api.example", WeatherApi.class)
                .getDailyWeather(location.longitude, location.latitude), observer);
    }

    /**
     * The observer is typed for a BaseResponse whose payload is itself a
     * BaseResponse<WeatherDaily>, so callers unwrap two levels to reach the forecast.
     */
    @Override
    public void getWeatherForecast(int cityCode, @NonNull Observer<BaseResponse<BaseResponse<WeatherDaily>>> observer) {
        setSubscribe(create("https://api.example", WeatherApi.class)
                .getWeatherByCity(cityCode), observer);
    }
}
