/*
 * Maps a task's numeric status code to a constant holding its label resource and display colour,
 * and maps a code back through valueOf. Colours are stored as ARGB ints, so color ignores its
 * Context and may be called with null.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum TaskStatus implements IItem {
    UNCLAIMED(0, R.string.task_status_unclaimed, 0xFFFFD74E),//未领取：
    CLAIMED(1, R.string.task_status_claimed, 0xFFFFFFFF),//已领取：
    DONE(2, R.string.task_status_done, 0xFFADADAD);//已完成：

    public int status;
    public @StringRes int name;
    public @ColorInt int color;

    TaskStatus(int status, @StringRes int name, @ColorInt int color) {
        this.status = status;
        this.name = name;
        this.color = color;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @Override
    public int color(@Nullable Context context) {
        return color;
    }

    @NonNull
    public static TaskStatus valueOf(int status) {
        // Searches the three constants in turn; an unknown code such as 3 or -1 falls back to
        // UNCLAIMED, so the result is never null.
        for (TaskStatus taskStatus : TaskStatus.values()) {
            if (status == taskStatus.status) {
                return taskStatus;
            }
        }
        return UNCLAIMED;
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
}
