/*
 * Describes the club page's tabs. Each constant bundles a tag, a layout id, a text label and the
 * Fragment class for that tab's content, and getters expose each value.
 */
package com.pellalix.eju.bean;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pellalix.eju.R;
import com.pellalix.eju.club.BylawsFragment;
import com.pellalix.eju.club.MemberFragment;
import com.pellalix.eju.club.ProfileFragment;
import com.pellalix.eju.club.TopicFragment;

/**
 * 俱乐部页面TAB描述
 */
public enum TabClub {

    /**
     * Each tag equals its constant's name, and all four tabs share the fragment_club layout; only
     * the label and the fragment class differ.
     */
    PROFILE("PROFILE", R.layout.fragment_club, "简介", ProfileFragment.class),
    TOPIC("TOPIC", R.layout.fragment_club, "话题", TopicFragment.class),
    BYLAWS("BYLAWS", R.layout.fragment_club, "章程", BylawsFragment.class),
    MEMBER("MEMBER", R.layout.fragment_club, "会员", MemberFragment.class);

    @NonNull public String tag;
    @LayoutRes public int layoutId;
    @NonNull public String tab;
    @NonNull public Class<? extends Fragment> resContent;

    TabClub(@NonNull String tag, @LayoutRes int layoutId, @NonNull String tab, @NonNull Class<? extends Fragment> resContent) {
        this.tag = tag;
        this.layoutId = layoutId;
        this.tab = tab;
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

    @LayoutRes
    public int getLayoutId() {
        return layoutId;
    }

    @NonNull
    public String getTab() {
        return tab;
    }
}
