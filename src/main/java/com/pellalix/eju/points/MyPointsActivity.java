/*
 * Shows the user's points total, this week's sign-in records and a sign-in button, backed by a
 * PointsPresenterImpl. initData shows the total cached in CountObservable and starts two requests.
 * When the task list arrives, its first task becomes the sign-in task and the button is enabled. A
 * successful sign-in adds the record's points to the shared count, announces the change through
 * the POINTS_COUNT refresh tag, shows the success dialog and reloads the week records.
 */
package com.pellalix.eju.points;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.dialog.SignInSuccessDialog;
import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.entity.PointsTaskEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.RefreshObservable;

import app.util.ActivityUtils;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 我的积分：积分、本周签到和每日签到。The sign-in task is the first task of PointTask/GetList.
 */
public class MyPointsActivity extends BaseActivity<PointsPresenterImpl> implements PointsPresenterImpl.PointsView {

    public TextView tv_points;
    public RecyclerView list_signed;
    public Button btn_sign;
    public SignRecordsAdapter adapter;
    @Nullable
    public PointsTaskEntity signTask;

    @Override
    public int layoutResId() {
        return R.layout.activity_my_points;
    }

    @Nullable
    @Override
    public PointsPresenterImpl createPresenter() {
        return new PointsPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.my_points);
        tv_points = findViewById(R.id.tv_points);
        list_signed = findViewById(R.id.list_signed);
        btn_sign = findViewById(R.id.btn_sign);
        adapter = new SignRecordsAdapter();
        list_signed.setAdapter(adapter);
        // Kept disabled until onTasks supplies a task, so a tap cannot sign in without a task id.
        btn_sign.setEnabled(false);
        btn_sign.setOnClickListener(v -> {
            if (signTask != null) {
                // onSignIn clears this busy state after both success and failure.
                showState(BaseView.State.DOING, R.string.request_processing);
                presenter.signIn(signTask.taskId);
            }
        });
        findViewById(R.id.btn_details).setOnClickListener(v -> ActivityUtils.startActivity(thisActivity(), PointsDetailsActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_points.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.POINTS)));
        // Only the task callback clears this state; the week-record callback leaves it unchanged.
        showState(BaseView.State.DOING, R.string.loading);
        presenter.loadTasks();
        presenter.loadWeekRecords();
    }

    @Override
    public void onTasks(@Nullable Throwable e, @Nullable List<PointsTaskEntity> tasks) {
        hideState();
        // On an error or an empty task list, the button simply stays disabled.
        if (e == null && !CollectionUtils.isEmpty(tasks)) {
            signTask = tasks.get(0);
            btn_sign.setEnabled(true);
        }
    }

    @Override
    public void onWeekRecords(@Nullable Throwable e, @Nullable List<PointsRecord> records) {
        if (e == null) {
            // On an error, the records already shown stay in place.
            adapter.setData(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSignIn(@Nullable Throwable e, @Nullable PointsRecord record) {
        hideState();
        if (e == null && record != null) {
            // The count is raised locally by record.point instead of being fetched again; for
            // example, 120 plus a 5-point record shows 125.
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.POINTS, record.point);
            tv_points.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.POINTS)));
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.POINTS_COUNT);
            new SignInSuccessDialog(thisActivity()).showSignInResult(record);
            // The week records are reloaded so that the new sign-in appears in the list.
            presenter.loadWeekRecords();
        }
    }

    @NonNull
    @Override
    public MyPointsActivity thisActivity() {
        return this;
    }
}
