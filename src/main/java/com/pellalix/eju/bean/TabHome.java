/*
 * Describes the main screen's tabs. Each constant bundles a tag, a layout id, a label string
 * resource, an icon drawable and the Fragment class for its content, and getters expose each
 * value. The declaration order fixes ordinal() and the order of values().
 */
package com.pellalix.eju.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.pellalix.eju.R;
import com.pellalix.eju.club.ClubFragment;
import com.pellalix.eju.forum.ForumFragment;
import com.pellalix.eju.home.HomeFragment;
import com.pellalix.eju.home.MineFragment;
import com.pellalix.eju.home.MotorFragment;
import com.pellalix.eju.home.MotorNewFragment;
import com.pellalix.eju.mall.MallFragment;
import com.pellalix.eju.play.PlayFragment;

/**
 * 主页面TAB描述
 */
public enum TabHome {

    /**
     * The HOME constant takes its label and its content from forum resources, R.string.tab_forum
     * and ForumFragment, while its tag string stays HOME.
     */
    HOME("HOME", R.layout.tab_home, R.string.tab_forum, R.drawable.ic_tab_club, ForumFragment.class),

    /**
     * CLUB's icon is ic_tab_scene, not a drawable named after the club.
     */
    CLUB("CLUB", R.layout.tab_home, R.string.tab_club, R.drawable.ic_tab_scene, ClubFragment.class),

    /**
     * PLAY is the only tab with its own layout, tab_play. The other tabs share tab_home.
     */
    PLAY("PLAY", R.layout.tab_play, R.string.tab_play, R.drawable.profile_workbench, PlayFragment.class),

    MALL("MALL", R.layout.tab_home, R.string.tab_mall, R.drawable.ic_tab_mall, MallFragment.class),

    MINE("MINE", R.layout.tab_home, R.string.tab_mine, R.drawable.ic_tab_mine, MineFragment.class),

    /**
     * MAIN, not HOME, is the constant bound to HomeFragment.
     */
    MAIN("MAIN", R.layout.tab_home, R.string.tab_main, R.drawable.ic_tab_main, HomeFragment.class),

    MOTOR("MOTOR", R.layout.tab_home, R.string.tab_motor, R.drawable.ic_tab_motor, MotorFragment.class),

    MOTOR_NEW("MOTOR_NEW", R.layout.tab_home, R.string.tab_motor_new, R.drawable.ic_tab_motor_new, MotorNewFragment.class);

    /**
     * For every tab the tag string equals the constant's name, so name() and getTag() return the
     * same text.
     */
    @NonNull public String tag;
    @LayoutRes public int layoutId;
    @StringRes public int resId;
    @DrawableRes public int drawableId;
    @NonNull public Class<? extends Fragment> resContent;

    TabHome(@NonNull String tag, @LayoutRes int layoutId, @StringRes int resId, @DrawableRes int drawableId, @NonNull Class<? extends Fragment> resContent) {
        this.tag = tag;
        this.layoutId = layoutId;
        this.resId = resId;
        this.drawableId = drawableId;
        this.resContent = resContent;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @NonNull
    public Class<? extends Fragment> getResContent() {
        return resContent;
    }

    @StringRes
    public int getResId() {
        return resId;
    }

    @LayoutRes
    public int getLayoutId() {
        return layoutId;
    }

    @DrawableRes
    public int getDrawableId() {
        return drawableId;
    }
}
