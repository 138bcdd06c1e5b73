/*
 * Presenter contract for the wallet screen: user info for the balance, paged wallet records and a
 * cash-out request. Each is answered through WalletCallback.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.WalletCallback;

public interface WalletContract$Presenter extends IPresenter<WalletCallback> {
    // 获取用户个人信息
    void requestUserInfo();
    // 获取钱包记录
    void requestWalletRecords(int pageIndex);
    // 提现申请
    void requestCashOut(String account, String name, double amount);
}
