/*
 * Holds a current-conditions response parsed by Gson, with the sky string and temperature under
 * "realtime". getWeather maps the sky string to a Weather constant and falls back to UNKNOWN.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.Weather;

/**
 * 当前天气。
 */
public class WeatherRealtime {
    @SerializedName("realtime")
    @Nullable
    public Realtime realtime;

    public static class Realtime {
        @SerializedName("skycon")
        public String weather;

        @SerializedName("temperature")
        public double temperature;

        @NonNull
        public Weather getWeather() {
            // A null or unrecognised sky string is logged and gives Weather.UNKNOWN instead of an
            // exception, so callers always receive a constant.
            try {
                return Enum.valueOf(Weather.class, weather);
            } catch (NullPointerException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            return Weather.UNKNOWN;
        }
    }
}
