/*
 * Loads one shop's page from the "id" extra with two independent requests on the same ShopRequest:
 * the details and the first page of evaluations. The details response fills the header and the
 * vehicle list, and it is the only one that clears the loading state. Evaluations fill their own
 * list whenever they arrive, in either order. Each callback acts only on success, so a failed
 * request leaves its part of the screen as laid out. Tapping a vehicle opens MotorDetailsActivity
 * by its id.
 */
package com.pellalix.eju.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.EvaluationAdapter;
import com.pellalix.eju.adapter.ShopMotorAdapter;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.ShopDetails;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.picture.GlideEngine;

import app.api.shop.ShopDetailListener;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;
import app.util.ActivityUtils;

import java.util.List;

/**
 * 店铺详情：店铺信息、在售车辆及评价，店铺由 "id" 指定
 */
public class ShopDetailsActivity extends BaseActivity<IPresenter<ShopDetailListener>> implements ShopDetailListener {
    public ImageView logo;
    public TextView tv_name;
    public RatingBar rating_bar;
    public TextView tv_score;
    public TextView tv_address;
    /**
     * The vehicle and evaluation lists each have their own adapter, created with the activity.
     */
    public final ShopMotorAdapter motorAdapter = new ShopMotorAdapter();
    public final EvaluationAdapter evaluationAdapter = new EvaluationAdapter();

    @Override
    public int layoutResId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initView() {
        logo = findViewById(R.id.logo);
        tv_name = findViewById(R.id.tv_name);
        rating_bar = findViewById(R.id.rating_bar);
        tv_score = findViewById(R.id.tv_score);
        tv_address = findViewById(R.id.tv_address);
        RecyclerView list_view = findViewById(R.id.list_view);
        list_view.setAdapter(motorAdapter);
        RecyclerView list_evaluation = findViewById(R.id.list_evaluation);
        list_evaluation.setAdapter(evaluationAdapter);
    }

    @Override
    public void initListener() {
        motorAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The item is read from the holder's position at click time; a null item opens
            // nothing.
            MotorEntity item = motorAdapter.getItem(holder.getAdapterPosition());
            if (item != null) {
                Intent intent = new Intent(thisActivity(), MotorDetailsActivity.class);
                intent.putExtra("id", item.id);
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("店铺详情");
        // A missing extra gives 0, which is then sent to both requests as the shop id.
        int id = getIntent().getIntExtra("id", 0);
        // The loading state is shown until the details arrive; the evaluations do not close it.
        showState(BaseView.State.DOING, R.string.common_tip_loading);
        ShopApi shopApi = new ShopRequest();
        shopApi.getShopDetails(id, new BaseObserver<ShopDetails>() {
            @Override
            public void onResponse(@Nullable ShopDetails result) {
                onShopDetailsLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onShopDetailsLoaded(e, null);
            }
        });
        // Only page 1 is requested; later pages are never loaded here.
        shopApi.getShopEvaluations(id, 1, new BaseObserver<List<EvaluationEntity>>() {
            @Override
            public void onResponse(@Nullable List<EvaluationEntity> result) {
                onEvaluationsLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onEvaluationsLoaded(e, null);
            }
        });
    }

    @Override
    public void onShopDetailsLoaded(@Nullable Throwable throwable, @Nullable ShopDetails shopDetails) {
        hideState();
        if (throwable == null && shopDetails != null) {
            // A missing logo falls back to the share dialog icon.
            GlideEngine.getInstance().loadImageOrPlaceholder(thisActivity(), shopDetails.logo, logo, R.mipmap.ic_share_dialog);
            tv_name.setText(shopDetails.name());
            // The score is capped at 5 for the five-star bar: 6.2 shows as 5.0 in both the bar and
            // the text.
            float score = Math.min(shopDetails.score, 5.f);
            rating_bar.setRating(score);
            // A score of 0 leaves the text blank while the bar shows no stars; 4.5 shows as "4.5".
            tv_score.setText(score > 0 ? String.valueOf(score) : "");
            tv_address.setText(shopDetails.fullAddress());
            // The vehicle adapter gets the whole shop together with its goods.
            motorAdapter.setShop(shopDetails);
            motorAdapter.setData(shopDetails.goods);
            motorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvaluationsLoaded(@Nullable Throwable throwable, @Nullable List<EvaluationEntity> evaluations) {
        // Only the error is checked here, not the list, before it reaches the adapter.
        if (throwable == null) {
            evaluationAdapter.setData(evaluations);
            evaluationAdapter.notifyDataSetChanged();
        }
    }
}
