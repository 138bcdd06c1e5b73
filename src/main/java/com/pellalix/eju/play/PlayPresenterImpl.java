/*
 * Connects the play screen's view to its network calls. onCreate builds the activity, common and
 * weather request clients, so it has to run before any load method. Each load starts one
 * asynchronous request and hands the outcome to the view as an (error, data) pair with one side
 * null. Every callback first checks getView, so a result arriving when no view is attached is
 * dropped.
 */
package com.pellalix.eju.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.BaseResponse;

import app.util.DateUtils;
import app.network.api.ActivityRequest;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.PlayApi;
import app.network.api.WeatherApi2;
import app.network.api.WeatherRequest;
import app.contract.PlayView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PlayPresenterImpl extends BasePresenter<PlayView> implements PlayContract.Presenter{

	public PlayApi playApi;
	public ConfigApi bannerApi;
	public WeatherApi2 weatherApi;

	public PlayPresenterImpl(@Nullable PlayView view) {
		super(view);
	}

	@Override
	public void onCreate() {
		playApi = new ActivityRequest();
		bannerApi = new CommonRequest();
		weatherApi = new WeatherRequest();
	}

	@Override
	public void loadPlayList(@NonNull Map<String, Object> params) {
		// Limits the list to plays from now until one year ahead; the two keys are written into
		// the caller's map, so they remain there after the call.
		Calendar calendar = DateUtils.getCalendar();
		String beginTime = DateUtils.format3(calendar.getTime());
		calendar.add(Calendar.YEAR, 1);
		String endTime = DateUtils.format3(calendar.getTime());

		params.put("BeginTime", beginTime);
		params.put("EndTime", endTime);
		playApi.filterPlays(params, new BaseObserver<List<PlayEntity>>() {
			@Override
			public void onResponse(@Nullable List<PlayEntity> response) {
				PlayView view = getView();
				if (view != null) {
					view.onPlayList(null, response);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PlayView view = getView();
				if (view != null)
					view.onPlayList(e, null);
			}
		});
	}

	@Override
	public void loadMyPlayList(@NonNull Map<String, Object> params) {
		playApi.filterPlays(params, new BaseObserver<List<PlayEntity>>() {
			@Override
			public void onResponse(@Nullable List<PlayEntity> response) {
				PlayView view = getView();
				if (view != null) {
					view.onMyPlayList(null, response);
				}
			}

			@Override
			public void onError(Throwable e) {
				PlayView view = getView();
				if (view != null) {
					view.onMyPlayList(e, null);
				}
			}
		});
	}

	@Override
	public void loadBanner() {
		bannerApi.getBanners(ModuleType.PLAY, new BaseObserver<List<BannerEntity>>() {
			@Override
			public void onResponse(List<BannerEntity> response) {
				PlayView view = getView();
				if (view != null) {
					view.onBanners(null, response);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PlayView view = getView();
				if (view != null) {
					view.onBanners(e, null);
				}
			}
		});
	}

	@Override
	public void loadPlayListByKeyword(@NonNull Map<String, Object> params, @NonNull String keyword) {
		playApi.filterPlays(params, new BaseObserver<List<PlayEntity>>() {
			@Override
			public void onResponse(@Nullable List<PlayEntity> response) {
				PlayView view = getView();
				if (view != null) {
					view.onPlayListByKeyword(null, response, keyword);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PlayView view = getView();
				if (view != null) {
					view.onPlayListByKeyword(e, null, keyword);
				}
			}
		});
	}

	@Override
	public void setFilterType(int templateId) {
		weatherApi.getWeatherForecast(templateId, new BaseObserver<BaseResponse<WeatherDaily>>() {
			@Override
			public void onResponse(@Nullable BaseResponse<WeatherDaily> response) {
				PlayView view = getView();
				if (view != null) {
					// A missing or unsuccessful response reaches the view as null data with a null
					// error, while a failed request passes the Throwable.
					WeatherDaily data = null;
					if (response != null && response.success())
						data = response.getData();
					view.onWeatherDaily(null, data);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				PlayView view = getView();
				if (view != null) {
					view.onWeatherDaily(e, null);
				}
			}
		});
	}
}
