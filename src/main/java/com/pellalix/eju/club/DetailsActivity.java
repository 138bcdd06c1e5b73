/*
 * Shows one club's detail screen. The club id comes from the launching intent, and the presenter
 * is asked for details, space counts and per-tab data. Results return through the ClubCallback
 * methods, which fill the header, retitle tabs and pass data on to whichever tab fragment is
 * showing. The tab listener keeps one fragment per TabClub tag inside fl_content. The role result
 * decides which bottom buttons and which manager menu appear. The app bar offset listener swaps
 * the toolbar icon and title colour as the header collapses or expands.
 */
package com.pellalix.eju.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.EmptyFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.bean.TabClub;
import com.pellalix.eju.dialog.InputDialog;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.ClubRole;
import com.pellalix.eju.entity.ClubSpaceEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.PublishActivity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.play.ActivityActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.widget.AppBarState;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import f.m.a.club.ClubCallback;
import f.m.a.tabs.StyledTabSelectListener;

import java.util.List;

public class DetailsActivity extends BaseActivity<DetailsContract$Presenter> implements ClubCallback, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.action_bar)
    public AppBarLayout action_bar;
    @BindView(R.id.image_head)
    public ImageView image_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_autograph)
    public TextView tv_autograph;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.fl_content)
    public FrameLayout fl_content;
    @BindView(R.id.ll_btn_bottom)
    public ViewGroup ll_btn_bottom;
    @BindView(R.id.btn_comment)
    public View btn_comment;
    @BindView(R.id.btn_join)
    public View btn_join;
    @BindView(R.id.btn_release)
    public View btn_release;
    @BindView(R.id.btn_publish)
    public View btn_publish;

    /**
     * Read from the "data" extra, and 0 when that extra is absent. Every presenter request made by
     * this screen is keyed by it.
     */
    public int clubId;
    public FragmentManager fragmentManager;
    /**
     * Starts as EXPANDED to match the white title and icon set in initView. onOffsetChanged only
     * acts when this value changes.
     */
    public AppBarState appBarState = AppBarState.EXPANDED;
    @Nullable
    public ClubEntity club;
    @Nullable
    public Fragment currentFragment = null;
    @NonNull
    public ClubRole role = new ClubRole();

    @Override
    public void initView() {
        setTitle("俱乐部详情");
        mToolbar.setNavigationIcon(R.mipmap.ic_evaluate_activity);
        mTitle.setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.colorWhite));
        for (TabClub tabClub : TabClub.values()) {
            tab_layout.addTab(tab_layout.newTab().setCustomView(tabClub.getLayoutId()).setText(tabClub.getTab()), false);
        }
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        clubId = getIntent().getIntExtra("data", 0);
        // A restored state brings back the tab that was selected, for example MEMBER after a
        // rotation. Otherwise PROFILE is used.
        int position = savedInstanceState != null ? savedInstanceState.getInt("position", TabClub.PROFILE.ordinal()) : TabClub.PROFILE.ordinal();
        tab_layout.selectTab(tab_layout.getTabAt(position));
        // These two requests are independent; their answers arrive in onClubResult and
        // onClubSpaceResult.
        presenter.loadDetails(clubId);
        presenter.loadClubSpace(clubId);
    }

    @Override
    public void initListener() {
        action_bar.addOnOffsetChangedListener(thisActivity());
        // Show the fragment of the selected tab, creating it on first use
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(@NonNull TabLayout.Tab tab, boolean result) {
                int position = tab.getPosition();
                TabClub tab_club = TabClub.values()[position];
                String tag = tab_club.getTag();
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    try {
                        fragment = (Fragment) tab_club.getResContent().newInstance();
                    } catch (IllegalAccessException | InstantiationException e) {
                        fragment = new EmptyFragment();
                    }
                }
                // Reselecting the tab whose fragment is already current does nothing.
                if (fragment != currentFragment) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    if (currentFragment != null) {
                        ft.hide(currentFragment);
                    }
                    if (!fragment.isAdded()) {
                        // Adding with the tag is what lets later findFragmentByTag calls find this
                        // fragment again.
                        ft.add(R.id.fl_content, fragment, tag).commit();
                    } else {
                        ft.show(fragment).commit();
                    }
                    currentFragment = fragment;
                }
            }
        });
    }

    /**
     * Forwards this club's id, the tab position and the force flag (the presenter's bRefresh) to
     * the presenter.
     */
    public final void loadTabPage(int position, boolean force) {
        presenter.loadTabPage(clubId, position, force);
    }

    @Override
    @Nullable
    public DetailsContract$Presenter createPresenter() {
        return new DetailsPresenterImpl(thisActivity());
    }

    @NonNull
    @Override
    public DetailsActivity thisActivity() {
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_club_details;
    }

    @Override
    public void releaseListener() {
        super.releaseListener();
        // Detaches the offset listener that initListener attached.
        action_bar.removeOnOffsetChangedListener(thisActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The null check covers a call made after the bound views were cleared. The saved value is
        // the one initData reads back.
        if (tab_layout != null) {
            outState.putInt("position", tab_layout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClubResult(@Nullable Throwable e, @Nullable ClubEntity club) {
        if (e == null) {
            if (club != null) {
                this.club = club;
                GlideEngine.getInstance().load(thisActivity(), club.logo, image_head, R.mipmap.ic_details_activity_3);
                tv_name.setText(club.name);
                tv_autograph.setText(String.format("俱乐部签名：%s", club.getAutograph()));
                tv_address.setText(club.address);
                float score = club.getScore();
                rating_bar.setRating(score);
                // A score of 4.5 shows as "4.5分". A score of zero or below leaves the text empty,
                // while the rating bar still shows the value.
                tv_score.setText(score > 0 ? String.format("%s分", score) : "");
            }
        }
        if (currentFragment instanceof ProfileFragment) {
            ((ProfileFragment) currentFragment).onDetailsLoaded(e, club);
        } else if (currentFragment instanceof BylawsFragment) {
            ((BylawsFragment) currentFragment).showBylaws(e, club);
        }
        hideLoading();
    }

    @Override
    public void onClubSpaceResult(@Nullable Throwable e, @Nullable ClubSpaceEntity clubSpace) {
        if (e == null) {
            if (clubSpace != null) {
                tab_layout.getTabAt(TabClub.TOPIC.ordinal()).setText(clubSpace.topic > 0 ? String.format("%s(%s)", TabClub.TOPIC.getTab(), clubSpace.topic) : TabClub.TOPIC.getTab());
                tab_layout.getTabAt(TabClub.MEMBER.ordinal()).setText(clubSpace.member > 0 ? String.format("%s(%s)", TabClub.MEMBER.getTab(), clubSpace.member) : TabClub.MEMBER.getTab());
            } else {
                tab_layout.getTabAt(TabClub.TOPIC.ordinal()).setText(TabClub.TOPIC.getTab());
                tab_layout.getTabAt(TabClub.MEMBER.ordinal()).setText(TabClub.MEMBER.getTab());
            }
        }
    }

    @Override
    public void onClubNewsListResult(@Nullable Throwable e, @Nullable List<NewsEntity> news) {
        if (currentFragment instanceof TopicFragment) {
            if (e == null) {
                if (!CollectionUtils.isEmpty(news)) {
                    tab_layout.getTabAt(TabClub.TOPIC.ordinal()).setText(String.format("%s(%s)", TabClub.TOPIC.getTab(), news.size()));
                } else {
                    tab_layout.getTabAt(TabClub.TOPIC.ordinal()).setText(TabClub.TOPIC.getTab());
                }
            }
            ((TopicFragment) currentFragment).onDataLoaded(e, news);
        }
    }

    @Override
    public void onClubMembersResult(@Nullable Throwable e, @Nullable List<ClubMember> members) {
        if (currentFragment instanceof MemberFragment) {
            if (!CollectionUtils.isEmpty(members)) {
                tab_layout.getTabAt(TabClub.MEMBER.ordinal()).setText(String.format("%s(%s)", TabClub.MEMBER.getTab(), members.size()));
            } else {
                tab_layout.getTabAt(TabClub.MEMBER.ordinal()).setText(TabClub.MEMBER.getTab());
            }
            ((MemberFragment) currentFragment).onMembersLoaded(e, members);
        }
    }

    @OnClick({R.id.tv_address, R.id.btn_comment, R.id.btn_join, R.id.btn_release, R.id.btn_publish})
    public void onClick(View v) {
        if (UserHelper.getInstance().isLoggedIn()) {
            Intent intent;
            switch (v.getId()) {
                case R.id.btn_join:
                    // The join answer arrives in onClubJoinError, which hides this busy state.
                    setState(BaseView.State.DOING, R.string.wallet_activity_set_state);
                    presenter.joinClub(clubId);
                    break;
                case R.id.tv_address:
                    if (club != null) {
                        intent = new Intent(thisActivity(), LocationShowActivity.class);
                        intent.putExtra("type", true);
                        intent.putExtra("data", club.location());
                        ActivityUtils.startActivity(thisActivity(), intent);
                    }
                    break;
                case R.id.btn_comment:
                    if (club != null) {
                        // Blank input keeps the dialog open. club is checked again inside the
                        // listener because the listener runs later, when the user submits.
                        new InputDialog(thisActivity()).setOnInputListener((dialog, text) -> {
                            if (!StringUtils.isEmpty((CharSequence) text)) {
                                dialog.dismiss();
                                if (club != null) {
                                    setState(BaseView.State.DOING, R.string.wallet_activity_set_state);
                                    CommentInfo commentInfo = new CommentInfo(1, club.id, UserHelper.getInstance().getUser().getUserId());
                                    commentInfo.content = text;
                                    presenter.postComment(commentInfo);
                                }
                            }
                        }).show(getString(R.string.details_activity_show), "");
                    }
                    break;
                case R.id.btn_publish:
                    intent = new Intent(thisActivity(), PublishActivity.class);
                    intent.putExtra("data", clubId);
                    // Request code 300 is matched in onActivityResult, which reloads topics when
                    // publishing returns RESULT_OK.
                    intent.putExtra("type", 2);
                    ActivityUtils.startActivityForResult(thisActivity(), intent, 300);
                    break;
                case R.id.btn_release:
                    if (club != null) {
                        intent = new Intent(thisActivity(), ActivityActivity.class);
                        // Passes the whole loaded club entity rather than its id.
                        intent.putExtra("other", club);
                        ActivityUtils.startActivity(thisActivity(), intent);
                    }
                    break;
            }
        } else {
            ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared, and only managers get the menu inflated, so other users see no
        // item.
        menu.clear();
        if (isManager()) {
            getMenuInflater().inflate(R.menu.menu_details_activity, menu);
            MenuItem item = menu.findItem(R.id.action_finish);
            item.setIcon(R.mipmap.ic_details_activity_2);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (isManager()) {
            getMenuInflater().inflate(R.menu.menu_details_activity, menu);
            MenuItem item = menu.findItem(R.id.action_finish);
            // The icon depends on the app bar state. onOffsetChanged invalidates the menu on each
            // collapse or expand, so this runs again and swaps the icon.
            item.setIcon(appBarState == AppBarState.COLLAPSED ? R.mipmap.ic_details_activity : R.mipmap.ic_details_activity_2);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any selected item opens EditActivity once the club is loaded and the user is a manager.
        // Request code 301 makes onActivityResult reload the role.
        if (club != null && isManager()) {
            Intent intent = new Intent(thisActivity(), EditActivity.class);
            intent.putExtra("data", club.id);
            ActivityUtils.startActivityForResult(thisActivity(), intent, 301);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An offset of 0 means fully expanded. Reaching the total scroll range means fully
        // collapsed; for example, with a range of 300, an offset of -300 collapses it. Anything in
        // between is IDLE and changes nothing on screen. The state checks make the icon and colour
        // work run once per transition.
        if (offset == 0) {
            if (AppBarState.EXPANDED != appBarState) {
                appBarState = AppBarState.EXPANDED;
                mToolbar.setNavigationIcon(R.mipmap.ic_evaluate_activity);
                mTitle.setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.colorWhite));
                supportInvalidateOptionsMenu();
            }
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (AppBarState.COLLAPSED != appBarState) {
                appBarState = AppBarState.COLLAPSED;
                mToolbar.setNavigationIcon(R.mipmap.ic_imchat_fragment_2);
                mTitle.setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.textColor));
                supportInvalidateOptionsMenu();
            }
        } else {
            if (AppBarState.IDLE != appBarState) {
                appBarState = AppBarState.IDLE;
            }
        }
    }

    public final boolean isManager() {
        return role.isManager;
    }

    @Override
    public void onClubRoleResult(@Nullable Throwable e, @Nullable ClubRole role) {
        if (e == null && role != null) {
            this.role = role;
            if (role.isMember && !role.isManager) {
                ll_btn_bottom.setVisibility(View.GONE);
                btn_comment.setVisibility(View.GONE);
                btn_join.setVisibility(View.GONE);
                btn_release.setVisibility(View.GONE);
                btn_publish.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                }
            } else {
                ll_btn_bottom.setVisibility(View.VISIBLE);
                if (role.isManager) {
                    btn_comment.setVisibility(View.GONE);
                    btn_join.setVisibility(View.GONE);
                    btn_release.setVisibility(View.VISIBLE);
                    btn_publish.setVisibility(View.VISIBLE);
                } else {
                    btn_release.setVisibility(View.GONE);
                    btn_publish.setVisibility(View.GONE);
                    btn_comment.setVisibility(View.VISIBLE);
                    btn_join.setVisibility(View.VISIBLE);
                }
                // Leave room for the bottom button bar
                ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, ScreenUtils.dp2px(thisActivity(), 56.0F));
                }
            }
        } else {
            // On error or a null role, the previous role is kept, but every button is hidden and
            // the margin is removed.
            ll_btn_bottom.setVisibility(View.GONE);
            btn_comment.setVisibility(View.GONE);
            btn_join.setVisibility(View.GONE);
            btn_release.setVisibility(View.GONE);
            btn_publish.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            }
        }
        // Re-runs the menu callbacks so the manager menu appears or disappears to match the new
        // role.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onClubJoinError(@Nullable Throwable e, @Nullable Object data) {
        hideLoading();
        if (e == null) {
            new MyDialog(thisActivity())
                    .setMessage("尊敬的乐行骑士，您的俱乐部申请已提交，请等待俱乐部管理员确认")
                    .setMessageGravity(Gravity.CENTER)
                    .setSecondButtonRes(R.string.positive)
                    .show();
        }
    }

    @Override
    public void onClubLeaveError(@Nullable Throwable e, @Nullable Object data) {
        // Forwards the result only when MemberFragment is showing.
        if (currentFragment instanceof MemberFragment) {
            ((MemberFragment) currentFragment).onActionDone(e, data);
        }
    }

    @Override
    public void onClubError(@Nullable Throwable e, @Nullable Object data) {
        // Delivered to TopicFragment as a delete result, and only while that tab is showing.
        if (currentFragment instanceof TopicFragment) {
            ((TopicFragment) currentFragment).onDeleteResult(e, data);
        }
    }

    @Override
    public void onClubRequestError(@Nullable Throwable e) {
        // The success or failure word is formatted into one message string.
        showToast(getString(R.string.chat_activity_show_message, e == null ? getString(R.string.result_success) : getString(R.string.result_failed)));
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads topics only when publishing succeeded and the Topic tab is current.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (currentFragment instanceof TopicFragment) {
                reloadTopics();
            }
        } else if (requestCode == 301) {
            setState(BaseView.State.DOING, R.string.loading);
            reloadRole();
        }
    }

    public final void reloadTopics() {
        presenter.loadTopics(clubId);
    }

    public final void reloadMembers(int state) {
        // Passes the given state value as the presenter's argument; clubId is not sent.
        presenter.loadMembers(state);
    }

    public final void reloadRole() {
        presenter.loadRole(clubId);
    }

    public final void reloadClubInfo() {
        presenter.loadClubInfo(clubId);
    }
}
