/*
 * Profile screen for the user whose id arrives in the "data" extra. A header shows avatar, VIP
 * mark, sex, name, signature, fan/follow/praise counts and a follow button, and a TabLayout swaps
 * TabUser fragments inside fl_content. Tab fragments request their data through refreshInfo,
 * refreshDaily, refreshClubs, refreshTopics and deleteTopic. Presenter results come back through
 * the UserSpaceCallback methods, which update the header and tab labels and pass list results on
 * only when currentFragment is the matching fragment type. initView adds the tabs without
 * selecting any; initData selects the starting tab, and that attaches a fragment only if
 * setupTabListener's listener is already registered.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.helpdesk.ui.IMChatActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.EmptyFragment;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.bean.TabUser;
import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.forum.PublishActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;

import f.m.a.user.UserSpaceCallback;
import f.m.a.tabs.StyledTabSelectListener;
import app.util.CollectionUtils;
import app.util.ActivityUtils;

import java.util.List;

public class DetailsActivity extends BaseActivity<DetailsContract$Presenter> implements UserSpaceCallback {
    @BindView(com.pellalix.eju.R.id.id_details_activity_7)
    public ImageView icon_vip;
    @BindView(com.pellalix.eju.R.id.id_details_activity_10)
    public ViewGroup ll_btn_bottom;


    @BindView(com.pellalix.eju.R.id.fl_content)
    public FrameLayout fl_content;


    @BindView(com.pellalix.eju.R.id.id_details_activity_14)
    public TabLayout tab_layout;

    @BindView(com.pellalix.eju.R.id.image_head)
    public ImageView image_head;

    @BindView(com.pellalix.eju.R.id.id_details_activity_4)
    public TextView btn_tv_focus;

    @BindView(com.pellalix.eju.R.id.id_details_activity_3)
    public ImageView btn_publish;

    @BindView(com.pellalix.eju.R.id.tv_name)
    public TextView tv_name;
    @BindView(com.pellalix.eju.R.id.id_details_activity_6)
    public FlexboxLayout fl_layout;
    @BindView(com.pellalix.eju.R.id.id_details_activity_9)
    public ImageView image_sex;

    @BindView(com.pellalix.eju.R.id.id_details_activity_16)
    public TextView tv_fans;

    @BindView(com.pellalix.eju.R.id.id_details_activity_17)
    public TextView tv_focus;
    @BindView(com.pellalix.eju.R.id.id_details_activity_19)
    public TextView tv_praised;

    @BindView(com.pellalix.eju.R.id.id_details_activity_15)
    public TextView tv_autograph;

    /**
     * Read from the "data" extra, defaulting to 0 when absent; every presenter load and every
     * launched screen uses it.
     */
    public int userId;

    /**
     * Stays null until onUserResult succeeds; follow clicks are ignored and chat opens without the
     * name and avatar extras until then.
     */
    @Nullable
    public UserEntity userEntity;

    /**
     * Assigned in initView and used by the tab listener to find, add, show and hide fragments.
     */
    public FragmentManager fragmentManager;
    /**
     * The fragment currently visible in fl_content; result callbacks deliver lists only to it, and
     * the next tab switch hides it.
     */
    @Nullable
    public Fragment currentFragment = null;

    /**
     * 0 means no publishing, 1 is the daily tab and 2 the topic tab; the tab listener sets it and
     * the publish click sends it as the "type" extra.
     */
    public int publishType = 0;


    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_details_2;
    }

    @NonNull
    @Override
    public DetailsActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public DetailsContract$Presenter createPresenter() {
        return new DetailsPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        // Tabs are added with setSelected false so no selection callback runs yet; they are
        // created in enum order, and the listener relies on that order to map a position back to
        // TabUser.
        for (TabUser tabUser : TabUser.values()) {
            tab_layout.addTab(tab_layout.newTab().setCustomView(tabUser.getLayoutId()).setText(tabUser.getTab()), false);
        }

        fragmentManager = this.getSupportFragmentManager();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = this.getIntent();

        userId = intent.getIntExtra("data", 0);
        // The profile owner gets no bottom button bar, so the content's bottom margin is removed;
        // for anyone else a 56dp margin keeps the content above that bar.
        if (UserHelper.getInstance().isCurrentUser(userId)) {
            ll_btn_bottom.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            }
        } else {
            ll_btn_bottom.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = fl_content.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, this.getResources().getDimensionPixelSize(R.dimen.dp_56));
            }
        }

        // A saved position takes precedence over the intent extra, so a recreated activity reopens
        // the last selected tab; both fall back to the INFO ordinal.
        int position;
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", TabUser.INFO.ordinal());
        } else {
            position = intent.getIntExtra("position", TabUser.INFO.ordinal());
        }

        tab_layout.selectTab(tab_layout.getTabAt(position));

        // refreshInfo also fills the header through onUserResult, so when the screen starts on any
        // other tab the request is made here.
        if (position != TabUser.INFO.ordinal()) {
            refreshInfo();
        }

        // The header counts and the tab label counts are loaded whatever the starting tab.
        presenter.loadAbout(userId);
        presenter.loadUserSpace(userId);
    }

    @OnClick({com.pellalix.eju.R.id.ll_fans, com.pellalix.eju.R.id.ll_focus, com.pellalix.eju.R.id.ll_praised, com.pellalix.eju.R.id.btn_chat, com.pellalix.eju.R.id.btn_focus, com.pellalix.eju.R.id.id_details_activity_3})
    public void onClick(View view) {
        // While logged out, every bound click, including the counts, opens LoginActivity instead.
        if (UserHelper.getInstance().isLoggedIn()) {
            switch (view.getId()) {
                case com.pellalix.eju.R.id.ll_focus:
                    Intent f = new Intent(thisActivity(), FocusActivity.class);
                    f.putExtra("data", userId);
                    ActivityUtils.startActivity(thisActivity(), f);
                    break;
                case com.pellalix.eju.R.id.ll_fans:
                    Intent fs = new Intent(thisActivity(), FansActivity.class);
                    fs.putExtra("data", userId);
                    ActivityUtils.startActivity(thisActivity(), fs);
                    break;
                case R.id.btn_publish:
                    Intent publish = new Intent(thisActivity(), PublishActivity.class);
                    publish.putExtra("type", publishType);
                    ActivityUtils.startActivity(thisActivity(), publish);
                    break;
                case com.pellalix.eju.R.id.btn_chat:
                    Intent chart = new Intent(thisActivity(), IMChatActivity.class);
                    chart.putExtra("userId", String.valueOf(userId));
                    chart.putExtra("chatType", EaseCommonUtils.getChatType(EMConversation.EMConversationType.Chat));
                    if (userEntity != null) {
                        chart.putExtra("ToNickImage", userEntity.getHead());
                        chart.putExtra("ToNickName", userEntity.getUserName());
                    }

                    ActivityUtils.startActivity(thisActivity(), chart);
                    break;

                // The request follows the cached focused flag: a followed user is unfollowed,
                // anyone else is followed. The DOING state shown here is dismissed in
                // onSpaceFollowError or onUserNewsError.
                case com.pellalix.eju.R.id.btn_focus:
                    if (userEntity != null) {
                        showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                        if (userEntity.focused) {
                            presenter.cancelFocus(userId);
                        } else {
                            presenter.focusUser(userId);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // The selected position is stored under the same "position" key that initData reads back.
        if (tab_layout != null) {
            outState.putInt("position", tab_layout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupTabListener() {
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {

            @Override
            public void selectTab(TabLayout.Tab tab, boolean reselect) {
                // The position indexes TabUser.values(), so it stays valid only while the tab
                // order matches the enum order used in initView.
                int position = tab.getPosition();
                TabUser tabUser = TabUser.values()[position];
                String tag = tabUser.getTag();
                // Looking up by tag first reuses a fragment the manager already holds, for example
                // after recreation, instead of adding a second copy.
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    try {
                        // The fragment class comes from TabUser and is created reflectively; if
                        // creation fails, an EmptyFragment fills the tab.
                        fragment = (Fragment) tabUser.getResContent().newInstance();
                    } catch (IllegalAccessException | InstantiationException e) {
                        fragment = new EmptyFragment();

                    }
                }

                // Reselecting the current fragment skips the transaction. Other tabs are hidden
                // rather than removed, so they keep their state and receive onHiddenChanged when
                // shown again.
                if (fragment != currentFragment) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();

                    if (currentFragment != null) {
                        ft.hide(currentFragment);
                    }
                    if (!fragment.isAdded()) {
                        ft.add(com.pellalix.eju.R.id.fl_content, fragment, tag).commit();
                    } else {
                        ft.show(fragment).commit();
                    }
                    currentFragment = fragment;
                }
                // Only the owner of this space may publish topics or dailies
                if (UserHelper.getInstance().isCurrentUser(userId)) {
                    // Only the topic and daily tabs enable publishing, with type 2 and 1
                    // respectively; every other tab, and every visitor, gets 0 and a hidden
                    // button.
                    if (tabUser == TabUser.TOPIC) {
                        publishType = 2;
                        btn_publish.setVisibility(View.VISIBLE);
                    } else if (tabUser == TabUser.DAILY) {
                        publishType = 1;
                        btn_publish.setVisibility(View.VISIBLE);
                    } else {
                        publishType = 0;
                        btn_publish.setVisibility(View.INVISIBLE);

                    }
                } else {
                    publishType = 0;
                    btn_publish.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Makes three separate presenter requests, so three separate callbacks follow.
     */
    public final void refreshInfo() {
        presenter.loadUser(userId);
        presenter.loadAboutPlay(userId);
        presenter.loadDefaultVehicle(userId);
    }

    /**
     * Used by DailyFragment; the list it produces reaches that fragment only if it is current when
     * the result arrives.
     */
    public final void refreshDaily() {
        presenter.loadNews(userId);
    }

    public final void refreshClubs() {
        presenter.loadClubs(userId);
    }

    public final void refreshTopics() {
        presenter.loadNewsFeed(userId);
    }

    /**
     * The outcome arrives in onTopicDeleted, which forwards it to the topic fragment.
     */
    public final void deleteTopic(int id) {
        presenter.deleteTopic(id);
    }

    @Override
    public void onUserResult(@Nullable Throwable throwable, @Nullable UserEntity data) {
        // The header changes only on success, but the InfoFragment below receives the result,
        // error included, so it can show its own state.
        if (throwable == null && data != null) {
            userEntity = data;
            GlideEngine.getInstance().loadImage(thisActivity(), userEntity.getHead(), image_head, com.pellalix.eju.R.mipmap.ic_details_activity_4);
            icon_vip.setVisibility(data.isVip() ? View.VISIBLE : View.INVISIBLE);

            Sex sex = data.getSex();
            // The sex value is used as the level of the sex image's drawable, which picks the
            // image shown.
            image_sex.getDrawable().setLevel(sex.sex);
            tv_name.setText(data.getUserName());

            tv_autograph.setText(String.format("个人签名：%s", data.getAutograph()));
            // The label is chosen from the focused flag; the two follow callbacks below switch
            // between these same two texts.
            btn_tv_focus.setText(data.focused ? "取消关注" : "关注Ta");
        }
        Fragment fragment = currentFragment;
        if (fragment instanceof InfoFragment) {
            ((InfoFragment) fragment).showUserInfo(throwable, data);
        }
    }

    @Override
    public void onAboutResult(@Nullable Throwable throwable, @Nullable AboutEntity data) {
        // On error the counts keep their previous values.
        if (throwable == null && data != null) {
            tv_fans.setText(String.valueOf(data.fans));
            tv_focus.setText(String.valueOf(data.focus));
            tv_praised.setText(String.valueOf(data.praised));
        }
    }

    @Override
    public void onAboutPlayResult(@Nullable Throwable throwable, @Nullable AboutPlayEntity data) {
        Fragment fragment = currentFragment;
        if (fragment instanceof InfoFragment) {
            ((InfoFragment) fragment).showPlayCount(throwable, data);
        }
    }

    @Override
    public void onSpaceVehicleResult(@Nullable Throwable throwable, @Nullable VehicleEntity data) {
        Fragment fragment = currentFragment;
        if (fragment instanceof InfoFragment) {
            ((InfoFragment) fragment).showVehicle(throwable, data);
        }
    }

    @Override
    public void onUserSpaceResult(@Nullable Throwable throwable, @Nullable UserSpaceEntity data) {
        // With a count of 3 the topic tab shows its name followed by "(3)"; with 0, or with no
        // data and no error, it shows the bare name. An error leaves all three labels untouched.
        if (throwable == null) {
            if (data != null) {
                tab_layout.getTabAt(TabUser.TOPIC.ordinal()).setText(data.topic > 0 ? String.format("%s(%s)", TabUser.TOPIC.getTab(), data.topic) : TabUser.TOPIC.getTab());
                tab_layout.getTabAt(TabUser.DAILY.ordinal()).setText(data.daily > 0 ? String.format("%s(%s)", TabUser.DAILY.getTab(), data.daily) : TabUser.DAILY.getTab());
                tab_layout.getTabAt(TabUser.CLUB.ordinal()).setText(data.club > 0 ? String.format("%s(%s)", TabUser.CLUB.getTab(), data.club) : TabUser.CLUB.getTab());
            } else {
                tab_layout.getTabAt(TabUser.TOPIC.ordinal()).setText(TabUser.TOPIC.getTab());
                tab_layout.getTabAt(TabUser.DAILY.ordinal()).setText(TabUser.DAILY.getTab());
                tab_layout.getTabAt(TabUser.CLUB.ordinal()).setText(TabUser.CLUB.getTab());
            }
        }
    }

    @Override
    public void onUserNewsResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> data) {
        // Any result that arrives while another tab is current is dropped, label included.
        if (currentFragment instanceof TopicFragment) {
            if (throwable == null) {
                if (!CollectionUtils.isEmpty(data)) {
                    // The count written here is the size of the loaded list, so 5 topics give the
                    // name followed by "(5)"; it replaces the count set by onUserSpaceResult.
                    tab_layout.getTabAt(TabUser.TOPIC.ordinal()).setText(String.format("%s(%s)", TabUser.TOPIC.getTab(), data.size()));
                } else {
                    tab_layout.getTabAt(TabUser.TOPIC.ordinal()).setText(TabUser.TOPIC.getTab());
                }
            }
            ((TopicFragment) currentFragment).onTopicsLoaded(throwable, data);
        }
    }

    @Override
    public void onNewsListResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> data) {
        // Same rule as onUserNewsResult, applied to the daily tab and DailyFragment.
        if (currentFragment instanceof DailyFragment) {
            if (throwable == null) {
                if (!CollectionUtils.isEmpty(data)) {
                    tab_layout.getTabAt(TabUser.DAILY.ordinal()).setText(String.format("%s(%s)", TabUser.DAILY.getTab(), data.size()));
                } else {
                    tab_layout.getTabAt(TabUser.DAILY.ordinal()).setText(TabUser.DAILY.getTab());
                }
            }
            ((DailyFragment) currentFragment).onNewsLoaded(throwable, data);
        }
    }

    @Override
    public void onClubListResult(@Nullable Throwable throwable, @Nullable List<ClubEntity> data) {
        // Same rule again, for the club tab and ClubFragment.
        if (currentFragment instanceof ClubFragment) {
            if (throwable == null) {
                if (!CollectionUtils.isEmpty(data)) {
                    tab_layout.getTabAt(TabUser.CLUB.ordinal()).setText(String.format("%s(%s)", TabUser.CLUB.getTab(), data.size()));
                } else {
                    tab_layout.getTabAt(TabUser.CLUB.ordinal()).setText(TabUser.CLUB.getTab());
                }
            }

            ((ClubFragment) currentFragment).onLoadResult(throwable, data);
        }
    }


    @Override
    public void onSpaceFollowError(@Nullable Throwable throwable, @Nullable Object data) {
        // The loading state from the follow click is dismissed whatever the outcome.
        dismissLoading();

        if (throwable == null) {
            showToast("关注成功");
            // On success this is treated as a follow: the shared FOCUS count rises by 1, the
            // cached flag and button label flip, and loadAbout runs again to refresh the header
            // counts.
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.FOCUS, 1);
            if (userEntity != null)
                userEntity.focused = true;
            btn_tv_focus.setText("取消关注");

            presenter.loadAbout(userId);
        }
    }

    @Override
    public void onUserNewsError(@Nullable Throwable throwable, @Nullable Object data) {
        // Mirrors onSpaceFollowError for an unfollow: the loading state is dismissed, and on
        // success the FOCUS count drops by 1.
        dismissLoading();

        if (throwable == null) {
            showToast("取消关注成功");
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.FOCUS, -1);

            if (userEntity != null)
                userEntity.focused = false;
            btn_tv_focus.setText("关注Ta");
            // Reloading the counts refreshes the fan count after the unfollow.
            presenter.loadAbout(userId);
        }
    }

    @Override
    public void onTopicDeleted(@Nullable Throwable throwable, @Nullable Object data) {
        // The result reaches the topic fragment only if it is still the current tab.
        Fragment fragment = currentFragment;
        if (fragment instanceof TopicFragment) {
            ((TopicFragment) fragment).onDeleted(throwable, data);
        }
    }
}
