/*
 * Lets the user pick an area from a local greenDAO table and returns the choice to the caller
 * through setResult, with "type", "code" and "data" extras. initData reads provinces ordered by
 * Letters, and countries and zonings ordered by Id. When no provinces are stored and a presenter
 * exists, it asks the presenter to load them instead, and onAreas stores the result and fills the
 * adapter. Fixes from the LocationService singleton refresh the adapter's title row. The observing
 * flag records whether this activity is registered, so onPause, onResume, onReceiveLocation and
 * the text callback add or remove it without doubling up.
 */
package com.pellalix.eju.system;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.AreaAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.contract.AreaContract$Presenter;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.greendao.AreaEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.scroller.SideBar;

import app.util.CollectionUtils;
import app.util.StringUtils;
import app.permission.PermissionUtils;
import app.api.ConfigKeys;
import app.callback.AreaCallback;
import app.location.LocationObservers;
import app.location.LocationService;

import java.util.List;
import java.util.Observable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SelectAreaActivity extends BaseActivity<AreaContract$Presenter> implements AreaCallback, LocationService.LocationReceiver {

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.mSideBar)
    public SideBar mSideBar;

    /**
     * True while this activity is registered with LocationService and locating runs; every start
     * path sets it and every stop path checks and clears it, so the observer is never removed
     * twice.
     */
    public boolean observing = false;
    /**
     * Starts at 1, so only the first initData call starts locating; that call takes it to 0.
     */
    public int initialLoadCount = 1;
    /**
     * Set by onPause so that onResume restarts locating only after a real pause, not on the first
     * resume after creation.
     */
    public boolean wasPaused = false;

    public final AreaEntityDao areaDao = GreenDaoManager.getInstance().getSession().getAreaEntityDao();

    public AreaAdapter areaAdapter;

    /**
     * Filled from the launching intent in initData and passed to the adapter with the country and
     * zoning rows.
     */
    public int areaType = 0;
    public int areaCode = 0;

    @Override
    public void initView() {
        areaAdapter = new AreaAdapter();
    }

    @Override
    public void setupListeners() {
        mSideBar.setOnLetterChangedListener((position, text) -> {
            // Index 0 is the default, so the "↑" entry scrolls to the top; a letter is mapped
            // through the adapter, and a negative result leaves the list where it is.
            int index = 0;
            if (!"↑".equals(text)) {
                index = areaAdapter.findPositionByLetter(text.charAt(0));
            }
            if (index >= 0 && list_view.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) list_view.getLayoutManager()).scrollToPosition(index);
            }
        });
        areaAdapter.setOnAreaSelectListener(new AreaAdapter.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(@Nullable AreaEntity entity) {
                if (entity != null) {
                    // The tapped row's type, code and name go back to the caller, and the activity
                    // closes.
                    final Intent intent = new Intent();
                    intent.putExtra("type", entity.getType());
                    intent.putExtra("code", entity.getCode());
                    intent.putExtra("data", entity.getName());
                    setResult(RESULT_OK, intent);
                    thisActivity().finish();
                }
            }

            @Override
            public void onTextSelected(@Nullable String text, boolean country) {
                if (!StringUtils.isEmpty((CharSequence) text)) {
                    // The text is matched by exact name among provinces when country is true,
                    // otherwise among cities. unique() gives null when nothing matches, and the
                    // result then still carries the text, with code 1 and the searched type.
                    final int type = country ? AreaType.PROVINCE.getType() : AreaType.CITY.getType();
                    final QueryBuilder<AreaEntity> builder = areaDao.queryBuilder();
                    builder.where(AreaEntityDao.Properties.Type.eq(type),
                            new WhereCondition[]{AreaEntityDao.Properties.Name.eq(text)});
                    final AreaEntity entity = builder.unique();
                    final Intent intent = new Intent();
                    intent.putExtra("data", text);
                    intent.putExtra("code", entity != null ? entity.getCode() : 1);
                    intent.putExtra("type", entity != null ? entity.getType() : type);
                    setResult(RESULT_OK, intent);
                    thisActivity().finish();
                } else if (hasPermissions(getPermissions())) {
                    // no name given: locate the user instead
                    setState(BaseView.State.DOING, R.string.hint_location);
                    observing = true;
                    LocationService.getInstance().addObserver(thisActivity());
                    LocationService.getInstance().startLocating(thisActivity(), null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPaused) {
            wasPaused = false;
            // Locating was stopped in onPause, so it is restarted only if nothing is registered
            // and the permissions are held.
            if (!observing && hasPermissions(getPermissions())) {
                observing = true;
                LocationService.getInstance().addObserver(thisActivity());
                LocationService.getInstance().startLocating(thisActivity(), null);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.click_city);
        list_view.setAdapter(areaAdapter);
        final Intent intent = getIntent();
        // Without extras the type defaults to COUNTRY and the code to 1; both are used to mark the
        // caller's current area in the adapter.
        areaType = intent.getIntExtra("type", AreaType.COUNTRY.getType());
        areaCode = intent.getIntExtra("code", 1);
        // The title row first shows whatever province and city LocationService already holds,
        // before a fresh fix arrives.
        areaAdapter.setTitles(LocationService.getInstance().getProvince(), LocationService.getInstance().getCity());
        // provinces, sorted by letters
        final QueryBuilder<AreaEntity> provinceBuilder = areaDao.queryBuilder();
        provinceBuilder.where(AreaEntityDao.Properties.Type.eq(AreaType.PROVINCE.getType()));
        provinceBuilder.orderAsc(AreaEntityDao.Properties.Letters);
        final List<AreaEntity> list = provinceBuilder.list();
        // An empty province table with a presenter shows a loading state and fetches; onAreas
        // fills the adapter later. With no presenter the else branch runs on the empty table.
        if (CollectionUtils.isEmpty(list) && presenter != null) {
            setState(BaseView.State.DOING, R.string.hint_loading);
            presenter.loadAreas();
        } else {
            // countries and zonings, sorted by id
            QueryBuilder<AreaEntity> areaBuilder = areaDao.queryBuilder();
            areaBuilder.whereOr(AreaEntityDao.Properties.Type.eq(AreaType.COUNTRY.getType()),
                    AreaEntityDao.Properties.Type.eq(AreaType.ZONING.getType()));
            areaBuilder.orderAsc(AreaEntityDao.Properties.Id);
            List<AreaEntity> area = areaBuilder.list();
            areaAdapter.setAreaData(area, areaType, areaCode);
            areaAdapter.setData(list);
        }
        areaAdapter.notifyDataSetChanged();
        if (initialLoadCount > 0) {
            initialLoadCount--;
            observing = true;
            LocationService.getInstance().addObserver(thisActivity());
            LocationService.getInstance().startLocating(thisActivity(), null);
        }
    }

    @Nullable
    @Override
    public AreaContract$Presenter createPresenter() {
        return new AreaPresenterImpl(thisActivity());
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // The permissions come from three ConfigKeys arrays; onResume and onTextSelected check
        // them before they start locating.
        PermissionUtils.Builder builder = new PermissionUtils.Builder();
        builder.addPermissions(ConfigKeys.paramKeys);
        builder.addPermissions(ConfigKeys.urlKeys);
        builder.addPermissions(ConfigKeys.tagKeys);
        return builder.getPermissions();
    }

    @Override
    public boolean shouldShowBack() {
        return true;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_select_area;
    }

    @NonNull
    @Override
    public SelectAreaActivity thisActivity() {
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is dropped on every pause, and wasPaused is set afterwards so that onResume
        // knows to restart.
        if (observing) {
            observing = false;
            LocationService.getInstance().deleteObserver(thisActivity());
            LocationService.getInstance().stopLocating();
        }
        wasPaused = true;
    }

    @Override
    public void onAreas(@Nullable Throwable t, @Nullable List<AreaEntity> list) {
        if (t == null && list != null) {
            // Fetched rows are stored in one transaction. On an error or a null list nothing is
            // inserted, but the queries below still re-read what is stored, so the adapter is
            // refreshed and loading is dismissed either way.
            areaDao.insertInTx(list);
        }
        // countries and zonings, sorted by id
        QueryBuilder<AreaEntity> areaBuilder = areaDao.queryBuilder();
        areaBuilder.whereOr(AreaEntityDao.Properties.Type.eq(AreaType.COUNTRY.getType()),
                AreaEntityDao.Properties.Type.eq(AreaType.ZONING.getType()));
        areaBuilder.orderAsc(AreaEntityDao.Properties.Id);
        List<AreaEntity> area = areaBuilder.list();
        // provinces, sorted by letters
        final QueryBuilder<AreaEntity> provinceBuilder = areaDao.queryBuilder();
        provinceBuilder.where(AreaEntityDao.Properties.Type.eq(AreaType.PROVINCE.getType()));
        provinceBuilder.orderAsc(AreaEntityDao.Properties.Letters);
        final List<AreaEntity> provinces = provinceBuilder.list();
        areaAdapter.setAreaData(area, areaType, areaCode);
        areaAdapter.setData(provinces);
        areaAdapter.notifyDataSetChanged();
        dismissLoading();
    }

    @Override
    public void onReceiveLocation(@NonNull BDLocation location) {
        dismissLoading();
        // One fix is enough: the activity unregisters, stops locating, and redraws only item 0,
        // the title row that setTitles fills.
        if (observing) {
            observing = false;
            LocationService.getInstance().deleteObserver(thisActivity());
            LocationService.getInstance().stopLocating();
        }
        areaAdapter.setTitles(LocationService.getInstance().getProvince(), LocationService.getInstance().getCity());
        areaAdapter.notifyItemChanged(0);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Observer callbacks from LocationService are routed through LocationObservers.dispatch
        // rather than handled here.
        LocationObservers.dispatch(this, observable, arg);
    }

}
