/*
 * Shows the current user's vehicles and lets them be deleted, made default, handed back to a
 * caller, or added. initData asks MyMotorPresenterImpl for the list, and its answers come back
 * through the VehicleCallback methods below. Adding runs through BrandActivity (request 202), then
 * brandPresenter's models arriving in onModelSeriesLoaded, then a SelectDialog whose pick goes to
 * addVehicle. Each request first shows a busy state. After a successful change that state stays up
 * through the reload and is hidden by onVehiclesLoaded; on failure onChanged hides it.
 */
package com.pellalix.eju.motor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.MyMotorAdapter;
import com.pellalix.eju.dialog.SelectDialog;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ModelEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;

import java.util.List;

import app.mvp.callback.ModelListCallback;
import app.mvp.callback.VehicleCallback;
import app.util.ActivityUtils;
import app.util.CollectionUtils;

/**
 * My vehicles (UserModelLibrary), from the Mine tab, the settings, certification, tyre change and
 * home. A tap on a vehicle hands it back to a caller that asked for a result (301), or else makes
 * it the default; a row's button deletes it; the menu adds one, picked by brand, then model.
 */
public class MyMotorActivity extends BaseActivity<MyMotorContract$Presenter> implements VehicleCallback, ModelListCallback {

    /**
     * Holds the loaded vehicles; onVehiclesLoaded replaces its data as a whole.
     */
    public final MyMotorAdapter adapter = new MyMotorAdapter();
    /**
     * Loads the picked brand's models, as for the brand picker.
     */
    public final BrandPresenterImpl brandPresenter = new BrandPresenterImpl(this);

    @Override
    public int layoutResId() {
        return R.layout.activity_my_motor;
    }

    @Nullable
    @Override
    public MyMotorContract$Presenter createPresenter() {
        return new MyMotorPresenterImpl(this);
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
            // If no vehicle is found at the position, or the presenter is missing, the tap does
            // nothing.
            VehicleEntity vehicle = adapter.getItem(holder.getAdapterPosition());
            if (vehicle == null || presenter == null) return;
            // Precedence: the delete button first, then returning to a caller, then making
            // default; tapping the vehicle that is already default, with no caller, does nothing.
            if (view.getId() == android.R.id.button1) {
                showState(BaseView.State.DOING, R.string.request_processing);
                presenter.deleteVehicle(vehicle);
            } else if (getCallingActivity() != null) {
                // The vehicle goes back as the "data" extra whenever the screen was started for a
                // result, whichever caller that is.
                setResult(RESULT_OK, new Intent().putExtra("data", vehicle));
                finish();
            } else if (!vehicle.isDefault) {
                showState(BaseView.State.DOING, R.string.request_processing);
                presenter.setDefault(vehicle);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.loading);
        // The user id is read at each request rather than stored, here as in addVehicle and
        // onChanged.
        presenter.loadVehicles(UserHelper.getInstance().getUser().getUserId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.define_action_add_more, menu);
        // The shared add menu's item is retitled for adding a vehicle.
        menu.findItem(R.id.more).setTitle(R.string.prompt_add_motor);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.more) return super.onOptionsItemSelected(item);
        ActivityUtils.startActivityForResult(thisActivity(), BrandActivity.class, 202);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful brand pick from request 202 continues; anything else is ignored.
        if (requestCode != 202 || resultCode != RESULT_OK || data == null) return;
        BrandEntity brand = data.getParcelableExtra("data");
        if (brand != null) {
            showState(BaseView.State.DOING, R.string.loading);
            // Models come back through ModelListCallback's onModelSeriesLoaded, not through the
            // presenter.
            brandPresenter.loadModels(brand.brandId);
        }
    }

    @Override
    public void onModelSeriesLoaded(@Nullable Throwable e, @Nullable List<ModelEntity> models) {
        hideState();
        // An error or an empty list only drops the busy state; no dialog opens.
        if (CollectionUtils.isEmpty(models)) return;
        new SelectDialog<ModelEntity>(thisActivity()).setListener((dialog, position) -> {
            dialog.dismiss();
            showState(BaseView.State.DOING, R.string.request_processing);
            // The tapped position indexes the same models list given to setItems.
            presenter.addVehicle(UserHelper.getInstance().getUser().getUserId(), models.get(position));
        }).setItems(models);
    }

    @Override
    public void onVehiclesLoaded(@Nullable Throwable e, @Nullable List<VehicleEntity> vehicles) {
        hideState();
        // On an error the previous list stays on screen.
        if (e != null) return;
        adapter.setData(vehicles);
        adapter.notifyDataSetChanged();
    }

    /**
     * After an add, default or delete the list reloads, and the screens showing the default vehicle
     * reload theirs.
     */
    public void onChanged(@Nullable Throwable e) {
        if (e != null) {
            hideState();
            return;
        }
        // MOTOR_DEFAULT is notified after every successful add, default or delete, even one that
        // leaves the default unchanged; the busy state stays until the reload lands in
        // onVehiclesLoaded.
        RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.MOTOR_DEFAULT);
        presenter.loadVehicles(UserHelper.getInstance().getUser().getUserId());
    }

    @Override
    public void onDeleted(@Nullable Throwable e, @Nullable Object data) {
        onChanged(e);
    }

    @Override
    public void onCommitted(@Nullable Throwable e, @Nullable Object data) {
        onChanged(e);
    }

    @Override
    public void onUpdated(@Nullable Throwable e, @Nullable Object data) {
        onChanged(e);
    }

    /**
     * These callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onVehicleModelsLoaded(@Nullable Throwable e, @Nullable List<ModelEntity> models) {
    }

    @Override
    public void onBrandsLoaded(@Nullable Throwable e, @Nullable List<BrandEntity> brands) {
    }

    @Override
    public void onBrandSeriesLoaded(@Nullable Throwable e, @Nullable List<BrandEntity> brands) {
    }
}
