/*
 * Provides four recommendation tabs as IItem entries, each with a title string resource and a
 * drawable selector for its icon. name resolves the title through Context.getText, which keeps any
 * styling in the string. Every constant returns 0 for color and null for url.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

/**类型栏目*/
public enum ModuleRecommend implements IItem {
    BEST(R.string.best_recommend, R.drawable.selector_module_best), // 猜你喜欢
    SHOP(R.string.wallet, R.drawable.selector_module_shop), // 积分商城
    PERSONAL(R.string.personal_mall, R.drawable.selector_module_personal), // 个人商城
    INSTALMENT(R.string.instalment, R.drawable.selector_module_instalment), // 金融分期
    ;
    @StringRes
    public int name;
    @DrawableRes
    public int icon;

    ModuleRecommend(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    @DrawableRes
    public int icon() {
        return icon;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        // getText returns a CharSequence, so styled spans in the resource are kept.
        return context.getText(name);
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    @Nullable
    public String url() {
        return null;
    }
}
