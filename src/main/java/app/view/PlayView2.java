/*
 * Declares the results the ride details screen receives: the ride itself, joining, cancelling, its
 * evaluations and the day's weather.
 */
package app.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.WeatherDaily;

import app.base.RequestCallback;

import java.util.List;

/**
 * Results of DetailsContract$Presenter for the ride details, each as (error, result).
 */
public interface PlayView2 extends RequestCallback {
    void onPlayLoaded(@Nullable Throwable e, @Nullable PlayEntity result);

    /**
     * Joining reports a String rather than a Boolean, so the view reads its result as text.
     */
    void onJoinResult(@Nullable Throwable e, @Nullable String result);

    void onCancelResult(@Nullable Throwable e, @Nullable Object result);

    void onEvaluationLoaded(@Nullable Throwable e, @Nullable List<EvaluationEntity> result);

    void onWeatherLoaded(@Nullable Throwable e, @Nullable WeatherDaily result);
}
