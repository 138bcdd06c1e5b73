/*
 * Presenter contract for the VIP screen: one request, whose result goes to a VipCallback view.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.VipCallback;

public interface VIPContract$Presenter extends IPresenter<VipCallback> {
    // 获取VIP中心数据
    void requestVipInfo(int userId);
}
