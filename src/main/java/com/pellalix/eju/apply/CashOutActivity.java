package com.pellalix.eju.apply;

import com.pellalix.eju.user.WalletActivity;

/**
 * 提现 (the Mine tab's cash-out entry): the wallet screen, whose button cashes the balance out.
 */
public class CashOutActivity extends WalletActivity {
}
