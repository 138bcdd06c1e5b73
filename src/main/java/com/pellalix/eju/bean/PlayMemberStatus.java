/*
 * Maps a member's integer status code, together with the play's status, to the member state shown
 * for that play.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

/**
 * 活动成员状态
 */
public enum PlayMemberStatus {
    ENTRY(0, "未报名"),
    ENTERED(1, "已报名"),
    EVALUATE(2, "未评价"),
    EVALUATED(3, "已评价");

    public int status;
    public String name;

    PlayMemberStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    @NonNull
    public static PlayMemberStatus valueOf(int status, @NonNull PlayStatus playStatus) {
        switch (status) {
            case 1:
                if (playStatus.status <= PlayStatus.DEADLINE.status) {
                    return ENTERED;
                }
                return EVALUATE;
            case 2:
                return EVALUATED;
            case 0:
            default:
                return ENTRY;
        }
    }
}
