/*
 * Adds teardown that mirrors setup and shared state-dialog and toast helpers to the fragment base.
 * onDestroyView calls the release hooks, dismisses any state dialog, unbinds ButterKnife and
 * passes to the base class, then clears mPresenter. The state dialog is created lazily by the
 * first showState that has a context and is reused afterwards, while hideState only dismisses it.
 * The showState, setState and showLoading variants all end in the CharSequence showState, and the
 * hide and dismiss variants all end in hideState.
 */
package com.pellalix.eju;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellalix.eju.dialog.ProgressDialog;
import com.pellalix.eju.mvp.BaseMvpFragment;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;

/**
 * The base of the app's fragments. Once the view exists: presenter, view binding, arguments,
 * initView, the listener hooks, then initData and loadData; every name a subclass overrides is called.
 */
public abstract class BaseFragment<P extends IPresenter> extends BaseMvpFragment<P> {

    /**
     * The presenter under its second name; both point at the same object.
     */
    @Nullable
    public P mPresenter;
    /**
     * Holds the ButterKnife binding from onViewCreated; onDestroyView unbinds it and sets it to
     * null so the bound views are not kept past the view's life.
     */
    @Nullable
    public Unbinder unbinder;
    /**
     * Created on the first showState that has a context and kept for later calls; hideState only
     * dismisses it, so the same instance is shown again.
     */
    @Nullable
    public ProgressDialog progressDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = presenter;
        // Binding happens before loadArguments and initView, so every hook called after this line
        // can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        loadArguments(getArguments());
        initView();
        initListener();
        initListeners();
        bindListeners();
        setListeners();
        initData(savedInstanceState);
        onInitData(savedInstanceState);
        loadData(savedInstanceState);
    }

    @NonNull
    @Override
    public BaseFragment<P> thisFragment() {
        return this;
    }

    public void loadArguments(@Nullable Bundle arguments) {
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

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onInitData(@Nullable Bundle savedInstanceState) {
    }

    public void loadData(@Nullable Bundle savedInstanceState) {
    }

    // Teardown: every name a fragment overrides runs once when its view goes.

    public void release() {
    }

    public void onRelease() {
    }

    public void releaseListeners() {
    }

    public void unregisterObservers() {
    }

    public void removeObserver() {
    }

    public void releaseVideoView() {
    }

    @Override
    public void onDestroyView() {
        releaseListeners();
        unregisterObservers();
        removeObserver();
        releaseVideoView();
        release();
        onRelease();
        // Dismisses a state dialog that is still showing so it does not outlive the view.
        hideState();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView, so the teardown hooks above still see the presenter.
        mPresenter = null;
    }

    // State dialog, as in BaseActivity.

    public void showState(@NonNull BaseView.State state, @Nullable CharSequence text) {
        // A detached fragment has no context, so the request is dropped instead of creating a
        // dialog.
        if (getContext() == null) return;
        if (progressDialog == null) progressDialog = new ProgressDialog(requireContext());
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

    public void showLoading(@NonNull BaseView.State state, @StringRes int resId) {
        showState(state, resId);
    }

    public void hideState() {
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

    public void dismissProgress() {
        hideState();
    }

    public void showToast(@Nullable String text) {
        // Null or empty text, or a detached fragment, shows nothing.
        if (getContext() != null && text != null && !text.isEmpty()) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }
}
