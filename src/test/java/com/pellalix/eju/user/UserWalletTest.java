package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.pellalix.eju.R;
import com.pellalix.eju.apply.CashOutActivity;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.shop.ShopTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet (Mine's WALLET, and CASH_OUT's CashOutActivity) shows the balance and cashes out. */
@RunWith(RobolectricTestRunner.class)
public class UserWalletTest {

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
    }

    private static WalletActivity open(PopularModule module, Class<? extends WalletActivity> screen) throws Exception {
        WalletActivity activity = ShopTestSupport.openFromMine(module, screen);
        // After the spinner closes, tv_surplus holds the balance the server sent.
        UserTestSupport.await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    private static Dialog cashOut(Dialog dialog, String account, String name, String amount) {
        ((EditText) dialog.findViewById(R.id.edit_account)).setText(account);
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_amount)).setText(amount);
        dialog.findViewById(R.id.btn_cash_out).performClick();
        return dialog;
    }

    @Test
    public void balanceIsCashedOutAndListed() throws Exception {
        UserTestSupport.login("13800000001");
        WalletActivity activity = open(PopularModule.CASH_OUT, CashOutActivity.class);
        // The balance must parse as a number and be at least 10 so that a cash-out of 10 can be
        // accepted.
        double balance = Double.parseDouble(activity.tv_surplus.getText().toString());
        assertTrue(balance >= 10);
        // The number of records before the cash-out; exactly one more is expected afterwards.
        int records = activity.adapter.getRealCount();
        Dialog dialog = ShopTestSupport.dialogOpenedBy(activity.findViewById(R.id.id_wallet_activity), R.id.edit_amount);
        // The amount field is prefilled with the balance cut to a whole number: a balance of 25.6
        // would show "25".
        assertEquals(String.valueOf((long) balance), ((EditText) dialog.findViewById(R.id.edit_amount)).getText().toString());
        assertFalse(cashOut(dialog, "ming@example.com", "阿明", "10").isShowing());
        UserTestSupport.await(() -> "提现成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        UserTestSupport.await(() -> activity.adapter.getRealCount() == records + 1);
        assertEquals(balance - 10, Double.parseDouble(activity.tv_surplus.getText().toString()), 0.001);
        // The new record is read at adapter index 1 and must carry -10.
        assertEquals(-10, activity.adapter.getRecordItem(1).amount, 0.001);
    }

    @Test
    public void emptyWalletAndBadInputsDoNotCashOut() throws Exception {
        UserTestSupport.login("13800000003");
        WalletActivity empty = open(PopularModule.WALLET, WalletActivity.class);
        // With no balance, the button shows a toast instead of the dialog.
        UserTestSupport.click(empty.findViewById(R.id.id_wallet_activity));
        assertEquals("您的钱包没有余额", ShadowToast.getTextOfLatestToast());

        UserTestSupport.login("13800000002");
        WalletActivity activity = open(PopularModule.WALLET, WalletActivity.class);
        Dialog dialog = ShopTestSupport.dialogOpenedBy(activity.findViewById(R.id.id_wallet_activity), R.id.edit_amount);
        String balance = activity.tv_surplus.getText().toString();
        // Each case gives the account, the name, the amount and the toast expected: an empty
        // account, an empty name, a zero amount and an amount far over the balance are each
        // refused with the dialog left open.
        String[][] cases = {
                {"", "王", "1", activity.getString(R.string.hint_input_alipay_account)},
                {"wang@example.com", "", "1", activity.getString(R.string.hint_input_alipay_name)},
                {"wang@example.com", "王", "0", activity.getString(R.string.hint_input_amount)},
                {"wang@example.com", "王", "999999", activity.getString(R.string.hint_input_amount)},
        };
        for (String[] c : cases) {
            assertTrue(cashOut(dialog, c[0], c[1], c[2]).isShowing());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The balance text is unchanged, so none of the refused cases cashed anything out.
        assertEquals(balance, activity.tv_surplus.getText().toString());
    }
}
