package com.pellalix.eju.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;

import app.contract.ViewDialog;
import app.util.NumberUtils;
import app.util.StringUtils;

/**
 * 提现: Alipay account, name and an amount up to the balance. The confirm button reaches the
 * listener only with all three filled and the amount within (0, balance].
 */
public class CashOutDialog extends AlertDialog {

    public double balance;

    public CashOutDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_out;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(R.id.btn_cash_out).setOnClickListener(v -> {
            int error = 0;
            if (StringUtils.isEmpty(getAccount())) {
                error = R.string.hint_input_alipay_account;
            } else if (StringUtils.isEmpty(getName())) {
                error = R.string.hint_input_alipay_name;
            } else if (getAmount() <= 0 || getAmount() > balance) {
                error = R.string.hint_input_amount;
            }
            if (error != 0) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                listener.onButtonClick(CashOutDialog.this, R.id.btn_cash_out);
            }
        });
    }

    @NonNull
    @Override
    public CashOutDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    /**
     * Shows the dialog with the amount field set to the whole balance.
     */
    public void showWithAmount(double amount) {
        balance = amount;
        show();
        ((EditText) findViewById(R.id.edit_amount)).setText(NumberUtils.formatDecimal(amount));
    }

    @NonNull
    public String getAccount() {
        return ((EditText) findViewById(R.id.edit_account)).getText().toString().trim();
    }

    @NonNull
    public String getName() {
        return ((EditText) findViewById(R.id.edit_name)).getText().toString().trim();
    }

    /**
     * The amount typed in; 0 when it is not a number.
     */
    public double getAmount() {
        try {
            return Double.parseDouble(((EditText) findViewById(R.id.edit_amount)).getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
