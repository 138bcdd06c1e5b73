/*
 * Lists the entries of a share panel, each pairing a label resource with a drawable icon. COLLECT
 * and TIP_OFF sit in the same list as the share targets. values(...) lets a caller pick which
 * entries to show, in the order given.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

import java.util.Arrays;
import java.util.List;

public enum ThirdPlatform implements IItem {
    WE_CHAT(R.string.share_we_chat, R.drawable.ic_we_chat_72dp),
    WX_CIRCLE(R.string.share_we_circle, R.drawable.ic_wx_circle_72dp),
    SINA(R.string.share_sina, R.drawable.ic_sina_72dp),
    QQ(R.string.share_qq, R.drawable.ic_qq_72dp),
    QQ_ZONE(R.string.share_qq_zone, R.drawable.ic_qq_zone_72dp),
    COLLECT(R.string.collect, R.drawable.ic_collect_72dp), //收藏
    TIP_OFF(R.string.tip_off, R.drawable.ic_tip_off_72dp); //举报

    public @StringRes int name;
    public @DrawableRes int icon;

    ThirdPlatform(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int icon() {
        return icon;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @NonNull
    public static List<ThirdPlatform> values(ThirdPlatform... platforms) {
        return Arrays.asList(platforms);
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
