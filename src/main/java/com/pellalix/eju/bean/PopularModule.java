/*
 * Lists the entries of a shortcut grid, each pairing a string resource for its label with a
 * drawable for its icon, and exposes them through IItem.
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

public enum PopularModule implements IItem {
    SIGN_IN(R.string.popular_module_sign, R.drawable.ic_popular_sign_in),
    SHARE(R.string.popular_module_share, R.drawable.ic_popular_share),
    GIFTS(R.string.popular_module_gifts, R.drawable.ic_popular_gift),
    CASH_OUT(R.string.popular_module_cache, R.drawable.ic_popular_cash_out),
    SUBSIDY_BUY_NEW(R.string.popular_module_subsidy_new, R.drawable.ic_popular_subsidy_buy_new),
    SUBSIDY_BUY_USED(R.string.popular_module_subsidy_used, R.drawable.ic_popular_subsidy_buy_used),
    SUBSIDY_SALE(R.string.popular_module_subsidy_buy, R.drawable.ic_popular_subsidy_sale),
    CLUB(R.string.popular_module_club, R.drawable.ic_popular_store),
    STORE(R.string.popular_module_store, R.drawable.ic_popular_store),
    WALLET(R.string.popular_module_wallet, R.drawable.ic_popular_wallet),

    HELP(R.string.popular_module_help, R.drawable.ic_popular_help),
    FEEDBACK(R.string.popular_module_feedback, R.drawable.ic_popular_feedback),
    ABOUT(R.string.common_about, R.drawable.ic_popular_about),
    NOTICE(R.string.popular_module_notice, R.drawable.ic_popular_notice),
    CONTACT(R.string.popular_module_contact, R.drawable.ic_popular_contact);

    @DrawableRes
    public int icon;
    @StringRes
    public int name;

    /**
     * The label resource comes first and the icon second. Swapping them in an entry still compiles
     * because both are ints, but the resource annotations let lint flag the mix-up.
     */
    PopularModule(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @NonNull
    public static List<PopularModule> values(PopularModule... popularModules) {
        return Arrays.asList(popularModules);
    }

    @DrawableRes
    @Override
    public int icon() {
        return this.icon;
    }

    /**
     * These entries carry no colour or link: color returns 0 and url returns null.
     */
    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        // Resolves the label through the context with getText, so any styling in the string
        // resource is kept.
        return context.getText(name);
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
