/*
 * Maps the two message tabs' positions to constants whose labels come from string resources,
 * looked up through a Context. valueOf turns a stored tab index back into a constant.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum TabMessage implements IItem {
    CONVERSATIONS(0, R.string.message_chat),
    COMMENT(1, R.string.message_comment);

    public int tab;
    public @StringRes int name;

    TabMessage(int tab, @StringRes int name) {
        this.tab = tab;
        this.name = name;
    }

    public int getTab() {
        return tab;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @NonNull
    public static TabMessage valueOf(int tab) {
        // Checks every constant in turn; any index other than 0 or 1, such as 5 or -1, falls
        // through to CONVERSATIONS instead of failing.
        for (TabMessage tabMessage : TabMessage.values()) {
            if (tab == tabMessage.tab) {
                return tabMessage;
            }
        }
        return CONVERSATIONS;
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
    public int color(Context context) {
        return 0;
    }
}
