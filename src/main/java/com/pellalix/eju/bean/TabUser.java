/*
 * Describes the four user-profile tabs, pairing each tag string, layout resource, title and
 * Fragment class so a host can build the tab strip and create each page from one table. All four
 * use layout_fragment_content, so the pages differ only by their Fragment class.
 */
package com.pellalix.eju.bean;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pellalix.eju.R;
import com.pellalix.eju.user.ClubFragment;
import com.pellalix.eju.user.DailyFragment;
import com.pellalix.eju.user.InfoFragment;
import com.pellalix.eju.user.TopicFragment;

public enum TabUser {
    INFO("INFO", R.layout.layout_fragment_content, "资料", InfoFragment.class),
    TOPIC("TOPIC", R.layout.layout_fragment_content, "话题", TopicFragment.class),
    DAILY("DAILY", R.layout.layout_fragment_content, "日常", DailyFragment.class),
    /**
     * CLUB's tag is "MEMBER", not "CLUB", so code that finds tabs by tag must use that string.
     */
    CLUB("MEMBER", R.layout.layout_fragment_content, "俱乐部", ClubFragment.class);

    @NonNull
    public String tag;
    @LayoutRes
    public int layoutId;
    @NonNull
    public String tab;

    @NonNull
    public Class<? extends Fragment> resContent;

    TabUser(@NonNull String tag, @LayoutRes int layoutId, @NonNull String tab, @NonNull Class<? extends Fragment> resContent) {
        this.tag = tag;
        this.layoutId = layoutId;
        this.tab = tab;
        this.resContent = resContent;
    }

    @LayoutRes
    public int getLayoutId() {
        return layoutId;
    }

    @NonNull
    public Class<? extends Fragment> getResContent() {
        return resContent;
    }

    @NonNull
    public String getTab() {
        return tab;
    }

    @NonNull
    public String getTag() {
        return tag;
    }
}
