/*
 * Defines question categories, each with an integer code and a label resource, as IItem options.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

/**
 * 问题类型
 */
public enum QuestionType implements IItem {
    /**
     * Codes start at 1, so each is one more than the entry's ordinal. Convert with getType and
     * valueOf rather than ordinal().
     */
    APP(1, R.string.about_question_app),
    BUY(2, R.string.about_question_buy),
    COST(3, R.string.about_question_cost),
    FINANCE(4, R.string.about_question_finance),
    SERVICE(5, R.string.about_question_service),
    OTHER(6, R.string.filter_other);

    public int type;
    @StringRes
    public int name;

    QuestionType(int type, @StringRes int name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public static QuestionType valueOf(int type) {
        for (QuestionType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return OTHER;
    }

    @Override
    public int icon() {
        return 0;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
