/*
 * Implements the details presenter by turning each load call into one request on the play or
 * weather API and handing the outcome back to the PlayView2 view. onCreate creates both APIs, so
 * it has to run before any load method, or the fields are still null and the call throws
 * NullPointerException. Each request gets a BaseObserver whose callbacks fetch the view at
 * delivery time and skip delivery when getView returns null. Results reach the view as a pair,
 * error first and data second: the error is null on success, and the data is null on failure.
 */
package com.pellalix.eju.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.ActivityRequest;
import app.network.api.PlayApi;
import app.network.api.WeatherApi2;
import app.network.api.WeatherRequest;
import app.view.PlayView2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsPresenterImpl extends BasePresenter<PlayView2> implements DetailsContract$Presenter
{
    
    /**
     * Both repositories stay null until onCreate assigns ActivityRequest and WeatherRequest
     * instances to them.
     */
    public PlayApi playRepository;
    public WeatherApi2 weatherRepository;
    
    public DetailsPresenterImpl(@Nullable PlayView2 view)
    {
        super(view);
    }
    
    @Override
    public void loadDetail(int id)
    {
        // The parameters travel as a one-entry map keyed "Id"; reportPlay's outcome is delivered
        // through onCancelResult.
        Map<String, Object> params = new HashMap<>(1);
        params.put("Id", id);
        playRepository.reportPlay(params, new BaseObserver<Object>()
        {
            @Override
            public void onError(Throwable error)
            {
                // super.onError runs first, so the base observer's own error handling still
                // happens before the view is told.
                super.onError(error);
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    // The error path passes the throwable with a null result, and the success path
                    // below does the reverse.
                    view.onCancelResult(error, null);
                }
            }
    
            @Override
            public void onResponse(@Nullable Object response)
            {
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onCancelResult(null, response);
                }
            }
        });
    }
    
    @Override
    public void loadDescription(int id)
    {
        Map<String, Object> params = new HashMap<>(1);
        // This call keys the id as "ActivityId" and expects a String from getPlayShareUrl, which
        // the view receives through onJoinResult.
        params.put("ActivityId", id);
        playRepository.getPlayShareUrl(params, new BaseObserver<String>()
        {
            @Override
            public void onResponse(@Nullable String response)
            {
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onJoinResult(null, response);
                }
            }
    
            @Override
            public void onError(Throwable error)
            {
                super.onError(error);
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onJoinResult(error, null);
                }
            }
        });
    }
    
    @Override
    public void loadEvaluations(int id)
    {
        // getEvaluations takes the id directly plus a fixed second argument of 1, and the possibly
        // null list goes to onEvaluationLoaded.
        playRepository.getEvaluations(id, 1, new BaseObserver<List<EvaluationEntity>>()
        {
            @Override
            public void onResponse(@Nullable List<EvaluationEntity> evaluations)
            {
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onEvaluationLoaded(null, evaluations);
                }
            }
    
            @Override
            public void onError(Throwable error)
            {
                super.onError(error);
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onEvaluationLoaded(error, null);
                }
            }
        });
    }
    
    @Override
    public void loadPlay(int id)
    {
        // getPlay also takes the id without a parameter map, and its entity goes to onPlayLoaded.
        playRepository.getPlay(id, new BaseObserver<PlayEntity>()
        {
            @Override
            public void onResponse(@Nullable PlayEntity playEntity)
            {
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onPlayLoaded(null, playEntity);
                }
            }
    
            @Override
            public void onError(Throwable error)
            {
                super.onError(error);
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onPlayLoaded(error, null);
                }
            }
        });
    }
    
    @Override
    public void loadWeather(@NonNull LatLng location)
    {
        // Weather is fetched through the weather repository by the given LatLng, not through the
        // play repository.
        weatherRepository.getWeatherByLocation(location, new BaseObserver<WeatherDaily>()
        {
            @Override
            public void onResponse(@Nullable WeatherDaily response)
            {
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onWeatherLoaded(null, response);
                }
            }
    
            @Override
            public void onError(Throwable error)
            {
                // This handler skips super.onError, so the base observer's onError does not run
                // for weather failures, and only the view hears of them.
                PlayView2 view = DetailsPresenterImpl.this.getView();
                if (view != null)
                {
                    view.onWeatherLoaded(error, null);
                }
            }
        });
    }
    
    @Override
    public void onCreate()
    {
        // The concrete API classes are chosen here; every load method dereferences these fields,
        // so each depends on this having run first.
        this.playRepository = new ActivityRequest();
        this.weatherRepository = new WeatherRequest();
    }
    
}
