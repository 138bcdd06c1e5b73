/*
 * Hosts the home screen: a TabLayout with one tab per TabHome value. Each tab shows one fragment
 * in fl_container; the fragment is created on first selection and afterwards only hidden or shown.
 * At start the activity selects the saved tab or PLAY, routes deep-link intents, asks the
 * presenter for an update check and the notice list. The notice result drives location: once the
 * first notice is dismissed, or none is shown, a single location attempt starts. The located city
 * is looked up in the local area table, and the user is offered a switch to it. The activity also
 * registers the WeChat API and schedules or cancels a background network job.
 */
package com.pellalix.eju.home;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.EmptyFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.greendao.AreaEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.play.DetailsActivity;
import com.pellalix.eju.service.NetworkJobService;
import com.pellalix.eju.shop.ShopDetailsActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.widget.HtmlTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.permission.PermissionUtils;
import app.util.ActivityStackManager;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.PrefsUtils;
import app.api.ConfigKeys;
import app.observer.AreaObservable;
import app.main.core.contract.HomeView2;
import app.location.LocationObservers;
import app.location.LocationService;
import f.m.a.tabs.TabSelectListener;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.utils.UpdateUtils;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.Observable;

public class TabHomeActivity extends BaseActivity<TabHomeContract$Presenter> implements HomeView2, LocationService.LocationReceiver {
    /**
     * Filled by TabHomeActivity_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.rl_container) public RelativeLayout rl_container;
    @BindView(R.id.tab_layout) public TabLayout tab_layout;
    /**
     * Created and registered in createPresenter, unregistered and cleared in onRelease.
     */
    private IWXAPI wxApi;
    private FragmentManager fragmentManager;
    /**
     * The fragment now shown in fl_container. It is hidden when another tab is selected, and
     * handleIntent launches login from it.
     */
    @Nullable
    private Fragment currentFragment = null;
    /**
     * Becomes 1 on the first back press and is reset to 0 by a delayed task two seconds later.
     */
    private int backPressCount = 0;

    /**
     * Budget of location starts. Each start in startLocating or onActivityResult spends one, so
     * with the value 1 an instance locates at most once. For example, the first notice dismissal
     * drops it to 0, and any later call does nothing.
     */
    private int locationRetries = 1;
    /**
     * True while this activity is registered with LocationService. onStop and onReceiveLocation
     * clear it, unregister and stop locating.
     */
    private boolean locating = false;

    @Override
    public void onRelease() {
        // The null check plus the reset make a repeated onRelease a no-op for the WeChat API.
        if (this.wxApi != null) {
            this.wxApi.unregisterApp();
            this.wxApi = null;
        }
        super.onRelease();
    }

    @Override
    public void setupTabListener() {
        tab_layout.addOnTabSelectedListener(new TabSelectListener() {
            @Override
            public void selectTab(TabLayout.Tab tab, boolean needRefresh) {
                // The tab position indexes TabHome.values(), which only holds because initView
                // adds the tabs in enum order.
                final TabHome[] tabHomes = TabHome.values();
                final int position = tab.getPosition();
                final TabHome tabItem = tabHomes[position];
                final String tag = tabItem.getTag();
                // Looking up by tag reuses a fragment added earlier, including one the
                // FragmentManager restored after recreation, instead of creating a duplicate.
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    try {
                        Class<?> resContent = tabItem.getResContent();
                        // The class must have an accessible no-argument constructor. If
                        // instantiation fails with these exceptions, an EmptyFragment is shown in
                        // its place.
                        fragment = (Fragment) resContent.newInstance();
                    } catch (IllegalAccessException | InstantiationException e) {
                        fragment = new EmptyFragment();
                    }
                }
                // Reselecting the tab already shown yields the same fragment, so no transaction is
                // made.
                if (fragment != currentFragment) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (currentFragment != null) {
                        transaction.hide(currentFragment);
                    }
                    // The first time, the fragment is added under its tag so the lookup above
                    // finds it later. After that it is only shown or hidden, which keeps its
                    // state.
                    if (!fragment.isAdded()) {
                        transaction.add(R.id.fl_container, fragment, tag).commit();
                    } else {
                        transaction.show(fragment).commit();
                    }

                    currentFragment = fragment;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void scheduleNetworkJob() {
        super.scheduleNetworkJob();
        try {
            Object service = getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (service instanceof JobScheduler) {
                // The same id 1 that initView cancels. Scheduling with an existing id replaces the
                // pending job.
                final int jobId = 1;
                JobScheduler jobScheduler = (JobScheduler) service;
                JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(getPackageName(), NetworkJobService.class.getName()));
                // The job waits for an unmetered network and an idle device. However, the override
                // deadline of 10,800,000 ms (3 × 3600 × 1000, three hours) makes it run by then
                // even if those constraints are unmet.
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                        .setRequiresDeviceIdle(true)
                        .setOverrideDeadline(10800000L);
                JobInfo jobInfo = builder.build();
                jobScheduler.schedule(jobInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public String[] getRequiredPermissions() {
        // The permission list is built from the three ConfigKeys arrays. startLocating requires
        // all of them to be granted before it does anything.
        PermissionUtils.Builder builder = new PermissionUtils.Builder();
        builder.addPermissions(ConfigKeys.paramKeys);
        builder.addPermissions(ConfigKeys.urlKeys);
        builder.addPermissions(ConfigKeys.tagKeys);
        return builder.getPermissions();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_home_tab;
    }

    @Override
    public void initView() {
        for (TabHome tabItem : TabHome.values()) {
            // One tab per TabHome value, added in enum order, so each tab's position equals its
            // value's ordinal.
            View view = LayoutInflater.from(thisActivity()).inflate(tabItem.getLayoutId(), tab_layout, false);
            ImageView icon = view.findViewById(R.id.icon);
            icon.setImageDrawable(ContextCompat.getDrawable(thisActivity(), tabItem.getDrawableId()));
            TabLayout.Tab tab = tab_layout.newTab().setCustomView(view).setText(getString(tabItem.getResId()));
            tab_layout.addTab(tab);
        }

        // The tab listener reads this manager, so it has to be assigned before a tab selection
        // reaches the listener.
        fragmentManager = getSupportFragmentManager();

        try {
            Object service = getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (service instanceof JobScheduler) {
                final int jobId = 1;
                JobScheduler jobScheduler = (JobScheduler) service;
                // Removes any pending job with id 1 left by scheduleNetworkJob.
                jobScheduler.cancel(jobId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After recreation, the tab saved in onSaveInstanceState is restored, falling back to
        // PLAY. The intent is not routed again.
        if (savedInstanceState != null) {
            tab_layout.selectTab(tab_layout.getTabAt(savedInstanceState.getInt(
                    "position", TabHome.PLAY.ordinal())));
            locationRetries = 1;
        } else {
            tab_layout.selectTab(tab_layout.getTabAt(TabHome.PLAY.ordinal()));
            // A malformed deep link, such as a non-numeric id, throws a NumberFormatException. It
            // is logged here rather than ending the activity.
            try {
                handleIntent(getIntent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both requests are made on every initData, including after recreation.
        mPresenter.checkUpdate(new DefaultUpdateChecker());
        // The result arrives in onNoticesLoaded, which decides when locating starts.
        mPresenter.loadNotices();
    }

    @Override
    @Nullable
    public TabHomeContract$Presenter createPresenter() {
        // The WeChat API object is created and registered here, alongside the presenter, and is
        // released in onRelease.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        return new TabHomePresenterImpl(thisActivity());
    }

    @NonNull
    @Override
    public TabHomeActivity thisActivity() {
        return this;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (tab_layout != null) {
            // tab_layout is null once the bindings are cleared, so nothing is saved then.
            outState.putInt("position", tab_layout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A locate still running when the activity stops is cancelled. It is not retried later
        // because its budget was already spent.
        if (locating) {
            locating = false;
            LocationService.getInstance().deleteObserver(thisActivity());
            LocationService.getInstance().stopLocating();
        }
    }

    private void onNoticesDismissed() {
        startLocating();
    }

    // 启动检测当前城市定位
    private void startLocating() {
        // Both the budget and the permissions are required. If GPS is off, the system location
        // settings open with request code 900 and no retry is spent; onActivityResult then starts
        // the attempt.
        if (locationRetries > 0
                && hasPermissions(getRequiredPermissions())) {
            if (LocationService.getInstance().isGpsEnabled(getApplicationContext())) {
                --locationRetries;
                locating = true;
                LocationService.getInstance().addObserver(thisActivity());
                LocationService.getInstance().startLocating(thisActivity(), null);
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 900);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any return from the settings screen, locating starts whatever the resultCode. GPS and
        // permissions are not checked again here.
        if (requestCode == 900) {
            // The locating check keeps this activity from registering as an observer twice.
            if (locationRetries > 0
                    && !locating) {
                --locationRetries;
                locating = true;
                LocationService.getInstance().addObserver(thisActivity());
                LocationService.getInstance().startLocating(thisActivity(), null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds closes all activities
        if (backPressCount > 0) {
            ActivityStackManager.getInstance().finishAll();
        } else {
            showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528");
            // For example, presses at 0 s and 1.5 s exit. With presses at 0 s and 2.5 s, the
            // counter has already been reset, so the second press only shows the toast again.
            ++backPressCount;
            mHandler.postDelayed(() -> backPressCount = 0, 2000L);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Storing the new intent makes later getIntent calls return it instead of the launch
            // intent.
            setIntent(intent);
            handleIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by URI path: each known path with an "id" query opens the matching details screen
     * with that id as an int extra. For example, /play/share?id=42 opens DetailsActivity with id
     * 42. An unknown path or a missing id does nothing. An intent without data that carries
     * restart=true shows the token tip and opens login, but only once a fragment is current;
     * initData selects a tab before calling this.
     */
    private void handleIntent(@NonNull Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String path = data.getPath();
            if ("/play/share".equals(path)) {
                String query = data.getQueryParameter("id");
                if (query != null) {
                    int id = Integer.parseInt(query);
                    Intent route = new Intent(thisActivity(), DetailsActivity.class);
                    route.putExtra("id", id);
                    ActivityUtils.startActivity(thisActivity(), route);
                }
            } else if ("/mall/merchandise".equals(path)) {
                String query = data.getQueryParameter("id");
                if (query != null) {
                    int id = Integer.parseInt(query);
                    Intent route = new Intent(thisActivity(), GoodsDetailsActivity.class);
                    route.putExtra("id", id);
                    ActivityUtils.startActivity(thisActivity(), route);
                }
            } else if ("/forum/share".equals(path)) {
                String query = data.getQueryParameter("id");
                if (query != null) {
                    int id = Integer.parseInt(query);
                    Intent route = new Intent(thisActivity(), TopicDetailsActivity.class);
                    route.putExtra("id", id);
                    ActivityUtils.startActivity(thisActivity(), route);
                }
            } else if ("/H5/detail.html".equals(path)) {
                String query = data.getQueryParameter("id");
                if (query != null) {
                    int id = Integer.parseInt(query);
                    Intent route = new Intent(thisActivity(), MotorDetailsActivity.class);
                    route.putExtra("id", id);
                    ActivityUtils.startActivity(thisActivity(), route);
                }
            } else if ("/H5/shop.html".equals(path)) {
                String query = data.getQueryParameter("id");
                if (query != null) {
                    int id = Integer.parseInt(query);
                    Intent route = new Intent(thisActivity(), ShopDetailsActivity.class);
                    route.putExtra("id", id);
                    ActivityUtils.startActivity(thisActivity(), route);
                }
            }
        } else {
            boolean invalidToken = intent.getBooleanExtra("restart", false);
            if (invalidToken
                    && currentFragment != null) {
                showToastRes(R.string.tip_token_invalid);
                // Started from the fragment, so request code 100 and its result go to that
                // fragment.
                ActivityUtils.startActivityForResult(currentFragment, LoginActivity.class, 100);
            }
        }
    }

    @Override
    public void onReceiveLocation(@NonNull BDLocation location) {
        // One fix is enough: the first callback unregisters and stops locating.
        if (locating) {
            locating = false;
            LocationService.getInstance().deleteObserver(thisActivity());
            LocationService.getInstance().stopLocating();
        }

        // The city is read from LocationService, not from the BDLocation argument.
        String city = LocationService.getInstance().getCity();
        if (city != null) {
            QueryBuilder<AreaEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getAreaEntityDao().queryBuilder();
            // Matches only city-type areas with exactly this name. greenDAO's unique() returns
            // null when none match and throws when more than one does.
            queryBuilder.where(AreaEntityDao.Properties.Type.eq(AreaType.CITY.getType()), AreaEntityDao.Properties.Name.eq(city));
            AreaEntity areaEntity = queryBuilder.unique();
            // The dialog appears only for a known city that AreaObservable reports as different
            // from the current area.
            if (areaEntity != null && AreaObservable.getInstance().isAreaChanged(areaEntity.getName())) {
                showAreaDialog(areaEntity);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observer callbacks from LocationService are forwarded to LocationObservers.dispatch.
        LocationObservers.dispatch(this, o, arg);
    }

    @Override
    public void onNoticesLoaded(@Nullable Throwable t, @Nullable List<NoticeEntity> noticeEntities) {
        // Only the first notice is considered. Every path ends in onNoticesDismissed, either at
        // once or when the dialog closes.
        if (t == null && noticeEntities != null && !CollectionUtils.isEmpty(noticeEntities)) {
            NoticeEntity entity = noticeEntities.get(0);
            // shouldShowNotice also marks the notice as seen, so the dialog appears only once per
            // notice id.
            if (entity != null && shouldShowNotice(entity)) {
                showNoticeDialog(entity);
            } else {
                onNoticesDismissed();
            }
        } else {
            onNoticesDismissed();
        }
    }

    @Override
    public void showUpdatePrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy callback, @NonNull PromptEntity promptEntity) {
        // A version the user chose to ignore earlier gets no prompt.
        if (!UpdateUtils.isIgnoreVersion(thisActivity(), updateEntity.getVersionName())) {
            MyDialog dialog = new MyDialog(thisActivity())
                    .setTitle(getString(R.string.update_available_version, updateEntity.getVersionName()))
                    .setMessage(UpdateUtils.getDisplayUpdateInfo(thisActivity(), updateEntity))
                    .setSecondButtonRes(R.string.update_now);
            // An ignorable update gets a close button. A mandatory one gets none and cannot be
            // cancelled.
            if (updateEntity.isIgnorable()) {
                dialog.setFirstButtonRes(R.string.kit_close);
            } else {
                dialog.setCancelable(false);
            }
            dialog.setListener((d, id) -> {
                if (R.id.positive == id) {
                    // Closing stores this version as ignored, so the isIgnoreVersion check above
                    // suppresses later prompts for it.
                    UpdateUtils.saveIgnoreVersion(thisActivity(), updateEntity.getVersionName());
                    d.dismiss();
                } else if (R.id.negative == id) {
                    // The pressed button is relabelled while the download runs. For a mandatory
                    // update the dialog stays open.
                    Button btn_three = ((MyDialog) d).findViewById(R.id.negative);
                    if (btn_three != null) {
                        btn_three.setText(R.string.label_downloading);
                    }
                    callback.startDownload(updateEntity, null);
                    if (updateEntity.isIgnorable()) {
                        d.dismiss();
                    }
                }
            }).show();
        }
    }

    // Each notice is shown only once; the flag is stored per notice id
    private boolean shouldShowNotice(@NonNull NoticeEntity noticeEntity) {
        final String TAG = "User_Prefs";
        // For example, notice id 7 gives the key "Notice_7".
        final String KEY = String.format("Notice_%s", Integer.toString(noticeEntity.id));
        // The default of true means an unseen id returns true once and is stored as false for
        // later calls.
        if (PrefsUtils.getBoolean(TAG, KEY, true)) {
            PrefsUtils.putBoolean(TAG, KEY, false);
            return true;
        }
        return false;
    }

    private void showAreaDialog(AreaEntity entity) {
        // The dialog is not cancelable, so it closes only through one of its buttons.
        new MyDialog(thisActivity())
                .setTitleRes(R.string.label_confirm)
                .setMessage(HtmlTextView.fromHtml(getString(R.string.site_whether_to_select, entity.getName())))
                .setFirstButtonRes(R.string.kit_not)
                .setSecondButtonRes(R.string.kit_cartogram)
                .setListener((dialog, which) -> {
                    // Either button closes the dialog. Only the second one changes the current area.
                    dialog.dismiss();
                    if (which == R.id.negative) {
                        // Stores the located city's name, code and type as the new current area.
                        AreaObservable.getInstance().updateArea(entity.getName(), entity.getCode(), entity.getType());
                    }
                }).setCancelable(false).show();
    }

    private void showNoticeDialog(@NonNull NoticeEntity noticeEntity) {
        // The dismiss listener starts locating only after the notice closes. The only way to close
        // it is the confirm button.
        new MyDialog(thisActivity())
                .setTitle(noticeEntity.title)
                .setMessage(noticeEntity.content)
                .setSecondButtonRes(R.string.kit_confirm)
                .setListener((dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> onNoticesDismissed())
                .setCancelable(false).show();
    }

}
