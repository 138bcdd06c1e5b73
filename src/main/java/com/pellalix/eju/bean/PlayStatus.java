/*
 * Derives a play's phase from its integer status code and three time strings, all parsed with
 * DateUtils.parse3.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

import app.util.DateUtils;

import java.util.Date;

/**
 * 活动状态
 */
public enum PlayStatus {
    ENTRYING(0, "正在报名"),
    DEADLINE(1, "报名截止"),
    START(2, "进行中"),
    END(3, "已结束"),
    CANCELED(4, "已取消");

    /**
     * These numbers rise in phase order, and PlayMemberStatus relies on that when it compares a
     * status with DEADLINE.
     */
    public int status;
    public String name;

    PlayStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    @NonNull
    public static PlayStatus valueOf(int status, @NonNull String entryTime, @NonNull String startTime, @NonNull String endTime) {
        switch (status) {
            case 2:
                return CANCELED;
            default:
                Date nowTime = DateUtils.getCalendar().getTime();
                if (DateUtils.isBefore(nowTime, DateUtils.parse3(entryTime))) {
                    return ENTRYING;
                } else if (DateUtils.isBefore(nowTime, DateUtils.parse3(startTime))) {
                    return DEADLINE;
                } else if (DateUtils.isBefore(nowTime, DateUtils.parse3(endTime))) {
                    return START;
                } else {
                    return END;
                }
        }
    }
}
