/*
 * Shows the signed-in user's VIP screen. Name, avatar and expiry come straight from the cached
 * user in UserHelper. The presenter then fetches VIP info for that user id, and onVipResult writes
 * the returned expiry back into the cached user and onto the screen. Three bound views dial a
 * number from a string resource, open a helpdesk chat with visitor info, or open WebActivity on a
 * rules page. loadData needs the views bound and presenter set before it runs.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.helpdesk.ui.ChatActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.entity.VIPEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.web.WebActivity;

import app.util.ActivityUtils;
import app.util.DateUtils;
import app.helpdesk.ChatInfoFactory;
import f.m.a.user.VipCallback;

/**
 * VIP中心
 */
public class VIPCenterActivity extends BaseActivity<VIPContract$Presenter> implements VipCallback {
    @BindView(R.id.image_head)
    public ImageView image_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.id_setting_activity_14)
    public TextView tv_level;
    @BindView(R.id.id_vipcenter_activity_4)
    public TextView tv_validity;
    @BindView(R.id.recyclerView_2)
    public RecyclerView list_view;
    @BindView(R.id.recyclerView)
    public RecyclerView grid_view;

    /**
     * Wired by VIPCenterActivity_ViewBinding. These ids must match the three views it attaches
     * listeners to. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.id_vipcenter_activity_2, R.id.id_vipcenter_activity, R.id.id_vipcenter_activity_3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_vipcenter_activity: // 拨打客服
                ActivityUtils.dial(thisActivity(), getString(R.string.vipcenter_activity_get_string));
                break;
            case R.id.id_vipcenter_activity_2: { // 环信客户系统&在线客服
                // Targets ChatActivity on a fixed service IM channel, attaches visitor info from
                // ChatInfoFactory and asks for the user's nickname to be shown.
                Intent intent = new IntentBuilder(thisActivity())
                        .setServiceIMNumber("kefuchannelimid_000001")
                        .setTargetClass(ChatActivity.class)
                        .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                        .setShowUserNick(true).build();
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            }
            case R.id.id_vipcenter_activity_3: { // 规则说明网页
                Intent intent = new Intent(thisActivity(), WebActivity.class);
                // Passes the rules page address to WebActivity under the "url" extra key.
                intent.putExtra("url", "http://h5.example/clause/rule?id=4");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            }
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_vipcenter;
    }

    @Override
    public void initView() {
        setTitle(R.string.vipcenter_activity_set_title);
        // Neither adapter is kept in a field, so nothing in this class refreshes them later.
        list_view.setAdapter(new PrivilegeBasicAdapter());
        grid_view.setAdapter(new PrivilegeSelectiveAdapter());
    }

    @NonNull
    @Override
    public VIPCenterActivity thisActivity() {
        return this;
    }

    @Override
    public void initListener() {
        // do nothing
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // The loading state is cleared only by hideLoading in onVipResult, which runs on success
        // and on failure alike.
        setState(BaseView.State.DOING, R.string.loading);
        // getUser is dereferenced without a null check, so a cached user must already exist.
        UserInfo user = UserHelper.getInstance().getUser();
        tv_name.setText(user.getUserName());
        GlideEngine.getInstance().loadImage(thisActivity(), user.getHead(), image_head, R.mipmap.ic_details_activity_4);
        // Fills the expiry from the cached user so the screen has a value before the request
        // returns. onVipResult uses the same pattern, so both paths render alike.
        tv_validity.setText(DateUtils.reformat(user.getExpireTime(), "有效期至yyyy.MM.dd"));
        // The answer arrives asynchronously in onVipResult.
        presenter.requestVipInfo(user.getUserId());
    }

    @Nullable
    @Override
    public VIPContract$Presenter createPresenter() {
        return new VIPPresenterImpl(thisActivity());
    }

    @Override
    public void onVipResult(@Nullable Throwable error, @Nullable VIPEntity data) {
        // VIPPresenterImpl sets either error or data. On error, or on null data, the cached user
        // and the expiry text stay as they were.
        if (error == null && data != null) {
            UserInfo user = UserHelper.getInstance().getUser();
            // Marks the cached user as VIP with the server's expiry and hands it back through
            // updateUser. The text is then re-read from the user, so it shows what setVip stored.
            user.setVip(true, data.expireTime);
            UserHelper.getInstance().updateUser(user);
            tv_validity.setText(DateUtils.reformat(user.getExpireTime(), "有效期至yyyy.MM.dd"));
        }
        hideLoading();
    }
}
