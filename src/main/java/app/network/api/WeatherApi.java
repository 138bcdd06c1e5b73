/*
 * Declares two Retrofit weather calls that return RxJava Observables of daily forecast data, one
 * by coordinates and one by city id.
 */
package app.network.api;

import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.okhttp.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface WeatherApi {
    /**
     * The annotation holds a full URL, so Retrofit ignores the client's base URL here. lon and lat
     * fill the path in that order: lon 120.5 and lat 30.2 give .../120.5,30.2/daily.json.
     */
    @GET("https://api.caiyunapp.com/v2.5/YOUR_CAIYUN_TOKEN/{lon},{lat}/daily.json")
    Observable<BaseResponse<WeatherDaily>> getDailyWeather(@Path("lon") double lon, @Path("lat") double lat);

    /**
     * The response type nests BaseResponse twice, so callers unwrap two layers to reach
     * WeatherDaily.
     */
    @GET("/api/Activity/GetWeather")
    Observable<BaseResponse<BaseResponse<WeatherDaily>>> getWeatherByCity(@Query("CityId") int cityId);
}
