package com.pellalix.eju.motor;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.MyMotorAdapter;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import java.util.List;

import app.network.api.UserRequest;

/**
 * My vehicles (UserModelLibrary/GetList), from the Mine tab, the settings, certification, tyre change
 * and home. A tap on a vehicle hands it back to a caller that asked for a result (301).
 */
public class MyMotorActivity extends BaseActivity {

    public final MyMotorAdapter adapter = new MyMotorAdapter();
    public final UserRequest userRequest = new UserRequest();

    @Override
    public int layoutResId() {
        return R.layout.activity_my_motor;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.my_motor));
        RecyclerView list = findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, holder, view) -> {
            VehicleEntity vehicle = adapter.getItem(holder.getAdapterPosition());
            if (getCallingActivity() != null && vehicle != null) {
                setResult(RESULT_OK, new Intent().putExtra("data", vehicle));
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.loading);
        userRequest.getVehicles(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<List<VehicleEntity>>() {
            @Override
            public void onResponse(@Nullable List<VehicleEntity> vehicles) {
                hideState();
                adapter.setData(vehicles);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                hideState();
                super.onError(e);
            }
        });
    }
}
