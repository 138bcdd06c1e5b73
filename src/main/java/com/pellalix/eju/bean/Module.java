/*
 * Lists the app's feature modules, each with a numeric code, a display name, the Activity class
 * that opens it and whether it needs login. valueOf(int) scans all constants for a matching code
 * and returns null when none matches. MOTOR_RENTAL, REPAIR and RESCUE all open WebActivity, so the
 * code, not the class, tells modules apart. Only MOTOR_USED, MOTOR_NEWEST, MOTOR_EQUIPMENT and
 * MOTOR_RENTAL can be opened without login.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.mall.GoodsListActivity;
import com.pellalix.eju.motor.boost.JumpStartActivity;
import com.pellalix.eju.motor.maintain.MaintainActivity;
import com.pellalix.eju.motor.newest.MotorNewActivity;
import com.pellalix.eju.motor.tyre.TyreChangeActivity;
import com.pellalix.eju.motor.used.MotorActivity;
import com.pellalix.eju.motor.wash.WashActivity;
import com.pellalix.eju.points.MyPointsActivity;
import com.pellalix.eju.web.WebActivity;

/**系统模块*/
public enum Module {
    /**change_tyre*/CHANGE_TYRE(10000, "换轮胎", TyreChangeActivity.class, true),
    /**maintain*/MAINTAIN(10001,"做保养", MaintainActivity.class, true),
    /**motor used*/MOTOR_USED(10002,"二手车", MotorActivity.class, false),
    /**motor newest*/MOTOR_NEWEST(10003,"新车", MotorNewActivity.class, false),
    /**motor equipment*/MOTOR_EQUIPMENT(10004,"装备", GoodsListActivity.class, false),
    /**motor rental*/MOTOR_RENTAL(10005,"租车", WebActivity.class, false),
    /**boost*/BOOST(10006,"免费搭电", JumpStartActivity.class, true),
    /**wash*/WASH(10007,"免费洗车", WashActivity.class, true),
    /**repair*/REPAIR(10008,"免费补胎", WebActivity.class, true),
    /**rescue*/RESCUE(10009,"免费救援", WebActivity.class, true),
    /**sign in*/SIGN_IN(10010,"签到送礼", MyPointsActivity.class, true);

    public int code;
    public String name;
    @NonNull
    public Class<?> cls;
    public boolean needLogin;

    Module(int code, String name, @NonNull Class<?> cls, boolean needLogin) {
        this.code = code;
        this.name = name;
        this.cls = cls;
        this.needLogin = needLogin;
    }

    @NonNull
    public Class<?> getCls() {
        return cls;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean needLogin() {
        return needLogin;
    }

    @Nullable
    public static Module valueOf(int code){
        // The codes run from 10000 to 10010, so 10006 returns BOOST and 9999 returns null.
        for (Module module : values()) {
            if (code == module.code)
                return module;
        }
        return null;
    }
}
