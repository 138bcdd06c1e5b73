/*
 * Vehicle origin choices with codes 1 joint venture, 2 imported and 3 domestic, each named by a
 * string resource. MotorNewFilter reads its ORIGIN selection as a position in values() rather than
 * as the code, so position 0 is JOINT_VENTURE with code 1.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

/**
 * 国产合资
 */
public enum OriginType implements IItem {

    JOINT_VENTURE(1, R.string.order_origin_joint_venture),

    IMPORTED(2, R.string.order_origin_imported),

    DOMESTIC(3, R.string.order_origin_domestic);


    @StringRes
    public int name;

    public int type;

    OriginType(int type, @StringRes int name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int color(@Nullable Context context) {
        return 0;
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

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @Nullable
    public static OriginType valueOf(int type) {
        // Returns null for a code with no match, such as 0, so callers must check the result.
        for (OriginType originType : values()) {
            if (type == originType.getType()) {
                return originType;
            }
        }
        return null;
    }
}
