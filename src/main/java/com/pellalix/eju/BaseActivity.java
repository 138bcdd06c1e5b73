/*
 * Shared base for the app's MVP screens. It binds views, installs the toolbar, asks for
 * permissions, then calls a fixed chain of empty hooks that subclasses fill in. Titles, the state
 * dialog and toasts are each offered under many alias names, and all of them reach one
 * implementation per feature. onDestroy runs the teardown hooks, dismisses the dialog and unbinds
 * views before the superclass, then clears the presenter alias.
 */
package com.pellalix.eju;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellalix.eju.dialog.ProgressDialog;
import com.pellalix.eju.mvp.BaseMvpActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;

import app.permission.PermissionUtils;

/**
 * The base of the app's screens. onCreate runs: content view and presenter, view binding, toolbar,
 * permissions, initView, the listener hooks, then initData and loadData. Subclasses override the hooks
 * under the names they use; every name is called.
 */
public abstract class BaseActivity<P extends IPresenter> extends BaseMvpActivity<P> {

    /**
     * The presenter under its second name; both point at the same object.
     */
    @Nullable
    public P mPresenter;
    /**
     * Must be non-null when onCreate reaches the toolbar step to be installed as the action bar;
     * otherwise toolbar setup is skipped entirely.
     */
    @Nullable
    public Toolbar mToolbar;
    /**
     * Optional custom title view. When present, the action bar hides its own title and setTitle
     * writes here instead.
     */
    @Nullable
    public TextView mTitle;
    /**
     * Set by ButterKnife.bind in onCreate and released once in onDestroy.
     */
    @Nullable
    public Unbinder unbinder;
    /**
     * Created on the first showState and reused for every later state of this activity.
     */
    @Nullable
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied only after super.onCreate returns, so mPresenter is still null in anything the
        // superclass runs during its own onCreate.
        mPresenter = presenter;
        // Binding runs before the toolbar and the hooks, so views bound by it are already assigned
        // when those run.
        unbinder = ButterKnife.bind(this);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                // The action bar shows its own title only when there is no custom title view, so
                // the title never appears twice.
                getSupportActionBar().setDisplayShowTitleEnabled(mTitle == null);
                // shouldShowBack is asked during onCreate, before the hooks run, so an override
                // cannot rely on state those hooks set.
                getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowBack());
            }
            // Up closes the screen here, not through a subclass's menu handler.
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        // The permission request is asynchronous, so the hooks below run without waiting for the
        // user's answer.
        requestMissingPermissions();
        readIntent(savedInstanceState);
        initView();
        initListener();
        initListeners();
        bindListeners();
        setListeners();
        setupListeners();
        setupTabListener();
        addAppBarListener();
        initEvent();
        initData(savedInstanceState);
        // initData always runs before loadData; both receive the saved state, which is null on a
        // fresh start.
        loadData(savedInstanceState);
    }

    @NonNull
    @Override
    public BaseActivity<P> thisActivity() {
        return this;
    }

    public void readIntent(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void setupListeners() {
    }

    public void setupTabListener() {
    }

    public void initEvent() {
    }

    public void addAppBarListener() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void loadData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs when the screen stops; the home screen schedules its background network job here.
     */
    public void scheduleNetworkJob() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called on every stop, not only when the screen is finishing.
        scheduleNetworkJob();
    }

    public void onEmpty() {
    }

    public boolean shouldShowBack() {
        // The default shows the Up arrow; a screen that should have none overrides this to return
        // false.
        return true;
    }

    // Permissions: a screen names them under one of these hooks; all of them are requested on create.

    @Nullable
    public String[] getPermissions() {
        // Each of these permission hooks returns null by default, meaning it adds no permissions.
        return null;
    }

    @Nullable
    public String[] getRequiredPermissions() {
        return null;
    }

    @Nullable
    public String[] requiredPermissions() {
        return null;
    }

    @Nullable
    public String[] getParamKeys() {
        return null;
    }

    public boolean needPermissions() {
        return false;
    }

    public boolean hasPermissions(@Nullable String[] permissions) {
        // A null list counts as granted, so nothing is requested for it.
        return permissions == null || PermissionUtils.hasPermissions(this, permissions);
    }

    private void requestMissingPermissions() {
        PermissionUtils.Builder builder = new PermissionUtils.Builder();
        // All four groups are merged into one builder; a null group is skipped, so a screen may
        // fill any one of them or several.
        for (String[] group : new String[][]{getPermissions(), getRequiredPermissions(), requiredPermissions(), getParamKeys()}) {
            if (group != null) builder.addPermissions(group);
        }
        String[] permissions = builder.getPermissions();
        // Asks only when a permission is missing, and then asks for the whole merged list under
        // request code 1.
        if (permissions.length > 0 && !hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    // Teardown: every name a screen overrides runs once on destroy.

    public void release() {
    }

    public void onRelease() {
    }

    public void releaseListener() {
    }

    public void destroyView() {
    }

    @Override
    public void onDestroy() {
        // The subclass teardown hooks run while views are still bound, because unbinding happens
        // after them.
        releaseListener();
        release();
        onRelease();
        destroyView();
        // Dismisses a showing state dialog before the activity is destroyed.
        hideState();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
        // mPresenter is null from here on, so any code that runs later must check it before use.
        mPresenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles Up from the options menu as well, covering screens that have no mToolbar
        // listener.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Title

    @Override
    public void setTitle(@Nullable CharSequence title) {
        super.setTitle(title);
        // Also writes to mTitle when it is present, since the action bar title is hidden in that
        // case.
        if (mTitle != null) mTitle.setText(title);
    }

    public void setTitle(@Nullable String title) {
        // The cast selects the CharSequence overload above instead of calling this method again.
        setTitle((CharSequence) title);
    }

    public void setTitleResource(@StringRes int resId) {
        setTitle(getText(resId));
    }

    // State dialog: shows a spinner (DOING) or a result icon with a text.

    public void showState(@NonNull BaseView.State state, @Nullable CharSequence text) {
        // Nothing is shown once the screen is finishing, so no dialog is opened on a closing
        // window.
        if (isFinishing()) return;
        // One dialog per activity, created lazily here; every later state goes to the same dialog.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.showProgress(state, text);
    }

    public void showState(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, getText(resId));
    }

    public void showState(@NonNull BaseView.State state, @Nullable String text) {
        showState(state, (CharSequence) text);
    }

    public void setState(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void setState(@NonNull BaseView.State state, @Nullable String text) {
        showState(state, text);
    }

    public void updateState(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void showLoading(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void showLoadingDialog(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void showProgress(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void showProgress(@NonNull BaseView.State state, @Nullable String text) {
        showState(state, text);
    }

    public void showStatus(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void hideState() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideLoading() {
        hideState();
    }

    public void dismissLoading() {
        hideState();
    }

    public void clearState() {
        hideState();
    }

    public void resetState() {
        hideState();
    }

    public void dismissState() {
        hideState();
    }

    public void hideProgress() {
        hideState();
    }

    public void stopLoading() {
        hideState();
    }

    public void dismissStatus() {
        hideState();
    }

    /**
     * Hides the state dialog after the given delay, so a result stays readable for a moment.
     */
    public void dismissStatus(long delayMillis) {
        // Each call posts its own hide on mHandler. A hide posted earlier still fires when its
        // delay ends and closes whatever dialog is showing at that moment.
        mHandler.postDelayed(this::hideState, delayMillis);
    }

    public void hideStateDelayed(int delayMillis) {
        // The int delay widens to long and follows the same path as dismissStatus.
        dismissStatus(delayMillis);
    }

    public void hideStateAfter(long delayMillis) {
        dismissStatus(delayMillis);
    }

    public void delay(long delayMillis) {
        dismissStatus(delayMillis);
    }

    // Toasts

    public void showToast(@Nullable String text) {
        // Callers on worker threads (TaskExecutor) reach the main thread.
        if (text != null && !text.isEmpty()) runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    /**
     * The text is looked up here, on the calling thread, before showToast moves to the UI thread.
     */
    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToastRes(@StringRes int resId) {
        showToast(resId);
    }

    public void showMessage(@Nullable String text) {
        // All the message, toast, tip and hint names below lead to showToast, so null or empty
        // text shows nothing for every one of them.
        showToast(text);
    }

    public void showMessage(@StringRes int resId) {
        showToast(resId);
    }

    public void toast(@Nullable String text) {
        showToast(text);
    }

    public void toast(@StringRes int resId) {
        showToast(resId);
    }

    public void showTips(@Nullable String text) {
        showToast(text);
    }

    public void showTipsRes(@StringRes int resId) {
        showToast(resId);
    }

    public void showTip(@StringRes int resId) {
        showToast(resId);
    }

    public void showHint(@StringRes int resId) {
        showToast(resId);
    }

    public void showSuccess(@StringRes int resId) {
        showToast(resId);
    }
}
