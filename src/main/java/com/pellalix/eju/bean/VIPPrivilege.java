/*
 * Lists membership privileges, each with a short name, a drawable, a longer title and a term of
 * validity. getBasic and getSelective split the nine constants into a fixed group of six and a
 * group of three. Each call returns a new array, so a caller can change it without affecting
 * others.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;

public enum VIPPrivilege implements IItem {
    WASH("免费洗车", R.drawable.iv_vip_privilege_wash, "全年免费自助洗车", "全年有效"),
    MAINTAIN("平台折扣", R.drawable.iv_vip_privilege_maintain, "机车保养工时费折扣", "全年有效"),
    MALL("商品补贴", R.drawable.iv_vip_privilege_mall, "商城购物大额补贴", "全年有效"),
    INSURANCE("平价保险", R.drawable.iv_vip_privilege_insurance, "平价机车保险", "1次/年"),
    RENTAL("机车租赁", R.drawable.iv_vip_privilege_rental, "机车租赁免手续费", "全年有效"),
    POINTS("双倍积分", R.drawable.iv_vip_privilege_points, "平台积分双倍送", "全年有效"),
    //选择
    RESCUE("免费救援", R.drawable.iv_vip_privilege_rescue2, "免费救援", "1次/年"),
    BOOST("免费搭电", R.drawable.iv_vip_privilege_boost2, "免费搭电", "1次/年"),
    REPAIR("免费补胎", R.drawable.iv_vip_privilege_repair2, "免费补胎", "1次/年");

    public String name;
    public @DrawableRes int icon;
    public String title;
    public String term;

    @NonNull
    public static VIPPrivilege[] getBasic() {
        return new VIPPrivilege[]{WASH, MAINTAIN, MALL, INSURANCE, RENTAL, POINTS};
    }

    @NonNull
    public static VIPPrivilege[] getSelective() {
        return new VIPPrivilege[]{RESCUE, BOOST, REPAIR};
    }

    VIPPrivilege(String name, @DrawableRes int icon, String title, String term) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.term = term;
    }

    public String getTerm() {
        return term;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public CharSequence name(@Nullable Context context) {
        return name;
    }

    @Override
    public int icon() {
        return icon;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
