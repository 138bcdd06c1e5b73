/*
 * Maps weather conditions to a label and a drawable icon, and WeatherBean holds one of these per
 * day. The day and night variants of clear and partly cloudy share one label and one icon, so they
 * look the same once shown.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;

public enum Weather implements IItem {
    /**
     * UNKNOWN reuses the drawable of CLEAR_DAY and CLEAR_NIGHT, so an unrecognised condition still
     * shows an icon.
     */
    UNKNOWN("", R.drawable.iv_weather_clear_s),
    CLEAR_DAY("晴", R.drawable.iv_weather_clear_s),
    CLEAR_NIGHT("晴", R.drawable.iv_weather_clear_s),
    PARTLY_CLOUDY_DAY("多云", R.drawable.iv_weather_partly_cloudy_s),
    PARTLY_CLOUDY_NIGHT("多云", R.drawable.iv_weather_partly_cloudy_s),
    CLOUDY("阴", R.drawable.iv_weather_cloudy_s),
    LIGHT_HAZE("轻度雾霾", R.drawable.iv_weather_light_haze_s),
    MODERATE_HAZE("中度雾霾", R.drawable.iv_weather_moderate_haze_s),
    HEAVY_HAZE("重度雾霾", R.drawable.iv_weather_heavy_haze_s),
    LIGHT_RAIN("小雨", R.drawable.iv_weather_light_rain_s),
    MODERATE_RAIN("中雨", R.drawable.iv_weather_moderate_rain_s),
    HEAVY_RAIN("大雨", R.drawable.iv_weather_heavy_rain_s),
    STORM_RAIN("暴雨", R.drawable.iv_weather_storm_rain_s),
    FOG("雾", R.drawable.iv_weather_fog_s),
    LIGHT_SNOW("小雪", R.drawable.iv_weather_light_snow_s),
    MODERATE_SNOW("中雪", R.drawable.iv_weather_moderate_snow_s),
    HEAVY_SNOW("大雪", R.drawable.iv_weather_heavy_snow_s),
    STORM_SNOW("暴雪", R.drawable.iv_weather_storm_snow_s),
    DUST("浮尘", R.drawable.iv_weather_dust_s),
    SAND("沙尘", R.drawable.iv_weather_sand_s),
    WIND("大风", R.drawable.iv_weather_wind_s);

    public String name; //名称
    public @DrawableRes int icon; //图标

    Weather(String name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int icon() {
        // Always a real drawable, since every constant sets one, unlike the 0 returned by the
        // IItem enums that have no icon.
        return icon;
    }

    @Override
    public CharSequence name(@Nullable Context context) {
        // Returns the fixed label with no resource lookup, so context may be null.
        return name;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
