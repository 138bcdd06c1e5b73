/*
 * Holds a daily forecast response parsed by Gson. Under "daily" it keeps separate lists of sky
 * conditions and temperature ranges, each entry with its own date. Each getDate keeps only the
 * text before "T", and getWeather turns the sky string into a Weather constant, falling back to
 * UNKNOWN.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.Weather;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气。
 */

public class WeatherDaily {
    @SerializedName("daily")
    @Nullable
    public Daily daily;

    public static class Daily {
        @SerializedName("skycon")
        public List<Skycon> weather = new ArrayList<>();

        @SerializedName("temperature")
        public List<Temperature> temperature = new ArrayList<>();

        public static class Skycon {
            @SerializedName("date")
            public String date;

            @SerializedName("value")
            public String weather;

            public String getDate() {
                // Keeps the text before the first "T", so "aTb" gives "a". A date with no "T"
                // comes back whole, and a null date throws a NullPointerException.
                return date.split("T")[0];
            }

            @NonNull
            public Weather getWeather() {
                // Enum.valueOf needs the exact constant name. A null value throws
                // NullPointerException and an unknown name throws IllegalArgumentException; both
                // are logged and give UNKNOWN.
                try {
                    return Enum.valueOf(Weather.class, weather);
                } catch (NullPointerException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return Weather.UNKNOWN;
            }
        }

        public static class Temperature {
            @SerializedName("date")
            public String date;

            @SerializedName("min")
            public double min;

            @SerializedName("max")
            public double max;

            public String getDate() {
                // Uses the same split as Skycon.getDate, so "aTb" gives "a" and a null date
                // throws.
                return date.split("T")[0];
            }
        }
    }
}
