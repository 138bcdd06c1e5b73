/*
 * Runs the user's own profile tab: a header with profile, counters, an order grid, a module grid,
 * club and vehicle cards, and a two-tab list of chat conversations and comments. Almost every
 * refresh goes through integer codes posted on mHandler and handled in onHandleMessage. When a
 * user is logged in, a code asks the presenter to load data; otherwise it calls the matching
 * result callback with nulls to draw the logged-out state. Presenter answers come back through the
 * on... callbacks, which update views and the shared CountObservable. Updates from UserHelper,
 * RefreshObservable and CountObservable, chat message events, resume and visibility changes all
 * post these same codes.
 */
package com.pellalix.eju.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.helpdesk.ui.ChatActivity;
import com.easemob.helpdesk.ui.IMChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.CommentAdapter;
import com.pellalix.eju.adapter.ConversationsAdapter;
import com.pellalix.eju.apply.CashOutActivity;
import com.pellalix.eju.apply.GiftsActivity;
import com.pellalix.eju.apply.SubsidyBuyActivity;
import com.pellalix.eju.apply.SubsidySellActivity;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.bean.BaseConfig;
import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.bean.TabMessage;
import com.pellalix.eju.bean.TabUser;
import com.pellalix.eju.club.CertificationActivity;
import com.pellalix.eju.club.DetailsActivity;
import com.pellalix.eju.contract.MineContract$Presenter;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.dialog.ShareDialog;
import com.pellalix.eju.dialog.ShareRewardsDialog;
import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.im.CommentActivity;
import com.pellalix.eju.mall.CartActivity;
import com.pellalix.eju.motor.MyMotorActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.order.OrderListActivity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.play.MyEntryActivity;
import com.pellalix.eju.play.MyPlayActivity;
import com.pellalix.eju.points.MyPointsActivity;
import com.pellalix.eju.points.PointsDetailsActivity;
import com.pellalix.eju.shop.ShopCertificationActivity;
import com.pellalix.eju.shop.StoreCenterActivity;
import com.pellalix.eju.system.AboutActivity;
import com.pellalix.eju.system.FeedbackActivity;
import com.pellalix.eju.system.HelpCenterActivity;
import com.pellalix.eju.system.NoticeActivity;
import com.pellalix.eju.user.CollectActivity;
import com.pellalix.eju.user.FansActivity;
import com.pellalix.eju.user.FocusActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.user.RecordsActivity;
import com.pellalix.eju.user.SettingActivity;
import com.pellalix.eju.user.VIPCenterActivity;
import com.pellalix.eju.user.WalletActivity;
import com.pellalix.eju.web.OpenVIPActivity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.PrefsUtils;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.util.ViewUtils;
import app.helpdesk.ChatInfoFactory;
import app.callback.DetailCallback;
import f.m.a.tabs.StyledTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer for the three shared observables it registers with, the chat MessageListener
 * for live message events, and MessageCallback so the codes posted on mHandler reach
 * onHandleMessage.
 */
public class MineFragment extends BaseTabFragment<MineContract$Presenter> implements DetailCallback, MessageHandler.MessageCallback, ChatManager.MessageListener, Observer {

    /**
     * Order status entries from orderAdapter; its first three positions are redrawn one at a time
     * by handleCountTag.
     */
    @BindView(R.id.grid_order)
    public RecyclerView grid_order;
    /**
     * Feature modules from popularAdapter; clicks are routed in setupPopularListener, with most
     * modules needing a logged-in user.
     */
    @BindView(R.id.grid_module)
    public RecyclerView grid_module;
    /**
     * Club heading; it is shown or hidden together with rl_club in onUserSpace.
     */
    @BindView(R.id.tv_club)
    public TextView tv_club;
    /**
     * Club card, visible only when the user space answer carries club info, and GONE otherwise so
     * it takes no room.
     */
    @BindView(R.id.rl_club)
    public ViewGroup rl_club;
    /**
     * Shows the default vehicle's picture, or the add icon when there is no default vehicle.
     */
    @BindView(R.id.icon_motor)
    public ImageView icon_motor;
    /**
     * Holds the vehicle name, or an invitation to add a vehicle when none exists.
     */
    @BindView(R.id.tv_motor_tips)
    public TextView tv_motor_tips;
    /**
     * Visible only while there is no default vehicle; onClick opens MyMotorActivity from it.
     */
    @BindView(R.id.btn_motor_add)
    public View btn_motor_add;
    /**
     * Gets entryStart from onAboutPlay, or the star placeholder when no data came back.
     */
    @BindView(R.id.tv_entry)
    public TextView tv_entry;
    /**
     * Gets createStart from onAboutPlay, with the same star placeholder as tv_entry.
     */
    @BindView(R.id.tv_create)
    public TextView tv_create;
    @BindView(R.id.icon_club)
    public ImageView icon_club;
    /**
     * Club name from the user space answer, filled only when the club card is shown.
     */
    @BindView(R.id.tv_club_name)
    public TextView tv_club_name;
    @BindView(R.id.tv_club_autograph)
    public TextView tv_club_autograph;
    /**
     * Its tag is set to the club info in onUserSpace; onClick reads the tag to open club details.
     */
    @BindView(R.id.btn_more_club)
    public TextView btn_more_club;
    /**
     * Store certification label; it is visible only for logged-in users and its text switches once
     * a shop is approved.
     */
    @BindView(R.id.tv_label)
    public TextView tv_label;
    /**
     * Text is "话题" alone, or with the count in brackets when the count is above zero; btn_daily
     * and btn_club follow the same rule.
     */
    @BindView(R.id.btn_topic)
    public TextView btn_topic;
    @BindView(R.id.btn_daily)
    public TextView btn_daily;
    @BindView(R.id.btn_club)
    public TextView btn_club;
    /**
     * A pull posts 1001; the spinner is stopped by onComments or onConversations, whichever answer
     * arrives.
     */
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    /**
     * Holds one tab per TabMessage value in enum order, so a tab's position equals the ordinal of
     * its TabMessage.
     */
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    /**
     * Its adapter is swapped on every tab selection for the cached adapter of that tab.
     */
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    /*************** head start ***************/
    @BindView(R.id.image_head)
    public ImageView image_head;
    /**
     * Shows the user name, or the not-logged-in text after logout.
     */
    @BindView(R.id.tv_name)
    public TextView tv_name;
    /**
     * Set INVISIBLE rather than GONE for non-VIP users, so the header layout keeps its space.
     */
    @BindView(R.id.icon_vip)
    public ImageView icon_vip;
    /**
     * Text is vip_center for VIP users and activate otherwise; onClick routes on the same VIP
     * check.
     */
    @BindView(R.id.btn_activate)
    public TextView btn_activate;
    /*************** head end ***************/
    @BindView(R.id.tv_invite_code)
    public TextView tv_invite_code;
    /*************** count start ***************/
    @BindView(R.id.tv_fans)
    public TextView tv_fans;
    /**
     * Like the other counters here, it is written from CountObservable, by onAbout for all of them
     * and by handleCountTag for one at a time.
     */
    @BindView(R.id.tv_focus)
    public TextView tv_focus;
    @BindView(R.id.tv_praised)
    public TextView tv_praised;
    @BindView(R.id.tv_points)
    public TextView tv_points;
    @BindView(R.id.tv_records)
    public TextView tv_records;
    @BindView(R.id.tv_collect)
    public TextView tv_collect;
    @BindView(R.id.tv_cart)
    public TextView tv_cart;
    /*************** count end ***************/
    public TabMessage currentTab = TabMessage.CONVERSATIONS;
    /**
     * Created in initView and bound in initData; handleCountTag asks it to redraw single
     * positions.
     */
    public OrderModuleAdapter orderAdapter;
    /**
     * Created in initView; redrawn after user updates and topic, daily or club refresh events.
     */
    public PopularModuleAdapter popularAdapter;
    /**
     * Adapters cached by tab position and created on a tab's first selection, so position 0 holds
     * the conversations adapter and 1 the comments adapter. Until a tab has been selected its
     * entry is null, and result callbacks for it leave the list alone.
     */
    @NonNull
    public final SparseArray<BaseAdapter> adapters = new SparseArray<>();

    /**
     * Returns this fragment with its own type, and is the value passed wherever a listener,
     * observer, callback or start context is needed.
     */
    @NonNull
    @Override
    public MineFragment thisFragment() {
        return this;
    }

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        super.initView();

        ViewUtils.clearDrawable(image_head);
        orderAdapter = new OrderModuleAdapter();
        popularAdapter = new PopularModuleAdapter();

        // Clearing first keeps repeated calls from doubling the tabs. Each tab is added
        // unselected, so the first selection happens later, when onShop selects the current tab
        // and thereby runs the tab listener that creates the list adapter.
        tab_layout.removeAllTabs();
        for (TabMessage tabMessage : TabMessage.values()) {
            tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.tab_message).setText(tabMessage.name(tab_layout.getContext())), false);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //没有邀请码显示默认值
        tv_invite_code.setText(getString(R.string.invite_code, ""));
        grid_order.setAdapter(orderAdapter);
        grid_module.setAdapter(popularAdapter);

        showState(BaseView.State.DOING, R.string.loading);
        // 1001 fans out into every partial refresh code, including the message list load that
        // eventually hides the loading state.
        mHandler.sendEmptyMessage(1001);
        UserHelper.getInstance().addObserver(thisFragment());
        RefreshObservable.getInstance().addObserver(thisFragment());
        CountObservable.getInstance().addObserver(thisFragment());
        // This chat listener is also removed and re-added as the fragment is hidden and shown, in
        // onHiddenChanged.
        ChatClient.getInstance().chatManager().addMessageListener(thisFragment());
    }

    @Override
    public void initListeners() {
        // The adapter position is read at click time, and the OrderStatus at that position
        // supplies the status extra, so the order list opens filtered on that status.
        orderAdapter.setOnItemClickListener((adapter, holder, v) -> {
            Intent intent = new Intent(holder.getContext(), OrderListActivity.class);
            intent.putExtra("status", ((OrderStatus) orderAdapter.getItem(holder.getAdapterPosition())).status);
            ActivityUtils.startActivity(thisFragment(), intent);
        });

        setupPopularListener();
        setupTabListener();

        // A pull to refresh reposts 1001, which is the same full refresh as the first load.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
    }

    @Override
    public void releaseListeners() {
        super.releaseListeners();

        ChatClient.getInstance().chatManager().removeMessageListener(thisFragment());
        CountObservable.getInstance().deleteObserver(thisFragment());
        RefreshObservable.getInstance().deleteObserver(thisFragment());
        UserHelper.getInstance().deleteObserver(thisFragment());
    }

    public final void setupTabListener() {
        // Selecting a tab updates currentTab, creates and caches the tab's adapter on first use,
        // and shows that adapter in list_view.
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(TabLayout.Tab tab, boolean reselect) {
                int index = tab.getPosition();
                // TabMessage.values() is indexed by tab position, which works because initView
                // adds one tab per value in enum order.
                currentTab = TabMessage.values()[index];

                // A cached adapter keeps its items, so switching back to a tab shows its last list
                // right away.
                BaseAdapter adapter = adapters.get(index);
                if (adapter == null) {
                    // Only the conversations position gets a ConversationsAdapter; every other
                    // position gets a CommentAdapter.
                    if (index == TabMessage.CONVERSATIONS.ordinal())
                        adapter = new ConversationsAdapter();
                    else
                        adapter = new CommentAdapter();

                    //设置行为
                    adapter.setOnItemClickListener((baseAdapter, holder, v) -> {
                        // The same click lambda is set on both adapter types, so it branches on
                        // the adapter's class.
                        if (baseAdapter instanceof ConversationsAdapter) {
                            int position = holder.getAdapterPosition();
                            EMConversation conversation = ((ConversationsAdapter) baseAdapter).getItem(position);
                            // This conversation id is the same service number that the CONTACT
                            // module opens. Such a conversation is marked read and opened in the
                            // helpdesk ChatActivity with visitor info, and the return skips the IM
                            // chat path below.
                            if ("kefuchannelimid_000001".equals(conversation.conversationId())) {
                                conversation.markAllMessagesAsRead();
                                ActivityUtils.startActivity(thisFragment(), new IntentBuilder(getActivity())
                                        .setServiceIMNumber("kefuchannelimid_000001")
                                        .setTargetClass(ChatActivity.class)
                                        .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                                        .setShowUserNick(true)
                                        .build());
                                return;
                            }

                            // Any other conversation opens IMChatActivity with the conversation id
                            // as userId and the mapped chat type; the name and image extras depend
                            // on the conversation type.
                            EMConversation.EMConversationType type = conversation.getType();
                            Intent intent = new Intent(holder.getContext(), IMChatActivity.class);
                            intent.putExtra("userId", conversation.conversationId());
                            intent.putExtra("chatType", EaseCommonUtils.getChatType(type));

                            // For one-to-one chats, the newest message from the peer supplies its
                            // userNickname and avatar attributes. Without one, the last message's
                            // ToNickName and ToNickImage attributes are used instead, and a
                            // conversation with no messages gets no name extras.
                            if (EMConversation.EMConversationType.Chat == type) {
                                EMMessage last = conversation.getLatestMessageFromOthers();
                                if (last != null) {
                                    intent.putExtra("ToNickName", last.getStringAttribute("userNickname", ""));
                                    intent.putExtra("ToNickImage", last.getStringAttribute("avatar", ""));
                                } else {
                                    last = conversation.getLastMessage();
                                    if (last != null) {
                                        intent.putExtra("ToNickName", last.getStringAttribute("ToNickName", ""));
                                        intent.putExtra("ToNickImage", last.getStringAttribute("ToNickImage", ""));
                                    }
                                }
                            } else if (EMConversation.EMConversationType.GroupChat == type) {
                                // For groups, the last message's attributes are used; an empty
                                // conversation falls back to the group name known to the group
                                // manager, with no image extra.
                                EMMessage last = conversation.getLastMessage();
                                if (last != null) {
                                    intent.putExtra("ToNickName", last.getStringAttribute("ToNickName", ""));
                                    intent.putExtra("ToNickImage", last.getStringAttribute("ToNickImage", ""));
                                } else {
                                    EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
                                    if (group != null)
                                        intent.putExtra("ToNickName", group.getGroupName());
                                }
                            } else if (EMConversation.EMConversationType.ChatRoom == type) {
                                // Chat rooms follow the group rule, falling back to the room name
                                // from the chat room manager.
                                EMMessage last = conversation.getLastMessage();
                                if (last != null) {
                                    intent.putExtra("ToNickName", last.getStringAttribute("ToNickName", ""));
                                    intent.putExtra("ToNickImage", last.getStringAttribute("ToNickImage", ""));
                                } else {
                                    EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(conversation.conversationId());
                                    if (room != null)
                                        intent.putExtra("ToNickName", room.getName());
                                }
                            }

                            ActivityUtils.startActivity(thisFragment(), intent);
                        } else if (baseAdapter instanceof CommentAdapter) {
                            // A comment item opens CommentActivity with its id under ChatId.
                            int position = holder.getAdapterPosition();
                            CommentDetails entity = ((CommentAdapter) baseAdapter).getItem(position);
                            Intent intent = new Intent(holder.getContext(), CommentActivity.class);
                            intent.putExtra("ChatId", entity.id);
                            // The null check comes before unboxing, and the id extra is added only
                            // for a positive clubId.
                            if (entity.clubId != null && entity.clubId > 0)
                                intent.putExtra("id", entity.clubId.intValue());
                            ActivityUtils.startActivity(thisFragment(), intent);
                        }
                    });
                    // Caching the new adapter here means the click listener above is set once per
                    // tab, not on every selection.
                    adapters.put(index, adapter);
                }

                // The adapter is set on every selection, cached or new, so the list always matches
                // the selected tab.
                list_view.setAdapter(adapter);
                // When reselect is true, the loading state is shown and 1201 reloads the list,
                // which then reads the currentTab that was just set.
                if (reselect) {
                    showState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1201);
                }
            }
        });
    }

    public final void setupPopularListener() {
        // Logged-in users get the full routing by module. Logged-out users can open only HELP,
        // ABOUT and NOTICE, and any other module sends them to LoginActivity.
        popularAdapter.setOnItemClickListener((adapter, holder, v) -> {
            int position = holder.getAdapterPosition();
            PopularModule module = popularAdapter.getItem(position);
            if (UserHelper.getInstance().isLoggedIn()) {
                switch (module) {
                    case SIGN_IN:
                        ActivityUtils.startActivity(thisFragment(), MyPointsActivity.class);
                        break;

                    case SHARE:
                        // The share dialog is built first so both paths below can show it. The
                        // target picked in it goes to the presenter with the user id, and the
                        // answer arrives in onShareUrl.
                        AlertDialog shareDialog = new ShareDialog(v.getContext()).setListener((dialog, which) -> {
                            dialog.dismiss();
                            showState(BaseView.State.DOING, R.string.tips_wait);
                            // The chosen share target from the dialog is passed on with the share link
                            // request. A wait state is shown until the presenter answers.
                            presenter.loadShareUrl(UserHelper.getInstance().getUser().getUserId(), which);
                        });
                        // The share-rewards tips come first until their box is ticked (Share_App_Tips false).
                        if (PrefsUtils.getBoolean(BaseConfig.USER_PREFS, BaseConfig.SHARE_APP_TIPS, true)) {
                            // Dismissing the rewards tips opens the share dialog, so the user
                            // always reaches the share targets after the tips.
                            new ShareRewardsDialog(v.getContext()).setListener((dialog, which) -> {
                                dialog.dismiss();
                                shareDialog.showAtBottom();
                            }).show();
                        } else shareDialog.showAtBottom();
                        break;

                    case GIFTS:
                        ActivityUtils.startActivity(thisFragment(), GiftsActivity.class);
                        break;

                    case CASH_OUT:
                        ActivityUtils.startActivity(thisFragment(), CashOutActivity.class);
                        break;

                    // Both subsidy buy modules open the same SubsidyBuyActivity.
                    case SUBSIDY_BUY_NEW:
                    case SUBSIDY_BUY_USED:
                        ActivityUtils.startActivity(thisFragment(), SubsidyBuyActivity.class);
                        break;

                    case SUBSIDY_SALE:
                        ActivityUtils.startActivity(thisFragment(), SubsidySellActivity.class);
                        break;

                    case CLUB:
                        // Club members open their own club's details, with the club id under data;
                        // other users go to club certification.
                        if (UserHelper.getInstance().getUser().isClub()) {
                            Intent intent = new Intent(getContext(), DetailsActivity.class);
                            intent.putExtra("data", UserHelper.getInstance().getUser().getClubId());
                            ActivityUtils.startActivity(thisFragment(), intent);
                        } else
                            ActivityUtils.startActivity(thisFragment(), CertificationActivity.class);
                        break;

                    case STORE:
                        // Store users open the store center; others open shop certification, and
                        // onShop may later switch a user to store once the shop is approved.
                        if (UserHelper.getInstance().getUser().isStore()) {
                            ActivityUtils.startActivity(thisFragment(), StoreCenterActivity.class);
                        } else {
                            ActivityUtils.startActivity(thisFragment(), ShopCertificationActivity.class);
                        }
                        break;

                    case WALLET:
                        ActivityUtils.startActivity(thisFragment(), WalletActivity.class);
                        break;

                    case HELP:
                        ActivityUtils.startActivity(thisFragment(), HelpCenterActivity.class);
                        break;

                    case FEEDBACK:
                        ActivityUtils.startActivity(thisFragment(), FeedbackActivity.class);
                        break;

                    case ABOUT:
                        ActivityUtils.startActivity(thisFragment(), AboutActivity.class);
                        break;

                    case NOTICE:
                        ActivityUtils.startActivity(thisFragment(), NoticeActivity.class);
                        break;

                    case CONTACT:
                        // Opens the same helpdesk chat as the service conversation in the message
                        // list, with the same service number and visitor info.
                        ActivityUtils.startActivity(thisFragment(), new IntentBuilder(getActivity())
                                .setServiceIMNumber("kefuchannelimid_000001")
                                .setTargetClass(ChatActivity.class)
                                .setVisitorInfo(ChatInfoFactory.createVisitorInfo())
                                .setShowUserNick(true)
                                .build());
                        break;
                }
            } else {
                switch (module) {
                    case HELP:
                        ActivityUtils.startActivity(thisFragment(), HelpCenterActivity.class);
                        break;

                    case ABOUT:
                        ActivityUtils.startActivity(thisFragment(), AboutActivity.class);
                        break;

                    case NOTICE:
                        ActivityUtils.startActivity(thisFragment(), NoticeActivity.class);
                        break;

                    // Covers every module not named above, so each module that needs an account
                    // sends a logged-out user to login.
                    default:
                        ActivityUtils.startActivity(thisFragment(), LoginActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.image_head,
            R.id.tv_name,
            R.id.btn_copy,
            R.id.ll_fans,
            R.id.ll_focus,
            R.id.ll_points,
            R.id.ll_records,
            R.id.ll_collect,
            R.id.ll_cart,
            R.id.btn_topic,
            R.id.btn_daily,
            R.id.btn_club,
            R.id.btn_more_club,
            R.id.btn_motor_add,
            R.id.btn_activate,
            R.id.btn_order_all,
            R.id.rl_create,
            R.id.rl_entry})
    public void onClick(View v) {
        if (UserHelper.getInstance().isLoggedIn()) {
            switch (v.getId()) {
                case R.id.image_head:
                case R.id.tv_name:
                    ActivityUtils.startActivity(thisFragment(), SettingActivity.class);
                    break;

                case R.id.ll_fans:
                    // The fans and focus lists both get the current user's id under data, so they
                    // open on the user's own lists.
                    Intent intent = new Intent(getContext(), FansActivity.class);
                    intent.putExtra("data", UserHelper.getInstance().getUser().getUserId());
                    ActivityUtils.startActivity(thisFragment(), intent);
                    break;

                case R.id.ll_focus:
                    intent = new Intent(getContext(), FocusActivity.class);
                    intent.putExtra("data", UserHelper.getInstance().getUser().getUserId());
                    ActivityUtils.startActivity(thisFragment(), intent);
                    break;

                case R.id.ll_points:
                    ActivityUtils.startActivity(thisFragment(), PointsDetailsActivity.class);
                    break;

                case R.id.ll_records:
                    ActivityUtils.startActivity(thisFragment(), RecordsActivity.class);
                    break;

                case R.id.ll_collect:
                    ActivityUtils.startActivity(thisFragment(), CollectActivity.class);
                    break;

                case R.id.ll_cart:
                    ActivityUtils.startActivity(thisFragment(), CartActivity.class);
                    break;

                case R.id.btn_copy:
                    // Copies only a non-empty invite code, and shows the success toast only after
                    // copying; an empty code makes the click do nothing.
                    if (!StringUtils.isEmpty(UserHelper.getInstance().getUser().getInviteCode())) {
                        SystemUtils.copyToClipboard(getContext(), UserHelper.getInstance().getUser().getInviteCode());
                        showToast("复制成功");
                    }
                    break;

                case R.id.btn_topic:
                    // Topic, daily and club all open the same user DetailsActivity for the current
                    // user; only the position extra, the TabUser ordinal, differs between them.
                    intent = new Intent(getContext(), com.pellalix.eju.user.DetailsActivity.class);
                    intent.putExtra("data", UserHelper.getInstance().getUser().getUserId());
                    intent.putExtra("position", TabUser.TOPIC.ordinal());
                    ActivityUtils.startActivity(thisFragment(), intent);
                    break;

                case R.id.btn_daily:
                    intent = new Intent(getContext(), com.pellalix.eju.user.DetailsActivity.class);
                    intent.putExtra("data", UserHelper.getInstance().getUser().getUserId());
                    intent.putExtra("position", TabUser.DAILY.ordinal());
                    ActivityUtils.startActivity(thisFragment(), intent);
                    break;

                case R.id.btn_club:
                    intent = new Intent(getContext(), com.pellalix.eju.user.DetailsActivity.class);
                    intent.putExtra("data", UserHelper.getInstance().getUser().getUserId());
                    intent.putExtra("position", TabUser.CLUB.ordinal());
                    ActivityUtils.startActivity(thisFragment(), intent);
                    break;

                case R.id.btn_more_club:
                    // The tag is set in onUserSpace when a club is shown; with no tag, or a tag of
                    // another type, the click does nothing.
                    Object tag = v.getTag();
                    if (tag instanceof ClubEntity) {
                        intent = new Intent(getContext(), DetailsActivity.class);
                        intent.putExtra("data", ((ClubEntity) tag).id);
                        ActivityUtils.startActivity(thisFragment(), intent);
                    }
                    break;

                case R.id.btn_motor_add:
                    ActivityUtils.startActivity(thisFragment(), MyMotorActivity.class);
                    break;

                case R.id.btn_order_all:
                    ActivityUtils.startActivity(thisFragment(), OrderListActivity.class);
                    break;

                case R.id.rl_create:
                    ActivityUtils.startActivity(thisFragment(), MyPlayActivity.class);
                    break;

                case R.id.rl_entry:
                    ActivityUtils.startActivity(thisFragment(), MyEntryActivity.class);
                    break;

                case R.id.btn_activate:
                    // VIP users open the VIP center; other users open OpenVIPActivity with a title
                    // and a page url as extras.
                    if (UserHelper.getInstance().getUser().isVip())
                        ActivityUtils.startActivity(thisFragment(), VIPCenterActivity.class);
                    else {
                        intent = new Intent(getContext(), OpenVIPActivity.class);
                        intent.putExtra("title", "VIP办理");
                        intent.putExtra("url", "http://h5.example/vip/intro");
                        ActivityUtils.startActivity(thisFragment(), intent);
                    }
                    break;
            }
        } else {
            ActivityUtils.startActivity(thisFragment(), LoginActivity.class);
        }
    }

    @Override
    public void onCmdMessage(List<Message> messages) {
        if (currentTab == TabMessage.CONVERSATIONS)
            mHandler.sendEmptyMessage(1201);
        else
            mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (currentTab == TabMessage.CONVERSATIONS)
                mHandler.sendEmptyMessage(1201);
            else
                mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
            ChatClient.getInstance().chatManager().addMessageListener(thisFragment());
        } else
            ChatClient.getInstance().chatManager().removeMessageListener(thisFragment());
    }

    @Override
    public void onMessage(List<Message> messages) {
        if (currentTab == TabMessage.CONVERSATIONS)
            mHandler.sendEmptyMessage(1201);
        else
            mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
    }

    @Override
    public void onMessageSent() {
        if (currentTab == TabMessage.CONVERSATIONS)
            mHandler.sendEmptyMessage(1201);
        else
            mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
    }

    @Override
    public void onMessageStatusUpdate() {
        if (currentTab == TabMessage.CONVERSATIONS)
            mHandler.sendEmptyMessage(1201);
        else
            mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentTab == TabMessage.CONVERSATIONS)
            mHandler.sendEmptyMessage(1201);
        else
            mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof UserHelper.Status)
            handleUserStatus((UserHelper.Status) arg);
        else if (arg instanceof RefreshObservable.Tag)
            handleRefreshTag((RefreshObservable.Tag) arg);
        else if (arg instanceof CountObservable.CountTag)
            handleCountTag((CountObservable.CountTag) arg);
    }

    @Override
    @Nullable
    public MineContract$Presenter createPresenter() {
        // Registers this fragment as the handler's callback before the presenter exists, so every
        // code posted on mHandler reaches onHandleMessage.
        mHandler.setCallback(thisFragment());
        return new MinePresenterImpl(thisFragment());
    }

    @Override
    public void onComments(@Nullable Throwable e, @Nullable List<CommentDetails> entities) {
        // Hides the loading state and uses the adapter cached at position 1, the comments tab.
        // Data is shown only without an error and once that tab's adapter exists; otherwise the
        // list stays as it was. The refresh spinner is stopped in every case.
        hideState();

        BaseAdapter adapter = adapters.get(1);
        if (e == null) {
            if (adapter instanceof CommentAdapter) {
                ((CommentAdapter) adapter).setData(entities);
                adapter.notifyDataSetChanged();
            }
        }

        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onHandleMessage(int msg, android.os.Message message) {
        // Each code refreshes one area. 1001 posts all the others, 1201 loads the list of the
        // current tab, 1202 refreshes a tab badge, and 1002 to 1105 refresh the header, label,
        // counts, activities, user space, orders and vehicle.
        switch (msg) {
            //刷新全部
            case 1001:

                // Posts eight codes, one for each area the fragment shows, so 1001 redraws the
                // whole screen.
                mHandler.sendEmptyMessage(1002);
                mHandler.sendEmptyMessage(1003);
                mHandler.sendEmptyMessage(1101);
                mHandler.sendEmptyMessage(1102);
                mHandler.sendEmptyMessage(1103);
                mHandler.sendEmptyMessage(1104);
                mHandler.sendEmptyMessage(1105);
                mHandler.sendEmptyMessage(1201);
                break;

            //刷新消息列表
            case 1201:
                // currentTab is read when the message is handled, not when it was posted, so a tab
                // switch in between loads the newly selected tab.
                TabMessage tabMessage = currentTab;
                if (UserHelper.getInstance().isLoggedIn()) {
                    if (tabMessage == TabMessage.CONVERSATIONS)
                        presenter.loadConversations(UserHelper.getInstance().getUser().getUserId());
                    else
                        presenter.loadComments(UserHelper.getInstance().getUser().getUserId());
                } else {
                    // For a logged-out user, the result callback for the current tab is called
                    // with no data and an error-free result, and the tab badge is hidden with a
                    // count of 0.
                    if (tabMessage == TabMessage.CONVERSATIONS)
                        onConversations(null, null);
                    else
                        onComments(null, null);
                    onTabMessage(tabMessage, 0);
                }
                break;

            //刷新消息角标
            case 1202:
                // The tab to refresh travels in message.obj; a 1202 message without a TabMessage
                // there is ignored.
                if (message.obj instanceof TabMessage) {
                    tabMessage = (TabMessage) message.obj;
                    if (UserHelper.getInstance().isLoggedIn()) {
                        presenter.updateTabMessage(UserHelper.getInstance().getUser().getUserId(), tabMessage);
                    } else {
                        onTabMessage(tabMessage, 0);
                    }
                }
                break;

            //刷新用户信息
            case 1002:
                if (UserHelper.getInstance().isLoggedIn()) {
                    final UserInfo user = UserHelper.getInstance().getUser();
                    // Logs into chat only when either chat client reports no earlier login. When
                    // it finishes, whether or not there is an error, the list or badge is
                    // refreshed so conversations appear once chat is ready.
                    if (!ChatClient.getInstance().isLoggedInBefore() || !EMClient.getInstance().isLoggedInBefore())
                        UserHelper.getInstance().loginChat(user.getUserIdStr(), user.getPassword(), new EMCallback() {
                            @Override
                            public void onComplete(@Nullable ErrorException error, @NonNull String cause) {
                                if (currentTab == TabMessage.CONVERSATIONS)
                                    mHandler.sendEmptyMessage(1201);
                                else
                                    mHandler.sendMessage(mHandler.obtainMessage(1202, TabMessage.CONVERSATIONS));
                            }
                        });
                    // Clearing the menu before inflating keeps repeated 1002 codes from stacking
                    // menu items; there is no toolbar work when mToolbar is null.
                    if (mToolbar != null) {
                        mToolbar.getMenu().clear();
                        mToolbar.inflateMenu(R.menu.menu_mine);
                        mToolbar.setOnMenuItemClickListener(item -> {
                            if (R.id.action_settings == item.getItemId())
                                ActivityUtils.startActivity(thisFragment(), SettingActivity.class);
                            return true;
                        });
                    }

                    tv_name.setText(user.getUserName());
                    // user_head is the placeholder image; the logged-out branch passes a null url
                    // so only the placeholder shows.
                    GlideEngine.getInstance().loadImage(getContext(), user.getHead(), image_head, R.drawable.user_head);
                    icon_vip.setVisibility(user.isVip() ? View.VISIBLE : View.INVISIBLE);
                    btn_activate.setText(UserHelper.getInstance().getUser().isVip() ? R.string.vip_center : R.string.activate);
                } else {
                    if (mToolbar != null) mToolbar.getMenu().clear();

                    tv_name.setText(R.string.nick_not_logged);
                    GlideEngine.getInstance().loadImage(getContext(), null, image_head, R.drawable.user_head);
                    icon_vip.setVisibility(View.INVISIBLE);
                    btn_activate.setText(R.string.activate);
                }
                break;

            //刷新标签和邀请码
            case 1003:
                // Sets the invite code and label. Store users go straight to onShop with no data;
                // other users ask the presenter for their shop, whose answer also lands in onShop,
                // which then refreshes the message list.
                if (UserHelper.getInstance().isLoggedIn()) {
                    tv_label.setVisibility(View.VISIBLE);
                    tv_invite_code.setText(getString(R.string.invite_code, UserHelper.getInstance().getUser().getInviteCode()));
                    if (UserHelper.getInstance().getUser().isStore()) {
                        tv_label.setText(R.string.store_cert_success);
                        onShop(null, null);
                    } else {
                        tv_label.setText(R.string.go_cert_store);
                        presenter.loadMyShop();
                    }
                } else {
                    // Logged out, the label is hidden, the invite code is shown empty, and onShop
                    // still runs so the message list and badges are refreshed.
                    tv_label.setVisibility(View.INVISIBLE);
                    tv_invite_code.setText(getString(R.string.invite_code, ""));
                    tv_label.setText(R.string.nick_not_logged);
                    onShop(null, null);
                }
                break;

            //刷新计数
            case 1101:
                // Logged out, onAbout gets no data and redraws the counters from the values
                // CountObservable holds, which handleUserStatus clears on login and logout.
                if (UserHelper.getInstance().isLoggedIn()) {
                    presenter.loadAbout();
                } else {
                    onAbout(null, null);
                }
                break;

            //刷新活动
            case 1102:
                if (UserHelper.getInstance().isLoggedIn()) {
                    presenter.loadAboutPlay();
                } else {
                    onAboutPlay(null, null);
                }
                break;

            //刷新话题、日常和俱乐部
            case 1103:
                if (UserHelper.getInstance().isLoggedIn()) {
                    presenter.loadUserSpace();
                } else {
                    onUserSpace(null, null);
                }
                break;

            //刷新订单
            case 1104:
                if (UserHelper.getInstance().isLoggedIn()) {
                    presenter.loadOrderCounts();
                } else {
                    // Passes four zeros; onOrderCounts writes at most the first three, so the pay,
                    // receive and done counts are all set to 0.
                    onOrderCounts(null, new int[4]);
                }
                break;

            //刷新爱车
            case 1105:
                if (UserHelper.getInstance().isLoggedIn()) {
                    presenter.loadDefaultVehicle();
                } else {
                    onVehicle(null, null);
                }
                break;
        }
    }

    @Override
    public void onShop(@Nullable Throwable e, @Nullable ShopEntity entity) {
        if (e == null) {
            if (entity != null) {
                UserInfo user = UserHelper.getInstance().getUser();
                if (!user.isStore() && AuditStatus.valueOf(entity.status) == AuditStatus.APPROVED) {
                    user.setStoreId(entity.id);
                    UserHelper.getInstance().saveUser(user);
                    tv_label.setText(R.string.store_cert_success);
                }
            }
        }

        //刷新消息
        TabLayout.Tab tab = tab_layout.getTabAt(currentTab.ordinal());
        // Selecting a tab that is not yet selected runs the tab listener, which creates and sets
        // its adapter; an already selected tab is reloaded with 1201. The badge of the other tab
        // is refreshed after, for example the comment badge while conversations are showing.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        } else {
            mHandler.sendEmptyMessage(1201);
        }
        //刷新消息角标
        mHandler.sendMessage(mHandler.obtainMessage(1202, currentTab == TabMessage.CONVERSATIONS ? TabMessage.COMMENT : TabMessage.CONVERSATIONS));
    }

    @Override
    public void onAbout(@Nullable Throwable e, @Nullable AboutEntity entity) {
        if (e == null && entity != null) {
            CountObservable.getInstance().updateCounts(entity);
        }

        tv_fans.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.FANS)));
        tv_focus.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.FOCUS)));
        tv_praised.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.PRAISED)));
        tv_points.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.POINTS)));
        tv_records.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.RECORDS)));
        tv_cart.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.CART)));
        tv_collect.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.COLLECT)));
    }

    @Override
    public void onAboutPlay(@Nullable Throwable e, @Nullable AboutPlayEntity entity) {
        if (e == null) {
            if (entity != null) {
                tv_entry.setText(String.valueOf(entity.entryStart));
                tv_create.setText(String.valueOf(entity.createStart));
            } else {
                tv_entry.setText(R.string.star);
                tv_create.setText(R.string.star);
            }
        }
    }

    @Override
    public void onUserSpace(@Nullable Throwable e, @Nullable UserSpaceEntity entity) {
        if (e == null) {
            if (entity != null) {
                ClubInfo clubInfo = entity.clubInfo;
                btn_topic.setText(entity.topic > 0 ? String.format("话题(%s)", entity.topic) : "话题");
                btn_daily.setText(entity.daily > 0 ? String.format("日常(%s)", entity.daily) : "日常");
                btn_club.setText(entity.club > 0 ? String.format("俱乐部(%s)", entity.club) : "俱乐部");
                if (clubInfo != null) {
                    tv_club.setVisibility(View.VISIBLE);
                    rl_club.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(getContext(), clubInfo.logo, icon_club, R.drawable.club_head);
                    tv_club_name.setText(clubInfo.name);
                    tv_club_autograph.setText("俱乐部发布活动和话题请点击右侧更多");
                    btn_more_club.setTag(clubInfo);
                } else {
                    rl_club.setVisibility(View.GONE);
                    tv_club.setVisibility(View.GONE);
                }
            } else {
                btn_topic.setText("话题");
                btn_daily.setText("日常");
                btn_club.setText("俱乐部");
                rl_club.setVisibility(View.GONE);
                tv_club.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrderCounts(@Nullable Throwable e, @Nullable int[] counts) {
        if (e == null && counts != null) {
            CountObservable.CountTag[] tags = new CountObservable.CountTag[]{
                    CountObservable.CountTag.ORDER_PAY,
                    CountObservable.CountTag.ORDER_RECEIVE,
                    CountObservable.CountTag.ORDER_DONE
            };
            for (int i = 0, index = Math.min(tags.length, counts.length); i < index; i++) {
                CountObservable.getInstance().setCount(tags[i], counts[i]);
            }
        }
    }

    @Override
    public void onVehicle(@Nullable Throwable e, @Nullable VehicleEntity entity) {
        if (e == null) {
            if (entity != null) {
                btn_motor_add.setVisibility(View.GONE);
                GlideEngine.getInstance().loadPicture(getContext(), entity.picture, icon_motor);
                tv_motor_tips.setText(entity.name(null));
            } else {
                icon_motor.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_add_circle));
                btn_motor_add.setVisibility(View.VISIBLE);
                tv_motor_tips.setText("立即添加爱车，发现更多志同道合的摩友");
            }
        }
    }

    @Override
    public void onConversations(@Nullable Throwable e, @Nullable Map<String, EMConversation> maps) {
        // Hides the loading state and uses the adapter cached at position 0. The map's values are
        // copied into a list in the map's iteration order; an empty or null map clears the list.
        // Errors, or an adapter not yet created, leave the list unchanged. The spinner always
        // stops.
        hideState();

        BaseAdapter adapter = adapters.get(0);
        if (e == null) {
            if (adapter instanceof ConversationsAdapter) {
                if (!CollectionUtils.isEmpty(maps)) {
                    List<EMConversation> data = new ArrayList<>(maps.size());
                    data.addAll(maps.values());
                    ((ConversationsAdapter) adapter).setData(data);
                } else {
                    adapter.clear();
                }
                adapter.notifyDataSetChanged();
            }
        }

        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onTabMessage(@NonNull TabMessage tab, int count) {
        // The badge lives in the tab's custom view from tab_message. Counts above 99 show "99+",
        // so 150 shows "99+" and 7 shows "7"; a count of 0 or below hides the badge but keeps its
        // space.
        TextView tv_count = tab_layout.getTabAt(tab.ordinal()).getCustomView().findViewById(R.id.tv_count);
        if (count > 0) {
            tv_count.setText(count > 99 ? "99+" : String.valueOf(count));
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onShareUrl(@Nullable Throwable e, int type, @Nullable String url) {
        // Hides the wait state shown when sharing started. The type is the share target picked in
        // the share dialog and is passed on to the share call with the url.
        hideState();

        // A failure shows the failure toast, and so do an empty url and a detached fragment.
        if (e == null && !StringUtils.isEmpty(url) && getContext() != null) {
            ShareDialog.shareToWeChat(getContext(), getString(R.string.share_title), getString(R.string.share_content),
                    url, null, false, type);
        } else {
            showToast(getString(R.string.xx_fail, getString(R.string.join_club)));
        }
    }

    /**
     * 处理刷新事件
     *
     * @param tag {@link RefreshObservable.Tag}
     */
    public void handleRefreshTag(@NonNull RefreshObservable.Tag tag) {
        // Maps each refresh event to the code for its area; a tag not listed here posts nothing.
        switch (tag) {
            case CART_COUNT:
            case POINTS_COUNT:
            case RECORDS_COUNT:
            case COLLECT_COUNT:
            case FANS_COUNT:
            case FOCUS_COUNT:
            case PRAISED_COUNT:
                // Any single counter change reloads all counters with 1101, since onAbout redraws
                // all seven together.
                mHandler.sendEmptyMessage(1101);
                break;

            case MOTOR_DEFAULT:
                mHandler.sendEmptyMessage(1105);
                break;

            case PLAY:
            case PLAY_MINE:
                mHandler.sendEmptyMessage(1102);
                break;

            case TOPIC:
            case DAILY:
            case CLUB:
                mHandler.sendEmptyMessage(1103);
                // Topic, daily and club changes reload the user space with 1103 and also redraw
                // the module grid.
                popularAdapter.notifyDataSetChanged();
                break;

            case ORDER_COUNT:
                mHandler.sendEmptyMessage(1104);
                break;
        }
    }

    /**
     * 处理计数事件
     *
     * @param tag {@link CountObservable.CountTag}
     */
    public void handleCountTag(@NonNull CountObservable.CountTag tag) {
        // Redraws only the view for the reported count, reading its current value from
        // CountObservable; tags not listed are ignored.
        switch (tag) {
            case FANS:
                tv_fans.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.FANS)));
                break;

            case FOCUS:
                tv_focus.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.FOCUS)));
                break;

            case PRAISED:
                tv_praised.setText(String.valueOf(CountObservable.getInstance().getCount(CountObservable.CountTag.PRAISED)));
                break;

            case POINTS:
                tv_points.setText(String.valueOf(CountObservable.getInstance().getCount(tag)));
                break;

            case RECORDS:
                tv_records.setText(String.valueOf(CountObservable.getInstance().getCount(tag)));
                break;

            case COLLECT:
                tv_collect.setText(String.valueOf(CountObservable.getInstance().getCount(tag)));
                break;

            case CART:
                tv_cart.setText(String.valueOf(CountObservable.getInstance().getCount(tag)));
                break;

            case ORDER_PAY:
                // The positions 0, 1 and 2 are the order items for ORDER_PAY, ORDER_RECEIVE and
                // ORDER_DONE, in the same order as the tags in onOrderCounts.
                orderAdapter.notifyItemChanged(0);
                break;

            case ORDER_RECEIVE:
                orderAdapter.notifyItemChanged(1);
                break;

            case ORDER_DONE:
                orderAdapter.notifyItemChanged(2);
                break;
        }
    }

    /**
     * 处理用户状态。目前支持<ul>
     * <li>{@link UserHelper.Status#LOGIN 登录成功}</li>
     * <li>{@link UserHelper.Status#LOGOUT 退出登录}</li>
     * <li>{@link UserHelper.Status#UPDATE 更新用户信息}</li>
     * </ul>
     *
     * @param status {@link UserHelper.Status}
     */
    public void handleUserStatus(@NonNull UserHelper.Status status) {
        // Login and logout clear the stored counts before the full refresh, so counts from the
        // earlier user are not shown while new data loads.
        switch (status) {
            case LOGIN:
            case LOGOUT:
                CountObservable.getInstance().clear();
                mHandler.sendEmptyMessage(1001);
                break;

            case UPDATE:
                // A profile update only redraws the header with 1002 and the module grid, which
                // routes on the user's club and store state.
                mHandler.sendEmptyMessage(1002);
                popularAdapter.notifyDataSetChanged();
                break;
        }
    }
}
