/*
 * Maps record type codes 0 to 3 to constants whose name field is a string resource id rather than
 * text.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum RecordType {
    OTHER(0, R.string.model_fragment_bill_all),
    ENTRY_REFUND(1, R.string.user_cashout_entry),
    CASH_OUT(2, R.string.user_cashout),
    MALL_REFUND(3, R.string.user_cashout_mall);

    public int type;
    @StringRes public int name;

    RecordType(int type, @StringRes int name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns the constant with the matching type. Unmatched codes such as 9 become OTHER, the
     * constant for code 0, so the result is never null.
     */
    @NonNull
    public static RecordType valueOf(int type) {
        for (RecordType item : values()) {
            if (type == item.type) {
                return item;
            }
        }
        return OTHER;
    }
}
