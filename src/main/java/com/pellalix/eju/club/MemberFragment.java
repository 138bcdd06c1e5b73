/*
 * Member tab hosted in the club DetailsActivity. It never loads members itself; it asks the
 * activity to reloadClubInfo, and results arrive through onMembersLoaded and onActionDone. Reloads
 * are triggered on first load, on pull-to-refresh, when the tab becomes visible again, and after a
 * successful approve or reject. In manage mode, rows whose audit status is REVIEWING get two swipe
 * buttons, reject then approve, and the tapped button's position decides the flag passed to
 * loadTabPage. Every call into the activity is guarded by an isDetached and instanceof check, so
 * outside a DetailsActivity nothing is requested.
 */
package com.pellalix.eju.club;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.easemob.helpdesk.ui.IMChatActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.util.ActivityUtils;
import app.util.ScreenUtils;

import java.util.List;

public class MemberFragment extends BaseFragment {

    public MemberAdapter memberAdapter;

    @BindView(com.pellalix.eju.R.id.id_daily_fragment)
    public RefreshLayout refresh_layout;
    @BindView(com.pellalix.eju.R.id.recyclerView_2)
    public SwipeRecyclerView list_view;

    @Override
    public int contentLayoutId() {
        return com.pellalix.eju.R.layout.fragment_member;
    }

    @Override
    public void initView() {
        memberAdapter = new MemberAdapter();
        // The creator runs as each row's menu is built and reads manage mode from the adapter. It
        // therefore offers buttons only after onMembersLoaded has set the mode. The reject button
        // is added first, making it position 0, which the menu click listener relies on.
        list_view.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (memberAdapter.isManageMode() &&
                    AuditStatus.valueOf(memberAdapter.getItem(position).status) == AuditStatus.REVIEWING) {
                // 63dp is converted to pixels so both buttons keep the same physical width at any
                // screen density.
                int menuWidth = ScreenUtils.dp2px(getContext(), 63.0F);
                rightMenu.addMenuItem(new SwipeMenuItem(getContext()).setBackgroundColor(0xFF9D9D9D)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite)).setTextSize(12).setText("拒绝")
                        .setWidth(menuWidth).setHeight(-1));
                rightMenu.addMenuItem(new SwipeMenuItem(getContext()).setBackgroundColor(0xFF24CE94)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite)).setTextSize(12).setText("通过")
                        .setWidth(menuWidth).setHeight(-1));
            }
        });
    }

    @Override
    public void bindListeners() {
        list_view.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed before acting, so the row snaps back while the request runs.
            menuBridge.closeMenu();

            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                // This busy state stays up until onActionDone or onMembersLoaded hides it.
                showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                // Position 0 is the reject button and passes false. Any other position, the
                // approve button, passes true.
                if (menuBridge.getPosition() == 0) {//拒绝
                    ((DetailsActivity) activity).loadTabPage(memberAdapter.getItem(adapterPosition).getUserId(), false);
                } else {
                    ((DetailsActivity) activity).loadTabPage(memberAdapter.getItem(adapterPosition).getUserId(), true);
                }
            }
        });

        memberAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // A tap while the row's swipe menu is open only closes the menu and opens no screen.
            if (holder.itemView instanceof SwipeMenuLayout
                    && ((SwipeMenuLayout) holder.itemView).isMenuOpen()) {
                list_view.smoothCloseMenu();
            } else {
                // The position is read from the holder at tap time rather than captured at bind
                // time, so it matches the row after inserts or removals.
                ClubMember entity = memberAdapter.getItem(holder.getAdapterPosition());

                Intent intent;
                // The chat button opens a one-to-one chat keyed by the string form of the user id.
                // Any other tap opens the user detail page with the raw id under "data".
                if (view.getId() == com.pellalix.eju.R.id.btn_chat) {//聊天
                    intent = new Intent(getContext(), IMChatActivity.class);
                    intent.putExtra("userId", entity.getUserIdStr());
                    intent.putExtra("chatType",
                            EaseCommonUtils.getChatType(EMConversation.EMConversationType.Chat));
                    intent.putExtra("ToNickImage", entity.getHead());
                    intent.putExtra("ToNickName", entity.getUserName());
                } else {//用户详情
                    intent = new Intent(getContext(), com.pellalix.eju.user.DetailsActivity.class);
                    intent.putExtra("data", entity.getUserId());
                }
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        refresh_layout.setOnRefreshListener(() -> {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadClubInfo();
            }
        });
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        list_view.setAdapter(memberAdapter);

        // This loading state is hidden by onMembersLoaded once the activity reports members.
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        FragmentActivity activity = getActivity();
        if (!isDetached() && activity instanceof DetailsActivity) {
            ((DetailsActivity) activity).reloadClubInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the tab becomes visible; hiding it requests nothing.
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadClubInfo();
            }
        }
    }

    /**
     * 群成员列表回调
     */
    public final void onMembersLoaded(@Nullable Throwable error, @Nullable List<ClubMember> data) {
        // Manage mode is refreshed from the activity before the data is set, so the rebind that
        // follows shows or hides the manager controls to match.
        FragmentActivity activity = getActivity();
        if (!isDetached() && activity instanceof DetailsActivity) {
            memberAdapter.setManageMode(((DetailsActivity) activity).isManager());
        }
        // On error the current list is kept; only the loading and refresh indicators below are
        // cleared.
        if (error == null) {
            memberAdapter.setData(data);
            memberAdapter.notifyDataSetChanged();
        }
        hideState();
        if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    public final void onActionDone(@Nullable Throwable error, @Nullable Object ignored) {
        // On success the toast is shown and a club info reload is started. The method then returns
        // without hiding the busy state, leaving that to onMembersLoaded.
        if (error == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadClubInfo();
                return;
            }
        }
        // Reached on error, or on success when the activity is not a DetailsActivity.
        hideState();
    }
}
