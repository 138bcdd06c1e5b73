package com.pellalix.eju.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.app.util.DateTimeType;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.web.WebActivity;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.util.ActivityUtils;
import app.util.DateUtils;
import app.api.notice.UpdatePromptListener;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity<AboutContract$Presenter> implements UpdatePromptListener
{
    /**
     * Set VISIBLE in onUpdatePrompt once an update is reported; nothing in this class hides it
     * again.
     */
    @BindView(R.id.red_dot)
    public ImageView redDot;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_copyright)
    public TextView tvCopyright;

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        setTitle(R.string.about_us);
        // The guard skips the automatic check when no presenter is set.
        if (presenter != null) {
            // onBeforeCheck and onAfterCheck bracket the check so the loading indicator lasts
            // exactly as long as it does; the super calls keep the parent checker's own behaviour.
            presenter.checkUpdate(new DefaultUpdateChecker() {
                @Override
                public void onAfterCheck() {
                    super.onAfterCheck();
                    hideLoading();
                }

                @Override
                public void onBeforeCheck() {
                    super.onBeforeCheck();
                    showLoading(BaseView.State.DOING, R.string.loading);
                }
            });
        }
    }

    @Override
    public void initView()
    {
        tvVersion.setText(getString(R.string.about_app_version, "1.0.0"));
        tvCopyright.setText(getString(R.string.about_copyright, DateUtils.format2(DateUtils.now(), DateTimeType.YEAR.getPattern())));
    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_version})
    public void onClick(View v)
    {
        switch (v.getId()) {
            // The agreement and policy cases both open WebActivity with a "url" extra that selects
            // the page; they differ only in the id query parameter.
            case R.id.tv_user_agreement:
                Intent intent = new Intent(thisActivity(), WebActivity.class);
                intent.putExtra("url", "http://web.example/clause/rule?id=5");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            case R.id.tv_privacy_policy:
                // Reuses the intent variable declared in the previous case; all switch cases share
                // one scope, so declaring it again would not compile.
                intent = new Intent(thisActivity(), WebActivity.class);
                intent.putExtra("url", "http://web.example/clause/rule?id=6");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            case R.id.tv_version:
                // Tapping the version runs the same check as initData, with the same loading
                // bracket.
                presenter.checkUpdate(new DefaultUpdateChecker() {
                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                        hideLoading();
                    }

                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                        showLoading(BaseView.State.DOING, R.string.loading);
                    }
                });
                break;
        }
    }

    @Override
    public void onUpdatePrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateCallback, @NonNull PromptEntity promptEntity)
    {
        // The dot is set before the dialog is built, so it stays visible even after the dialog is
        // dismissed.
        redDot.setVisibility(View.VISIBLE);
        MyDialog dialog = new MyDialog(thisActivity())
                .setTitle(getString(R.string.app_update_version, updateEntity.getVersionName()))
                .setMessage(UpdateUtils.getDisplayUpdateInfo(thisActivity(), updateEntity))
                .setSecondButtonRes(R.string.main_find_update);
        // An ignorable update gets a first button and stays cancelable; a mandatory one gets no
        // first button and is made non-cancelable, which leaves download as the only action.
        if (updateEntity.isIgnorable()) {
            dialog.setFirstButtonRes(R.string.main_indate_tag);
        } else {
            dialog.setCancelable(false);
        }
        dialog.setListener((alert, button) -> {
            // The positive button records the version name as ignored through UpdateUtils and then
            // closes the dialog.
            if (R.id.positive == button) {
                UpdateUtils.saveIgnoreVersion(thisActivity(), updateEntity.getVersionName());
                alert.dismiss();
            } else if (R.id.negative == button) {
                Button btnSecond = (Button) alert.findViewById(R.id.negative);
                if (btnSecond != null) {
                    btnSecond.setText(R.string.main_indate_sdk_on_updating);
                }
                updateCallback.startDownload(updateEntity, null);
                if (updateEntity.isIgnorable()) {
                    alert.dismiss();
                }
            }
        }).show();
    }

    @Override
    public void initListeners()
    {

    }

    @Nullable
    @Override
    public AboutContract$Presenter createPresenter()
    {
        // Passes this activity as the listener that receives update prompts.
        return new AboutPresenterImpl(this);
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_about;
    }

    @NonNull
    @Override
    public AboutActivity thisActivity()
    {
        return this;
    }
}
