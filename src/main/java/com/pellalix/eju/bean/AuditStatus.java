/*
 * Turns the server's three-state audit code into a constant that, through IItem, supplies a
 * localized label and a resolved color for display. icon and url carry nothing and return 0 and
 * null. valueOf(int) is the entry point from raw codes and never returns null.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;

public enum AuditStatus implements IItem {

    /**
     * 0:待审核
     */
    REVIEWING(0, R.string.wait_audit, R.color.colorRed3),

    /**
     * 1:已通过
     */
    APPROVED(1, R.string.has_passed, R.color.colorGrey3),

    /**
     * 2:未通过
     */
    REJECTED(2, R.string.no_pass, R.color.colorRed4);

    @IntRange(from = 0, to = 2)
    public int status;

    @StringRes
    public int name;

    @ColorRes
    public int color;

    AuditStatus(@IntRange(from = 0, to = 2) int status, int name, int color) {
        this.status = status;
        this.name = name;
        this.color = color;
    }

    /**
     * Resolves the string resource against the given Context, so the text follows that Context's
     * configuration.
     */
    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    /**
     * Converts the color resource id into an ARGB int through ContextCompat, which works across
     * API levels.
     */
    @Override
    public int color(@NonNull Context context) {
        return ContextCompat.getColor(context, color);
    }

    @Override
    public int icon() {
        return 0;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }

    @IntRange(from = 0, to = 2)
    public int getStatus() {
        return status;
    }

    /**
     * Any code other than 0, 1 or 2 falls back to REVIEWING; for example valueOf(5) returns
     * REVIEWING, not null.
     */
    @NonNull
    public static AuditStatus valueOf(int status) {
        for (AuditStatus state : AuditStatus.values()) {
            if (status == state.status) return state;
        }
        return REVIEWING;
    }
}
