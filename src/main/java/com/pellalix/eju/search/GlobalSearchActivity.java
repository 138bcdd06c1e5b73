/*
 * Global search screen with one text box and one tab per ModuleType, each tab showing a
 * search-result fragment. Text changes are debounced through message 1001 on mHandler; when it
 * fires, handleMessage refreshes the current fragment. The club and forum fragments load by
 * calling refreshClub or refreshForum here, which read the keyword and ask the presenter to
 * search. Results return through the on...Loaded callbacks and reach a fragment only while it is
 * the current tab. Tabs create their fragments lazily and switch by hiding the old one and adding
 * or showing the new one.
 */
package com.pellalix.eju.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.EmptyFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.PlayEntity;

import app.api.home.HomeListListener;
import app.api.home.SlashInputFilter;
import f.m.a.tabs.StyledTabSelectListener;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;

import java.util.List;

public class GlobalSearchActivity extends BaseActivity<SearchContract.Presenter> implements HomeListListener, MessageHandler.MessageCallback {
    @BindView(R.id.edit_search)
    public EditText edit_search;

    @BindView(R.id.btn_close)
    public ImageView btn_close;

    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;

    /**
     * The tab to open first, set from the launching intent in initView.
     */
    @NonNull
    public ModuleType moduleType = ModuleType.PLAY;
    public FragmentManager fragmentManager;

    @Nullable
    public Fragment currentFragment = null;

    @NonNull
    @Override
    public GlobalSearchActivity thisActivity() {
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.em_activity_global_search;
    }

    @Nullable
    @Override
    public SearchContract.Presenter createPresenter() {
        // The handler callback is set before the presenter is built, so queued search messages
        // reach handleMessage.
        mHandler.setCallback(thisActivity());
        return new SearchPresenterImpl(thisActivity());
    }

    @Override
    public void setupListeners() {
        // Input is capped at 30 characters and also passes through SlashInputFilter.
        edit_search.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30),
                new SlashInputFilter(),
        });

        edit_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                if (TextUtils.isEmpty(text)) {
                    btn_close.setVisibility(View.INVISIBLE);
                } else {
                    btn_close.setVisibility(View.VISIBLE);
                }

                // Each change cancels the pending search and schedules a new one 300 ms later, so
                // typing "abc" quickly runs one search 300 ms after the "c".
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 300);
            }
        });

        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search key skips the wait by cancelling the pending message and
                // sending one now; returning false keeps the default handling.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1001);
            }
            return false;
        });

        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(TabLayout.Tab tab, boolean reselected) {
                int position = tab.getPosition();
                // Tab positions map straight onto ModuleType.values(), which holds because
                // initView adds one tab per constant in that order.
                ModuleType newType = ModuleType.values()[position];

                String tag = newType.tag;
                // Looking up by tag reuses a fragment the manager already holds instead of
                // creating a duplicate.
                Fragment target = fragmentManager.findFragmentByTag(tag);
                if (target == null) {
                    try {
                        target = newType.resContent.newInstance();
                    } catch (IllegalAccessException | InstantiationException e) {
                        // If the class cannot be instantiated reflectively, an EmptyFragment takes
                        // the tab.
                        target = new EmptyFragment();
                    }
                }

                // Reselecting the current tab changes nothing. Otherwise the old fragment is
                // hidden, not removed, so its list survives a switch back.
                if (target != currentFragment) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (currentFragment != null) {
                        transaction.hide(currentFragment);
                    }
                    if (!target.isAdded()) {
                        transaction.add(R.id.list_container, target, tag).commit();
                    } else {
                        transaction.show(target).commit();
                    }
                    currentFragment = target;
                }
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // "type" holds a module number mapped by ModuleType.valueOf and defaults to PLAY; "data"
        // can prefill the keyword.
        moduleType = ModuleType.valueOf(intent.getIntExtra("type", ModuleType.PLAY.getModule()));
        if (intent.hasExtra("data")) {
            String keyword = intent.getStringExtra("data");
            edit_search.setText(keyword);

            if (TextUtils.isEmpty(keyword)) {
                btn_close.setVisibility(View.INVISIBLE);
            } else {
                btn_close.setVisibility(View.VISIBLE);
            }
        }

        tab_layout.removeAllTabs();
        for (ModuleType type : ModuleType.values()) {
            // Tabs are added unselected so that no selection fires here; initData picks the
            // starting tab.
            tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.em_tab_global_search).setText(type.name(thisActivity())), false);
        }

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TabLayout.Tab tab = tab_layout.getTabAt(moduleType.ordinal());
        // If the tab is missing or already selected, the search message is sent directly;
        // otherwise selecting the tab brings up its fragment through the tab listener.
        if (tab == null || tab.isSelected()) {
            mHandler.sendEmptyMessage(1001);
        } else {
            tab.select();
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // Every message takes this path whatever its code, and it is dropped when the current
        // fragment is not a SearchFragment.
        Fragment fragment = currentFragment;
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).refresh();
        }
    }

    @OnClick({R.id.btn_close, R.id.back_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Clearing the text fires the text watcher, which hides this button and schedules
                // a new search.
                edit_search.setText(null);
                break;
            case R.id.back_button:
                thisActivity().finish();
                break;
        }
    }

    @Override
    public void onPlayLoaded(@Nullable Throwable thr, @Nullable List<PlayEntity> data) {
        Fragment fragment = currentFragment;
        // A result that arrives after the user switched tabs does not match the current fragment
        // and is discarded.
        if (fragment instanceof PlayFragment) {
            ((PlayFragment) fragment).showResult(thr, data);
        }
    }

    @Override
    public void onGoodsLoaded(@Nullable Throwable thr, @Nullable List<GoodsEntity> data) {
        Fragment fragment = currentFragment;
        if (fragment instanceof MallFragment) {
            ((MallFragment) fragment).showResult(thr, data);
        }
    }

    @Override
    public void onNewsLoaded(@Nullable Throwable thr, @Nullable List<NewsEntity> data) {
        Fragment fragment = currentFragment;
        if (fragment instanceof ForumFragment) {
            ((ForumFragment) fragment).showResult(thr, data);
        }
    }

    @Override
    public void onClubLoaded(@Nullable Throwable thr, @Nullable List<ClubEntity> data) {
        Fragment fragment = currentFragment;
        if (fragment instanceof ClubFragment) {
            ((ClubFragment) fragment).showResult(thr, data);
        }
    }

    public final void refreshPlay() {
        String keyword = edit_search.getText().toString().trim();

        // An empty or invalid keyword skips the presenter and at once reports a null result with
        // no error, which the fragments pass to their adapters as null data.
        if (StringUtils.isEmpty(keyword) || StringUtils.isInvalid(keyword)) {
            onPlayLoaded(null, null);
            return;
        }

        presenter.searchPlays(keyword);
    }

    public final void refreshMall() {
        String keyword = edit_search.getText().toString().trim();

        // Same keyword check as refreshPlay; goods results go only to a current MallFragment.
        if (StringUtils.isEmpty(keyword) || StringUtils.isInvalid(keyword)) {
            onGoodsLoaded(null, null);
            return;
        }

        presenter.searchGoods(keyword);
    }

    public final void refreshForum() {
        String keyword = edit_search.getText().toString().trim();

        // Same check; forum results reach ForumFragment.showResult.
        if (StringUtils.isEmpty(keyword) || StringUtils.isInvalid(keyword)) {
            onNewsLoaded(null, null);
            return;
        }

        presenter.searchNews(keyword);
    }

    public final void refreshClub() {
        String keyword = edit_search.getText().toString().trim();

        // Same check; club results reach ClubFragment.showResult.
        if (StringUtils.isEmpty(keyword) || StringUtils.isInvalid(keyword)) {
            onClubLoaded(null, null);
            return;
        }

        presenter.searchClubs(keyword);
    }
}
