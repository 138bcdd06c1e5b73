/*
 * Reuses the wallet screen as is and only changes its title after the base initView runs.
 */
package com.pellalix.eju.shop;

import com.pellalix.eju.user.WalletActivity;

/**
 * 提现记录：门店余额即用户钱包余额，记录与提现走钱包
 */
public class CashOutRecordsActivity extends WalletActivity {
    @Override
    public void initView() {
        super.initView();
        setTitle("提现记录");
    }
}
