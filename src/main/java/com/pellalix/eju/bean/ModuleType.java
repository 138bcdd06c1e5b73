/*
 * Provides the search tabs, each with a module number, a tag, a title string resource and the
 * Fragment class for its content. The declared order is PLAY, CLUB, MALL, FORUM, while the module
 * numbers are 4, 2, 3, 1, so ordinal and module number are not the same thing. valueOf(int) falls
 * back to PLAY for unknown numbers, unlike Module.valueOf, which returns null. Every constant
 * returns 0 for icon and color and null for url.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.pellalix.eju.R;
import com.pellalix.eju.search.ClubFragment;
import com.pellalix.eju.search.ForumFragment;
import com.pellalix.eju.search.MallFragment;
import com.pellalix.eju.search.PlayFragment;

/**类型栏目*/
public enum ModuleType implements IItem {
    PLAY(4,"PLAY", R.string.play_center ,PlayFragment.class), // 玩乐
    CLUB(2,"CLUB", R.string.club_module, ClubFragment.class), // 车会
    MALL(3,"MALL", R.string.mall_module, MallFragment.class), // 商家
    FORUM(1,"FORUM", R.string.forum_module, ForumFragment.class), // 论坛
    ;
    public int module;
    @NonNull
    public String tag;
    @StringRes
    public int name;
    @NonNull
    public Class<? extends Fragment> resContent;

    ModuleType(int module, @NonNull String tag, @StringRes int name, @NonNull Class<? extends Fragment> resContent) {
        this.module = module;
        this.tag = tag;
        this.name = name;
        this.resContent = resContent;
    }

    public int getModule() {
        return module;
    }

    @NonNull
    public static ModuleType valueOf(int module){
        for (ModuleType type : values()) {
            if (module == type.module)
                return type;
        }
        return PLAY; // 默认玩乐tab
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
