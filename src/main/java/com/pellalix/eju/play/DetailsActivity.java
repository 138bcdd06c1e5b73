/*
 * Shows the detail page of a single play (a ride or a training, by PlayType) and handles every
 * action a user can take on it. A play arrives in one of two forms. A PlayEntity is reloaded by id
 * through the DetailsContract presenter. A bare PlayBean is bound directly. bindPlay fills the
 * views and then starts the evaluation and weather loads, whose results return through the
 * PlayView2 callbacks. Only bindPlay sets the playBean field, which the click handlers, menus and
 * callbacks share; most of them act only when pageType is not 1 and the field holds a PlayEntity.
 * Sign-up, cancellation and organizer edits either open other screens or call the presenter, and
 * end by refreshing observers, joining or leaving the chat group, and finishing with RESULT_OK.
 */
package com.pellalix.eju.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.app.util.DateTimeType;
import com.easemob.helpdesk.ui.IMChatActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.EvaluationAdapter;
import com.pellalix.eju.adapter.ParagraphAdapter;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.bean.FeeBean;
import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.bean.PlayMemberStatus;
import com.pellalix.eju.bean.PlayStatus;
import com.pellalix.eju.bean.PlayType;
import com.pellalix.eju.bean.ThemeType;
import com.pellalix.eju.bean.WeatherBean;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.ShareDialog;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.evaluation.play.EvaluateActivity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.web.InsuranceActivity;
import com.pellalix.eju.widget.AppBarState;
import com.pellalix.eju.widget.LabelView;
import com.pellalix.eju.widget.MemberLayout;

import app.util.SystemUtils;
import app.util.DecimalUtils;
import app.util.DateUtils;
import app.util.ActivityUtils;
import app.util.StringUtils;
import app.contract.ClauseDialog;
import app.location.LocationService;
import app.observer.UserStatusObserverAdapter;
import app.view.PlayView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;

/**
 * Plays three roles: it is the presenter's PlayView2, an app-bar offset listener that switches
 * toolbar styling, and a UserHelper observer that reloads the play on login changes. Nearly every
 * handler first checks the pageType/PlayEntity condition, so a page showing a bare PlayBean is
 * read-only.
 */
public class DetailsActivity extends BaseActivity<DetailsContract$Presenter> implements PlayView2, AppBarLayout.OnOffsetChangedListener, UserHelper.UserObserver {
    @BindView(R.id.image_head)
    public ImageView image_head;
    @BindView(R.id.label_view)
    public LabelView label_view;
    @BindView(R.id.icon_position_muster)
    public ImageView icon_position_muster;
    @BindView(R.id.member)
    public MemberLayout member;
    @BindView(R.id.fl_layout)
    public FlexboxLayout fl_layout;
    @BindView(R.id.rl_evaluation)
    public ViewGroup rl_evaluation;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.list_fee)
    public RecyclerView list_fee;
    @BindView(R.id.list_evaluation)
    public RecyclerView list_evaluation;
    /**
     * The countdown views become visible only for a member who has not signed up while sign-up is
     * still open; every other state hides them.
     */
    @BindView(R.id.icon_count_down)
    public View icon_count_down;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_hour)
    public TextView tv_hour;
    @BindView(R.id.tv_minute)
    public TextView tv_minute;
    @BindView(R.id.ll_count_down)
    public ViewGroup ll_count_down;
    /**
     * Its vertical offset drives appBarState. addAppBarListener registers the listener and release
     * removes it.
     */
    @BindView(R.id.action_bar)
    public AppBarLayout action_bar;
    @BindView(R.id.image_bg)
    public ImageView image_bg;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_date_start)
    public TextView tv_date_start;
    @BindView(R.id.tv_time_start)
    public TextView tv_time_start;
    @BindView(R.id.tv_date_end)
    public TextView tv_date_end;
    @BindView(R.id.tv_time_end)
    public TextView tv_time_end;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;
    @BindView(R.id.tv_trip)
    public TextView tv_trip;
    @BindView(R.id.icon_weather)
    public ImageView icon_weather;
    @BindView(R.id.tv_weather)
    public TextView tv_weather;
    @BindView(R.id.tv_people)
    public TextView tv_people;
    @BindView(R.id.tv_position_muster)
    public TextView tv_position_muster;
    @BindView(R.id.tv_time_muster)
    public TextView tv_time_muster;
    @BindView(R.id.icon_status)
    public ImageView icon_status;
    /**
     * Vehicle restriction section; it is hidden for TRAIN plays, and fl_layout holds its tags.
     */
    @BindView(R.id.ll_restrict)
    public ViewGroup ll_restrict;
    @BindView(R.id.rl_trip)
    public ViewGroup rl_trip;
    /**
     * Made invisible when there is no WeChat contact to copy, meaning neither a club managerPhone
     * nor an owner WeChat.
     */
    @BindView(R.id.btn_wechat)
    public ImageView btn_wechat;
    @BindView(R.id.btn_chat)
    public Button btn_chat;
    @BindView(R.id.btn_positive)
    public Button btn_positive;
    @BindView(R.id.tv_title_desc)
    public TextView tv_title_desc;
    @BindView(R.id.tv_title_valuation)
    public TextView tv_title_valuation;
    /**
     * Bottom action bar. updateActionButtons makes it visible for loaded entities; bindPlay makes
     * it invisible for bare beans.
     */
    @BindView(R.id.rl_bottom)
    public ViewGroup rl_bottom;
    @BindView(R.id.tv_title_position_muster)
    public TextView tv_title_position_muster;
    @BindView(R.id.tv_title_time_muster)
    public TextView tv_title_time_muster;

    /**
     * Created empty in initView. bindPlay refills the fee and paragraph adapters, and
     * onEvaluationLoaded refills the evaluation adapter.
     */
    public ParagraphAdapter paragraphAdapter;
    public FeeListAdapter feeAdapter;
    public EvaluationAdapter evaluationAdapter;
    /**
     * The last header state seen by onOffsetChanged. It starts as EXPANDED to match the white
     * toolbar set in initView, and onPrepareOptionsMenu reads it to choose the share icon.
     */
    public AppBarState appBarState = AppBarState.EXPANDED;
    /**
     * Comes from the "type" extra. A value of 1 makes every action, menu and reload path treat the
     * page as a bare PlayBean, even when an entity was passed in.
     */
    public int pageType = 0;
    /**
     * Comes from the "action" extra; bindPlay resets it to 0 once the play has been bound.
     */
    public int action = 0;
    /**
     * Null until bindPlay runs. Handlers that cast it to PlayEntity check it with instanceof
     * first.
     */
    @Nullable
    public PlayBean playBean;
    /**
     * The sign-up deadline timer. It is non-null only while running, is cleared in onFinish and is
     * cancelled in release.
     */
    @Nullable
    public CountDownTimer countDownTimer;

    @Override
    public int layoutResId() {
        return R.layout.activity_play_details2;
    }

    @NonNull
    @Override
    public DetailsActivity thisActivity() {
        return this;
    }

    /**
     * The presenter receives this activity, which implements PlayView2, so it can deliver results
     * to the onPlayLoaded, onJoinResult, onCancelResult, onEvaluationLoaded and onWeatherLoaded
     * callbacks below.
     */
    @Nullable
    @Override
    public DetailsContract$Presenter createPresenter() {
        return new DetailsPresenterImpl(thisActivity());
    }

    /**
     * Registers for app-bar offset changes. The same listener is removed in release.
     */
    @Override
    public void addAppBarListener() {
        action_bar.addOnOffsetChangedListener(thisActivity());
    }

    /**
     * Undoes the page's registrations: the UserHelper observer added in initData, any running
     * sign-up countdown, and the app-bar listener. Without the timer cancel, onFinish could still
     * fire later and reload the play on a page that is already closed.
     */
    @Override
    public void release() {
        super.release();
        UserHelper.getInstance().deleteObserver(thisActivity());
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        action_bar.removeOnOffsetChangedListener(thisActivity());
    }

    /**
     * Gives the toolbar its expanded look (white back icon and white title) to match the initial
     * EXPANDED appBarState. It attaches the three adapters with no data; bindPlay and
     * onEvaluationLoaded fill them later.
     */
    @Override
    public void initView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        mTitle.setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorWhite));
        feeAdapter = new FeeListAdapter();
        list_fee.setAdapter(feeAdapter);

        paragraphAdapter = new ParagraphAdapter(false);
        list_view.setAdapter(paragraphAdapter);

        evaluationAdapter = new EvaluationAdapter();
        list_evaluation.setAdapter(evaluationAdapter);
    }

    /**
     * Chooses how to get the play from the intent extras. If pageType is not 1, a PlayEntity
     * contributes only its id and the play is reloaded through the presenter. Otherwise any
     * PlayBean is bound immediately, including a PlayEntity when pageType is 1, with clubInfo
     * optionally taken from the "other" extra. With neither, the "id" extra is loaded, falling
     * back to 0.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        pageType = intent.getIntExtra("type", 0);
        action = intent.getIntExtra("action", 0);
        Parcelable data = intent.getParcelableExtra("data");
        // The loading state is set before any branch, so it stays up until bindPlay or a failing
        // load callback hides it.
        setState(BaseView.State.DOING, R.string.loading);
        if (pageType != 1 && data instanceof PlayEntity) {
            mPresenter.loadPlay(((PlayEntity) data).id);
        } else if (data instanceof PlayBean) {
            PlayBean bean = (PlayBean) data;
            if (intent.hasExtra("other")) {
                bean.clubInfo = intent.getParcelableExtra("other");
            }
            bindPlay(bean);
        } else {
            mPresenter.loadPlay(intent.getIntExtra("id", 0));
        }
        // The observer is added after the first load request. From then on, onStatusChanged
        // reloads the play on login or logout. release removes this observer.
        UserHelper.getInstance().addObserver(thisActivity());
    }

    /**
     * Request 800 is the insurance confirmation screen started by sign-up. Request 301 covers the
     * edit, evaluate and rejected-play form screens started from btn_positive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an insured sign-up is confirmed, play observers are told to refresh. If chat is
        // logged in and the play has a group id, the user joins that group before the success
        // dialog appears with joined set to true.
        if (requestCode == 800 && resultCode == Activity.RESULT_OK) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY);
            if (UserHelper.getInstance().isChatLoggedIn() && !StringUtils.isEmpty(playBean.groupId)) {
                setState(BaseView.State.DOING, R.string.loading);
                // The success dialog appears whether or not the join reports an error. It is
                // posted through mHandler instead of being shown directly inside the group
                // callback.
                EMClient.getInstance().groupManager().asyncJoinGroup(playBean.groupId, new EMCallback() {
                    @Override
                    public void onComplete(@Nullable ErrorException error, @NonNull String s) {
                        hideLoading();
                        mHandler.post(() -> showSignUpDialog(true));
                    }
                });
            } else {
                showSignUpDialog(true);
            }
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            thisActivity().finish();
        }
    }

    /**
     * Every click listed here requires a login first; a logged-out user is sent to LoginActivity
     * and nothing else happens. After that check, actions run only for a loaded PlayEntity outside
     * pageType 1, so on a bare PlayBean page every click is ignored.
     */
    @OnClick({R.id.ll_position, R.id.image_head, R.id.btn_wechat, R.id.btn_contact, R.id.btn_call, R.id.ll_member, R.id.btn_chat, R.id.btn_positive})
    public void onClick(final View view) {
        if (!UserHelper.getInstance().isLoggedIn()) {
            ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
            return;
        }
        if (pageType != 1 && playBean instanceof PlayEntity) {
            PlayEntity bean = (PlayEntity) playBean;
            switch (view.getId()) {
                case R.id.btn_wechat:
                    // The club's managerPhone is copied as the WeChat contact in preference to the
                    // owner's WeChat. If neither is set, nothing happens; bindPlay also hides
                    // btn_wechat in that case.
                    if (null != bean.clubInfo && !StringUtils.isEmpty(bean.clubInfo.managerPhone)) {
                        SystemUtils.copyToClipboard(thisActivity(), bean.clubInfo.managerPhone);
                        showToast("复制微信成功");
                    } else if (null != bean.ownerInfo && !StringUtils.isEmpty(bean.ownerInfo.getWeChat())) {
                        SystemUtils.copyToClipboard(thisActivity(), bean.ownerInfo.getWeChat());
                        showToast("复制微信成功");
                    }
                    break;
                case R.id.btn_chat:
                    // Group chat opens only when the play has a groupId. It is opened with
                    // chatType 2, uses the club logo (or else the owner's head) as the avatar, and
                    // uses the play title as the name.
                    if (!StringUtils.isEmpty(bean.groupId)) {
                        Intent intent = new Intent(thisActivity(), IMChatActivity.class);
                        intent.putExtra("userId", bean.groupId);
                        intent.putExtra("chatType", 2);
                        if (null != bean.clubInfo) {
                            intent.putExtra("ToNickImage", bean.clubInfo.logo);
                        } else if (null != bean.ownerInfo) {
                            intent.putExtra("ToNickImage", bean.ownerInfo.getHead());
                        }
                        intent.putExtra("ToNickName", bean.title);
                        ActivityUtils.startActivity(thisActivity(), intent);
                    }
                    break;
                case R.id.btn_contact:
                    // single chat with the club manager, or else with the organizer
                    if (null != bean.clubInfo && bean.clubInfo.managerId > 0) {
                        Intent intent = new Intent(thisActivity(), IMChatActivity.class);
                        intent.putExtra("userId", String.valueOf(bean.clubInfo.managerId));
                        intent.putExtra("chatType", EaseCommonUtils.getChatType(EMConversation.EMConversationType.Chat));
                        intent.putExtra("ToNickImage", bean.clubInfo.logo);
                        intent.putExtra("ToNickName", bean.clubInfo.name);
                        ActivityUtils.startActivity(thisActivity(), intent);
                    } else if (null != bean.ownerInfo && bean.ownerInfo.getUserId() > 0) {
                        Intent intent = new Intent(thisActivity(), IMChatActivity.class);
                        intent.putExtra("userId", bean.ownerInfo.getUserIdStr());
                        intent.putExtra("chatType", EaseCommonUtils.getChatType(EMConversation.EMConversationType.Chat));
                        intent.putExtra("ToNickImage", bean.ownerInfo.getHead());
                        intent.putExtra("ToNickName", bean.ownerInfo.getUserName());
                        ActivityUtils.startActivity(thisActivity(), intent);
                    }
                    break;
                // The avatar opens the club page when the club has a positive id, otherwise the
                // owner's user page when the user id is positive. Either target receives that
                // numeric id in the "data" extra.
                case R.id.image_head:
                    if (null != bean.clubInfo && bean.clubInfo.id > 0) {
                        Intent intent = new Intent(thisActivity(), com.pellalix.eju.club.DetailsActivity.class);
                        intent.putExtra("data", bean.clubInfo.id);
                        ActivityUtils.startActivity(thisActivity(), intent);
                    } else if (null != bean.ownerInfo && bean.ownerInfo.getUserId() > 0) {
                        Intent intent = new Intent(thisActivity(), com.pellalix.eju.user.DetailsActivity.class);
                        intent.putExtra("data", bean.ownerInfo.getUserId());
                        ActivityUtils.startActivity(thisActivity(), intent);
                    }
                    break;
                // Opens the map screen with the play's location and the boolean "type" extra set
                // to true.
                case R.id.ll_position: {
                    Intent intent = new Intent(thisActivity(), LocationShowActivity.class);
                    intent.putExtra("type", true);
                    intent.putExtra("data", bean.location());
                    ActivityUtils.startActivity(thisActivity(), intent);
                    break;
                }
                // Opens the member list for this play, passing its id in the "id" extra.
                case R.id.ll_member: {
                    Intent intent = new Intent(thisActivity(), PlayMemberActivity.class);
                    intent.putExtra("id", bean.id);
                    ActivityUtils.startActivity(thisActivity(), intent);
                    break;
                }
                // Dials the club manager's phone if one is set, otherwise the owner's phone; with
                // neither, the click does nothing.
                case R.id.btn_call:
                    if (null != bean.clubInfo && !StringUtils.isEmpty(bean.clubInfo.managerPhone)) {
                        ActivityUtils.dial(thisActivity(), bean.clubInfo.managerPhone);
                    } else if (null != bean.ownerInfo && !StringUtils.isEmpty(bean.ownerInfo.getPhone())) {
                        ActivityUtils.dial(thisActivity(), bean.ownerInfo.getPhone());
                    }
                    break;
                // What the button does follows the same organizer/member and status split as
                // updateActionButtons. That method sets the button's text and enabled state, so
                // taps in disabled states never reach this code.
                case R.id.btn_positive:
                    if (UserHelper.getInstance().isCurrentUser(bean.ownerId)) {  // 是发起人
                        // Organizers can act only while the play is ENTRYING, START or DEADLINE.
                        // For any other status the switch does nothing.
                        switch (bean.getStatus()) {
                            case ENTRYING: // 报名中
                            case START: // 进行中
                            case DEADLINE: // 已截止
                                if (AuditStatus.valueOf(bean.state) == AuditStatus.APPROVED) { // 审核通过了
                                    // ButtonDialog offers postponing (button1) and cancelling
                                    // (button2). Postponing opens EditActivity with type 1 and the
                                    // current endTime, under request 301.
                                    new ButtonDialog(thisActivity()).setListener((dialog, which) -> {
                                        dialog.dismiss();
                                        if (which == android.R.id.button1) { // 延期
                                            Intent intent2 = new Intent(thisActivity(), EditActivity.class);
                                            intent2.putExtra("data", bean.id);
                                            intent2.putExtra("type", 1);
                                            intent2.putExtra("other", bean.endTime);
                                            ActivityUtils.startActivityForResult(thisActivity(), intent2, 301);
                                        } else if (which == android.R.id.button2) { // 取消活动
                                            // The credit score quoted in the cancellation warning
                                            // falls back to 0 when no ownerInfo is loaded.
                                            int score = null == bean.ownerInfo ? 0 : bean.ownerInfo.getCreditScore();
                                            // Cancelling while sign-up is still open goes straight
                                            // to EditActivity with type 0. In any later allowed
                                            // status, a credit-score warning must be confirmed
                                            // first.
                                            if (bean.getStatus() == PlayStatus.ENTRYING) {
                                                Intent intent2 = new Intent(thisActivity(), EditActivity.class);
                                                intent2.putExtra("data", bean.id);
                                                intent2.putExtra("type", 0);
                                                ActivityUtils.startActivityForResult(thisActivity(), intent2, 301);
                                            } else {
                                                String message = String.format("您目前活动信用分为%s分，报名截止后您取消活动，平台将扣除您25分的活动信用分，信用分低于60分，您将不可发布新的活动。活动您不取消但也不参与线下活动的组织，平台将扣除您100分的活动信用分。如有特殊情况，请拨打平台%s电话协商处理。您确定取消活动吗？", score, getString(R.string.phone_no));
                                                new MyDialog(thisActivity()).setTitle("活动取消").setMessage(message)
                                                        .setFirstButtonRes(R.string.cancel).setSecondButtonRes(R.string.OK)
                                                        .setListener((dialog1, which1) -> {
                                                            dialog1.dismiss();
                                                            // Only the button reported as R.id.negative goes on
                                                            // to the cancel edit screen; any other choice just
                                                            // closes the warning.
                                                            if (which1 == R.id.negative) {
                                                                Intent intent3 = new Intent(thisActivity(), EditActivity.class);
                                                                intent3.putExtra("data", bean.id);
                                                                intent3.putExtra("type", 0);
                                                                ActivityUtils.startActivityForResult(thisActivity(), intent3, 301);
                                                            }
                                                        }).show();
                                            }
                                        }
                                    }).setContent("活动延期", "活动取消", "");
                                } else if (AuditStatus.valueOf(bean.state) == AuditStatus.REJECTED) { // 被驳回
                                    Intent intent2;
                                    // A rejected play reopens in its creation form,
                                    // TrainingActivity for TRAIN and ActivityActivity for
                                    // everything else, with the whole bean passed in for editing.
                                    if (PlayType.valueOf(bean.type) == PlayType.TRAIN) { // 培训
                                        intent2 = new Intent(thisActivity(), TrainingActivity.class);
                                    } else {
                                        intent2 = new Intent(thisActivity(), ActivityActivity.class);
                                    }
                                    intent2.putExtra("data", bean);
                                    ActivityUtils.startActivityForResult(thisActivity(), intent2, 301);
                                }
                                break;
                        }
                    } else { // 不是发起人
                        // Non-organizers are routed by their member status. Statuses without a
                        // case here do nothing.
                        switch (bean.getMemberStatus()) {
                            case ENTRY: { // 报名
                                // The clause dialog, built from one clause string and the int
                                // array {3}, must be accepted before sign-up continues in its
                                // button listener.
                                ClauseDialog dialog = new ClauseDialog(thisActivity(), new String[]{getString(R.string.label_play_clause2)}, new int[]{3});
                                dialog.setButtonListener((dialog1, which) -> {
                                    dialog1.dismiss();
                                    // Insured plays go through the insurance confirmation page
                                    // under request 800, with the current time in milliseconds
                                    // appended to the URL query. Uninsured plays show a centred
                                    // safety reminder, then set the signing-up progress and call
                                    // the presenter's loadDescription with the play id.
                                    if (bean.haveInsurance()) { // 有保险
                                        Intent intent2 = new Intent(thisActivity(), InsuranceActivity.class);
                                        intent2.putExtra("data", bean);
                                        intent2.putExtra("title", "保险赠送确认");
                                        intent2.putExtra("url", "http://h5.app.example/insurance/reg?timestamp=" + System.currentTimeMillis());
                                        ActivityUtils.startActivityForResult(thisActivity(), intent2, 800);
                                    } else {
                                        new MyDialog(thisActivity()).setTitle("提醒").setMessage("活动发起方、组织方、领队和平台不对您的骑行安全承担任何责任与义务，请您务必合法驾驶、安全驾驶！")
                                                .setMessageGravity(Gravity.CENTER).setSecondButtonRes(R.string.ok).setListener((dialog11, which1) -> {
                                            dialog11.dismiss();
                                            setState(BaseView.State.DOING, R.string.sign_up_ing);
                                            mPresenter.loadDescription(bean.id);
                                        }).show();
                                    }
                                });
                                dialog.show();
                                break;
                            }
                            case ENTERED: { // 取消报名
                                String message;
                                // The warning text depends on insurance and status. Insured plays
                                // still ENTRYING mention a 50% fee refund, insured plays in any
                                // later status mention 10%, and uninsured plays only ask for
                                // confirmation.
                                if (bean.haveInsurance()) { // 有保险
                                    switch (bean.getStatus()) {
                                        case ENTRYING: // 报名中
                                            message = "取消报名平台将退还50%报名费，您可随时提现；您确定取消报名么？";
                                            break;
                                        default:
                                            message = "报名截止后取消报名，报名费仅退还10%！您可在APP钱包中提现；您确定取消报名么？";
                                            break;
                                    }
                                } else { // 无保险
                                    message = "您确定取消报名么？";
                                }
                                new MyDialog(thisActivity()).setTitle("取消报名").setMessage(message)
                                        .setFirstButtonText("我再考虑一下").setSecondButtonRes(R.string.OK)
                                        .setListener((dialog, which) -> {
                                            dialog.dismiss();
                                            // Confirming through R.id.negative shows the
                                            // signing-up progress and calls loadDetail with the
                                            // play id; any other choice just closes the dialog.
                                            if (which == R.id.negative) {
                                                setState(BaseView.State.DOING, R.string.sign_up_ing);
                                                mPresenter.loadDetail(bean.id);
                                            }
                                        }).show();
                                break;
                            }
                            case EVALUATE: { // 评价
                                // Evaluation opens EvaluateActivity with the play. A RESULT_OK
                                // return finishes this page through request 301.
                                Intent intent2 = new Intent(thisActivity(), EvaluateActivity.class);
                                intent2.putExtra("data", bean);
                                ActivityUtils.startActivityForResult(thisActivity(), intent2, 301);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only a loaded PlayEntity page gets the share/edit menu; every other page clears the menu so
     * no share action appears. The white share icon matches the expanded header, and
     * onPrepareOptionsMenu swaps it once the header collapses.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (pageType != 1 && playBean instanceof PlayEntity) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_share_with_edit, menu);
            MenuItem item = menu.findItem(R.id.action_share);
            item.setIcon(R.mipmap.ic_share_white);
        } else {
            menu.clear();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * For a loaded PlayEntity, any item that arrives here opens the share sheet. The sheet shows
     * the title, the sign-up close time reformatted to a year-month-day hour:minute pattern, and a
     * page link carrying the play id. The call then goes on to the superclass in every case.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (pageType != 1 && playBean instanceof PlayEntity) {
            new ShareDialog(thisActivity())
                    .setTitle(playBean.title)
                    .setDescription(String.format("本次活动将于%s报名截止；赶快来参加啦！", DateUtils.reformat(playBean.closeTime, "yyyy年M月d日HH:mm")))
                    .setThumbnail(null, false)
                    .setWebpageUrl("http://h5.app.example/play/share?id=" + ((PlayEntity) playBean).id)
                    .showAtBottom();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Derives three header states from the offset. An offset of 0 means fully expanded, an
     * absolute offset of at least getTotalScrollRange means fully collapsed, and anything between
     * is IDLE. For example, with a range of 300, an offset of -300 collapses and -120 is IDLE.
     * Styling and menu invalidation run only on a change into EXPANDED or COLLAPSED, so repeated
     * scroll events do not redo them. IDLE keeps the last styling.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            // 完全展开状态
            if (appBarState != AppBarState.EXPANDED) {
                appBarState = AppBarState.EXPANDED;
                mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
                mTitle.setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorWhite));
                setTitle("");
                supportInvalidateOptionsMenu();
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // 完全折叠状态
            if (appBarState != AppBarState.COLLAPSED) {
                appBarState = AppBarState.COLLAPSED;
                mToolbar.setNavigationIcon(R.mipmap.ic_back);
                mTitle.setTextColor(ContextCompat.getColor(thisActivity(), R.color.textColor));
                setTitle("活动详情");
                supportInvalidateOptionsMenu();
            }
        } else {
            // 中间状态
            if (appBarState != AppBarState.IDLE) {
                appBarState = AppBarState.IDLE;
            }
        }
    }

    /**
     * Runs after each supportInvalidateOptionsMenu call. It re-inflates the menu and picks the
     * share icon and title from appBarState. The white icon with an empty title is used only when
     * EXPANDED, so IDLE gets the collapsed look.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (pageType != 1 && playBean instanceof PlayEntity) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_share_with_edit, menu);
            if (AppBarState.EXPANDED == appBarState) {
                MenuItem item = menu.findItem(R.id.action_share);
                item.setIcon(R.mipmap.ic_share_white);
                setTitle("");
            } else {
                MenuItem item = menu.findItem(R.id.action_share);
                item.setIcon(R.mipmap.ic_share);
                setTitle("活动详情");
            }
        } else {
            menu.clear();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * A successful load binds the entity, and bindPlay then takes care of hiding progress. On an
     * error or a null result, only the loading state is hidden and the previous content stays.
     */
    @Override
    public void onPlayLoaded(@Nullable Throwable throwable, @Nullable PlayEntity data) {
        if (null == throwable && null != data) {
            bindPlay(data);
        } else {
            hideLoading();
        }
    }

    /**
     * On success, play observers are told to refresh. If chat is logged in and the play has a
     * group, the user joins it before the sign-up dialog appears with joined set to false. On an
     * error, the loading state is simply hidden.
     */
    @Override
    public void onJoinResult(@Nullable Throwable throwable, @Nullable String applicationId) {
        hideLoading();
        if (null == throwable) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY);
            if (UserHelper.getInstance().isChatLoggedIn() && !StringUtils.isEmpty(playBean.groupId)) {
                setState(BaseView.State.DOING, R.string.loading);
                EMClient.getInstance().groupManager().asyncJoinGroup(playBean.groupId, new EMCallback() {
                    @Override
                    public void onComplete(@Nullable ErrorException error, @NonNull String s) {
                        hideLoading();
                        mHandler.post(() -> showSignUpDialog(false));
                    }
                });
            } else {
                showSignUpDialog(false);
            }
        }
    }

    /**
     * A successful cancel shows a toast, notifies play observers, leaves the chat group when chat
     * is logged in and a group id exists, and then finishes with RESULT_OK. The page finishes even
     * if leaving the group reports an error. On a failure, only the loading state is hidden.
     */
    @Override
    public void onCancelResult(@Nullable Throwable throwable, @Nullable Object data) {
        if (null == throwable) {
            showToast("取消成功");
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.PLAY);
            if (UserHelper.getInstance().isChatLoggedIn() && !StringUtils.isEmpty(playBean.groupId)) {
                setState(BaseView.State.DOING, R.string.loading);
                EMClient.getInstance().groupManager().asyncLeaveGroup(playBean.groupId, new EMCallback() {
                    @Override
                    public void onComplete(@Nullable ErrorException error, @NonNull String s) {
                        hideLoading();
                        mHandler.post(() -> {
                            setResult(Activity.RESULT_OK);
                            thisActivity().finish();
                        });
                    }
                });
            } else {
                setResult(Activity.RESULT_OK);
                thisActivity().finish();
            }
        } else {
            hideLoading();
        }
    }

    /**
     * Evaluations replace the adapter data only on success. Progress is hidden in either case,
     * which ends the loading state that bindPlay leaves open for START and END plays.
     */
    @Override
    public void onEvaluationLoaded(@Nullable Throwable throwable, @Nullable List<EvaluationEntity> data) {
        if (null == throwable) {
            evaluationAdapter.setData(data);
            evaluationAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    /**
     * Builds a WeatherBean for the play's start day. The daily weather entries are scanned for the
     * first date on the same day as startTime, and temperatures are searched only if such an entry
     * is found. Null data, which bindPlay passes outside the forecast window, leaves weatherBean
     * null and hides the weather icon and text. An error leaves the views unchanged.
     */
    @Override
    public void onWeatherLoaded(@Nullable Throwable throwable, @Nullable WeatherDaily data) {
        if (null == throwable) {
            WeatherBean weatherBean = null;
            if (null != data && null != data.daily) {
                // Only the day part counts: both startTime and each entry date are parsed with the
                // year-month-day pattern before isSameDay compares them.
                Date musterTime = DateUtils.parse2(playBean.startTime, DateTimeType.YEAR_MONTH_DAY.getPattern());
                for (WeatherDaily.Daily.Skycon item : data.daily.weather) {
                    Date date2 = DateUtils.parse2(item.getDate(), DateTimeType.YEAR_MONTH_DAY.getPattern());
                    if (DateUtils.isSameDay(date2, musterTime)) {
                        weatherBean = new WeatherBean(item.getDate());
                        weatherBean.weather = item.getWeather();
                        break;
                    }
                }
                if (null != weatherBean) {
                    for (WeatherDaily.Daily.Temperature item : data.daily.temperature) {
                        Date date2 = DateUtils.parse2(item.getDate(), DateTimeType.YEAR_MONTH_DAY.getPattern());
                        if (DateUtils.isSameDay(date2, musterTime)) {
                            weatherBean.max = item.max;
                            weatherBean.min = item.min;
                            break;
                        }
                    }
                }
            }
            if (null != weatherBean) {
                icon_weather.setVisibility(View.VISIBLE);
                tv_weather.setVisibility(View.VISIBLE);
                icon_weather.setImageDrawable(ContextCompat.getDrawable(thisActivity(), weatherBean.weather.icon()));
                // Temperatures are cast to whole degrees, so a min of 12.7 and a max of 20.2 show
                // as 12~20℃ after the weather name.
                tv_weather.setText(String.format("%s %s~%s℃", weatherBean.weather.name(null), (int) weatherBean.min, (int) weatherBean.max));
            } else {
                icon_weather.setVisibility(View.INVISIBLE);
                tv_weather.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A login or logout changes who counts as organizer or member, so a loaded entity is reloaded
     * to rebuild the buttons. Other statuses, and pages showing a bare PlayBean, are ignored.
     */
    @Override
    public void onStatusChanged(@NonNull UserHelper.Status status) {
        switch (status) {
            case LOGIN:
            case LOGOUT:
                if (pageType != 1 && playBean instanceof PlayEntity) {
                    mPresenter.loadPlay(((PlayEntity) playBean).id);
                }
                break;
        }
    }

    /**
     * Stores the bean in playBean and rewrites every section of the page from it: labels,
     * restriction tags, dates, distance, organizer block, fees, introduction and weather. Calling
     * it again after a reload therefore replaces the old content. Menus are invalidated first so
     * the share menu sees the new playBean. Progress is hidden here unless evaluations are being
     * loaded, in which case onEvaluationLoaded hides it.
     */
    public final void bindPlay(@NonNull PlayBean bean) {
        playBean = bean;
        supportInvalidateOptionsMenu();
        tv_title.setText(bean.title);
        List<LabelView.LabelItem> labels = new ArrayList<>(6);
        Date startDate = DateUtils.parse3(bean.startTime);
        Date endDate = DateUtils.parse3(bean.endTime);
        // Counts whole 24-hour spans plus one. If diffMillis yields the time from start to end, a
        // play from 08:00 one day to 18:00 the next lasts 34 hours, the division gives 1, and the
        // label shows "2天". A play from 20:00 to 08:00 the next day shows "1天".
        long day = DateUtils.diffMillis(startDate, endDate) / (24L * 60 * 60 * 1000) + 1;
        labels.add(new LabelView.LabelItem(String.format("%s天", day), 0XFFADADAD, 0));
        // TRAIN plays switch the titles to report time and training place, use the training
        // background, and hide the restriction and trip sections. Other types show theme labels
        // and restriction tags.
        if (PlayType.valueOf(bean.type) == PlayType.TRAIN) {  // 培训
            tv_title.setTextColor(ContextCompat.getColor(thisActivity(), R.color.textColor));
            image_bg.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.icon_bg_play_default_bg_train));
            labels.add(new LabelView.LabelItem(PlayType.TRAIN.name(null), 0XFF3BB98B, 5));
            tv_title_time_muster.setText("报到时间：");
            tv_title_position_muster.setText("培训地点：");
            icon_position_muster.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.ic_muster_position));
            ll_restrict.setVisibility(View.GONE);
            rl_trip.setVisibility(View.GONE);
            tv_title_desc.setText("培训介绍");
            tv_title_valuation.setText("培训评价");
        } else {
            tv_title.setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorWhite));
            image_bg.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.icon_bg_play_default_bg));
            // Each theme the play contains gets a label whose colour is chosen by ordinal modulo
            // 5, with index + 1 as the third argument. For example, ordinal 7 gives index 2,
            // colour 0XFFFDC337 and 3.
            int[] colors = new int[]{0XFF3BA3FF, 0XFFFF786A, 0XFFFDC337, 0XFF6A8AFF, 0XFF3BB98B};
            for (ThemeType theme : ThemeType.values()) {
                if (bean.containsTheme(theme)) {
                    int index = theme.ordinal() % 5;
                    labels.add(new LabelView.LabelItem(theme.name(null), colors[index], index + 1));
                }
            }
            tv_title_time_muster.setText("集合时间：");
            tv_title_position_muster.setText("集合地点：");
            icon_position_muster.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.ic_position));
            ll_restrict.setVisibility(View.VISIBLE);
            // Tags are cleared first so that rebinding does not stack old restrictions. Each
            // non-empty model, origin, brand or emissions restriction adds one "限…" tag and sets
            // isRestrict. If there are none, a single "无" tag is shown.
            fl_layout.removeAllViews();
            boolean isRestrict = false;
            String models = bean.getModel(thisActivity());
            if (!StringUtils.isEmpty(models)) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view_tag, fl_layout, false);
                textView.setText(String.format("限%s", models));
                fl_layout.addView(textView);
                isRestrict = true;
            }
            String origin = bean.getOrigin(thisActivity());
            if (!StringUtils.isEmpty(origin)) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view_tag, fl_layout, false);
                textView.setText(String.format("限%s", origin));
                fl_layout.addView(textView);
                isRestrict = true;
            }
            String brand = bean.getBrand();
            if (!StringUtils.isEmpty(brand)) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view_tag, fl_layout, false);
                textView.setText(String.format("限%s", brand));
                fl_layout.addView(textView);
                isRestrict = true;
            }
            int[] emissions = bean.getEmissions();
            if (null != emissions) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view_tag, fl_layout, false);
                textView.setText(String.format("限排量%s", PlayObservable.formatRange(PlayFilterGroup.EMISSIONS, emissions)));
                fl_layout.addView(textView);
                isRestrict = true;
            }
            if (!isRestrict) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view_tag, fl_layout, false);
                textView.setText("无");
                fl_layout.addView(textView);
            }
            rl_trip.setVisibility(View.VISIBLE);
            tv_title_desc.setText("活动介绍");
            tv_title_valuation.setText("活动评价");
        }
        label_view.setLabels(labels);

        tv_date_start.setText(DateUtils.reformat(bean.startTime, "MM月dd日"));
        tv_time_start.setText(DateUtils.reformat(bean.startTime, "HH:mm"));
        tv_date_end.setText(DateUtils.reformat(bean.endTime, "MM月dd日"));
        tv_time_end.setText(DateUtils.reformat(bean.endTime, "HH:mm"));
        tv_time_muster.setText(DateUtils.reformat(bean.musterTime, "MM月dd日 HH:mm"));
        tv_position_muster.setText(bean.musterPosition);
        // The distance from the current location to the play is divided by 1000 to two decimals
        // with divide3 for the kilometre label; for example, 2500 is shown as 2.5.
        double distance = LocationService.getInstance().distanceTo(bean.location());
        distance = DecimalUtils.divide3(distance, 1000, 2);
        tv_distance.setText(getString(R.string.label_distance_km, String.valueOf(distance)));
        // The round-trip range is shown when either bound is positive, so a min of 0 and a max of
        // 200 still go through formatRange. When both are 0, the text says there is no trip limit.
        tv_trip.setText(bean.distanceMin > 0 || bean.distanceMax > 0 ? String.format("往返%s", PlayObservable.formatRange(PlayFilterGroup.DISTANCE, new int[]{bean.distanceMin, bean.distanceMax})) : "不限行程");
        // Only a loaded PlayEntity outside pageType 1 gets the real organizer, members, action
        // buttons and evaluations. Otherwise the else branch fills in defaults and hides those
        // parts.
        if (pageType != 1 && playBean instanceof PlayEntity) {
            PlayEntity play = (PlayEntity) bean;
            if (null != play.clubInfo) {
                GlideEngine.getInstance().load(thisActivity(), play.clubInfo.logo, image_head, R.mipmap.ic_default_head);
                tv_name.setText(play.clubInfo.name);
                // Scores are capped at 5 for the rating bar. For example, 6.2 shows as 5 stars and
                // "5.0分", while a score of 0 leaves the score text empty.
                float score = Math.min(play.clubInfo.getScore(), 5F);
                rating_bar.setRating(score);
                tv_score.setText(score > 0 ? String.format("%s分", score) : "");
                btn_wechat.setVisibility(StringUtils.isEmpty(play.clubInfo.managerPhone) ? View.INVISIBLE : View.VISIBLE);
            } else if (null != play.ownerInfo) {
                GlideEngine.getInstance().load(thisActivity(), play.ownerInfo.getHead(), image_head, R.mipmap.ic_default_head);
                tv_name.setText(play.ownerInfo.getUserName());
                float score = Math.min(play.ownerInfo.getScore(), 5F);
                rating_bar.setRating(score);
                tv_score.setText(score > 0 ? String.format("%s分", score) : "");
                btn_wechat.setVisibility(StringUtils.isEmpty(play.ownerInfo.getWeChat()) ? View.INVISIBLE : View.VISIBLE);
            } else {
                tv_name.setText(null);
                rating_bar.setRating(0);
                tv_score.setText("");
                btn_wechat.setVisibility(View.INVISIBLE);
            }
            // The signed-up count is the size of the peoples list, or 0 when it is null, shown
            // against bean.people. setMembers receives that list with 4 and false.
            tv_people.setText(getString(R.string.label_play_sign_up, null == play.peoples ? 0 : play.peoples.size(), bean.people));
            member.setMembers(play.peoples, 4, false);
            updateActionButtons(play);
            // Evaluations are loaded only for START and END plays, which leaves progress running
            // until onEvaluationLoaded. For every other status, both evaluation views and the
            // progress are hidden immediately.
            switch (play.getStatus()) { // 查询评价
                case START:
                case END:
                    rl_evaluation.setVisibility(View.VISIBLE);
                    list_evaluation.setVisibility(View.VISIBLE);
                    mPresenter.loadEvaluations(play.id);
                    break;
                default:
                    rl_evaluation.setVisibility(View.GONE);
                    list_evaluation.setVisibility(View.GONE);
                    hideLoading();
                    break;
            }
        } else {
            // Without a loaded entity, the club is shown if present. Otherwise the current user's
            // profile from UserHelper is shown, with the raw score on the rating bar and no score
            // text. The chat button, bottom bar and evaluations are hidden.
            if (null != bean.clubInfo) {
                GlideEngine.getInstance().load(thisActivity(), bean.clubInfo.logo, image_head, R.mipmap.ic_default_head);
                tv_name.setText(bean.clubInfo.name);
                float score = Math.min(bean.clubInfo.getScore(), 5F);
                rating_bar.setRating(score);
                tv_score.setText(score > 0 ? String.format("%s分", score) : "");
                btn_wechat.setVisibility(StringUtils.isEmpty(bean.clubInfo.managerPhone) ? View.INVISIBLE : View.VISIBLE);
            } else {
                UserInfo user = UserHelper.getInstance().getUser();
                GlideEngine.getInstance().load(thisActivity(), user.getHead(), image_head, R.mipmap.ic_default_head);
                tv_name.setText(user.getUserName());
                rating_bar.setRating(user.getScore());
                tv_score.setText("");
                btn_wechat.setVisibility(StringUtils.isEmpty(user.getWeChat()) ? View.INVISIBLE : View.VISIBLE);
            }
            tv_people.setText(getString(R.string.label_play_sign_up, 0, bean.people));
            member.setMembers(null, 4, false);
            btn_chat.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.INVISIBLE);
            rl_evaluation.setVisibility(View.GONE);
            list_evaluation.setVisibility(View.GONE);
            hideLoading();
        }

        // The fee row combines the entry fee with the insurance flag, which the FeeListAdapter
        // receives through a FeeBean.
        feeAdapter.setFee(new FeeBean("报名费：", bean.entryFee, bean.haveInsurance()));
        feeAdapter.notifyDataSetChanged();

        paragraphAdapter.setData(bean.getIntroductions());
        paragraphAdapter.notifyDataSetChanged();

        // weather is only queried when the play starts within the next days
        Date musterTime = DateUtils.parse3(bean.startTime);
        // The forecast window runs from the start of today to the end of the day four days later.
        // For example, viewed on a Monday, a play starting Friday afternoon loads weather, while
        // one starting Saturday morning goes to onWeatherLoaded(null, null) and the weather views
        // are hidden.
        Calendar calendar = DateUtils.getCalendar();
        Date date1 = DateUtils.getDayStart(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 4);
        Date date2 = DateUtils.getDayEnd(calendar.getTime());
        if (DateUtils.isAfter(musterTime, date1) && DateUtils.isBefore(musterTime, date2)) {
            mPresenter.loadWeather(bean.location());
        } else {
            onWeatherLoaded(null, null);
        }
        // A positive "action" value is reset to 0 once the play has been bound.
        if (action > 0) action = 0;
    }

    /**
     * Sets the status badge, the countdown and the bottom buttons from the organizer check, the
     * play status and the member status. icon_status is hidden first, so only ENTRYING and END end
     * up showing a badge.
     */
    public final void updateActionButtons(@NonNull PlayEntity play) {
        PlayStatus status = play.getStatus();
        icon_status.setVisibility(View.INVISIBLE);
        // Organizers never see the countdown. END and CANCELED return early with a disabled
        // button. Every other status falls through to the audit state, which enables the button
        // only when the play is APPROVED or REJECTED.
        if (UserHelper.getInstance().isCurrentUser(play.ownerId)) { // 是发起人
            ll_count_down.setVisibility(View.GONE);
            icon_count_down.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
            switch (status) {
                case ENTRYING: // 报名中
                    icon_status.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.icon_play_doing));
                    icon_status.setVisibility(View.VISIBLE);
                    break;
                case END: // 已结束
                    icon_status.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.icon_play_end));
                    icon_status.setVisibility(View.VISIBLE);
                    btn_chat.setVisibility(View.VISIBLE);
                    btn_positive.setText("已完成");
                    btn_positive.setEnabled(false);
                    return;
                case CANCELED: // 已取消
                    btn_chat.setVisibility(View.GONE);
                    btn_positive.setText("已取消");
                    btn_positive.setEnabled(false);
                    return;
            }
            btn_chat.setVisibility(View.VISIBLE);
            if (AuditStatus.valueOf(play.state) == AuditStatus.APPROVED) { // 审核通过了
                btn_positive.setText("延期或取消");
                btn_positive.setEnabled(true);
            } else if (AuditStatus.valueOf(play.state) == AuditStatus.REJECTED) { // 被驳回
                btn_positive.setText("活动修改");
                btn_positive.setEnabled(true);
            } else { // 审核中
                btn_positive.setText("审核中不可修改");
                btn_positive.setEnabled(false);
            }
        } else { // 不是发起人
            // Members who have not signed up while the play is ENTRYING see the countdown, and
            // this is the only call to startCountDown. Every other listed combination hides the
            // countdown views. Unlisted statuses change only the badge.
            PlayMemberStatus memberStatus = play.getMemberStatus();
            switch (status) {
                case ENTRYING:
                    icon_status.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.icon_play_doing));
                    icon_status.setVisibility(View.VISIBLE);
                    if (memberStatus == PlayMemberStatus.ENTERED) { // 已报名
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.VISIBLE);
                        btn_positive.setText("取消报名");
                        btn_positive.setEnabled(true);
                    } else { // 未报名
                        rl_bottom.setVisibility(View.VISIBLE);
                        icon_count_down.setVisibility(View.VISIBLE);
                        ll_count_down.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.GONE);
                        btn_positive.setText("我要报名");
                        btn_positive.setEnabled(true);
                        startCountDown(play.closeTime);
                    }
                    break;
                case DEADLINE:
                    if (memberStatus == PlayMemberStatus.ENTERED) { // 已报名
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.VISIBLE);
                        btn_positive.setText("取消报名");
                        btn_positive.setEnabled(true);
                    } else { // 未报名
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.GONE);
                        btn_positive.setText("报名截止");
                        btn_positive.setEnabled(false);
                    }
                    break;
                case START:
                    if (memberStatus == PlayMemberStatus.EVALUATE) { // 待评价
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.VISIBLE);
                        btn_positive.setText("评价");
                        btn_positive.setEnabled(true);
                    } else { // 进行中
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.GONE);
                        btn_positive.setText("进行中");
                        btn_positive.setEnabled(false);
                    }
                    break;
                case END: // 已结束
                    icon_status.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.mipmap.icon_play_end));
                    icon_status.setVisibility(View.VISIBLE);
                    if (memberStatus == PlayMemberStatus.EVALUATE) { // 待评价
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.VISIBLE);
                        btn_positive.setText("评价");
                        btn_positive.setEnabled(true);
                    } else { // 已完成
                        ll_count_down.setVisibility(View.GONE);
                        icon_count_down.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        // After the play ends, the chat button stays visible only for members who
                        // have already evaluated.
                        btn_chat.setVisibility(memberStatus == PlayMemberStatus.EVALUATED ? View.VISIBLE : View.GONE);
                        btn_positive.setText("已完成");
                        btn_positive.setEnabled(false);
                    }
                    break;
                case CANCELED: // 已取消
                    ll_count_down.setVisibility(View.GONE);
                    icon_count_down.setVisibility(View.GONE);
                    rl_bottom.setVisibility(View.VISIBLE);
                    btn_chat.setVisibility(View.GONE);
                    btn_positive.setText("已取消");
                    btn_positive.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Counts down to the sign-up close time, parsed with the full date-time pattern. A timer is
     * created only when none exists, so a later call while one is running keeps the first
     * deadline. If the close time has already passed, a toast is shown and the play reloads at
     * once. The PlayEntity casts hold because this method is only reached from
     * updateActionButtons.
     */
    public final void startCountDown(String closeTime) {
        Date now = DateUtils.now();
        Date date = DateUtils.parse2(closeTime, DateTimeType.ALL.getPattern());
        long period = date.getTime() - now.getTime();
        if (period > 0) {
            if (null == countDownTimer) {
                // Ticks every 1000 ms over the remaining period.
                countDownTimer = new CountDownTimer(period, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long secondsInMilli = 1000;
                        // Splits the remaining whole seconds into days, hours and minutes, and
                        // shows minutes plus one so that a partial minute counts as a full one.
                        // For example, 90061 seconds gives 1 day, 1 hour and 1 minute, shown as 2.
                        long value = millisUntilFinished / secondsInMilli;
                        if (value > 0) {
                            long day = value / (3600L * 24L); // 计算差多少天
                            long hour = value % (3600L * 24L) / 3600L; // 计算差多少小时
                            long min = value % 3600L / 60L; // 计算差多少分钟
                            tv_day.setText(String.valueOf(day));
                            tv_hour.setText(String.valueOf(hour));
                            tv_minute.setText(String.valueOf(min + 1));
                        } else {
                            showToast("报名时间截止");
                        }
                    }

                    @Override
                    public void onFinish() {
                        countDownTimer = null;
                        DetailsActivity.this.setState(BaseView.State.DOING, R.string.loading);
                        DetailsActivity.this.mPresenter.loadPlay(((PlayEntity) DetailsActivity.this.playBean).id);
                    }
                };
                countDownTimer.start();
            }
        } else {
            showToast("报名时间截止");
            setState(BaseView.State.DOING, R.string.loading);
            mPresenter.loadPlay(((PlayEntity) playBean).id);
        }
    }

    /**
     * Shows the non-cancellable sign-up success dialog, naming a training or a ride activity
     * according to PlayType. joined is true on the insured path from request 800 and false from
     * onJoinResult; only the true message adds a full refund if too few people sign up. Pressing
     * OK finishes the page with RESULT_OK.
     */
    public final void showSignUpDialog(boolean joined) {
        String chatType;
        if (PlayType.valueOf(playBean.type) == PlayType.TRAIN) { //培训
            chatType = "安驾培训";
        } else {
            chatType = "骑行活动";
        }
        if (joined) {
            new MyDialog(thisActivity()).setTitle("报名成功")
                    .setMessage(String.format("您提交的%s报名申请我们已经收到，本次活动报名尚未截止，如在活动报名截止时参与报名人数最低少于2人，则本次活动平台会默认取消，并发起全额退费，如果报名人数满足2人以上，本次活动将成功发起。具体进展您可查看平台发送给您的短信通知，也可通过进入APP活动群聊功能向发起人了解活动最新动态。", chatType))
                    .setSecondButtonRes(R.string.ok).setListener((dialog, which) -> {
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                thisActivity().finish();
            }).setCancelable(false).show();
        } else {
            new MyDialog(thisActivity()).setTitle("报名成功")
                    .setMessage(String.format("您提交的%s报名申请我们已经收到，本次活动报名尚未截止，如在活动报名截止时参与报名人数最低少于2人，则本次活动平台会默认取消，如果报名人数满足2人以上，本次活动将成功发起。具体进展您可查看平台发送给您的短信通知，也可通过进入APP活动群聊功能向发起人了解活动最新动态。", chatType))
                    .setSecondButtonRes(R.string.ok).setListener((dialog, which) -> {
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                thisActivity().finish();
            }).setCancelable(false).show();
        }
    }

    /**
     * Passes notifications from the UserHelper observable to
     * UserStatusObserverAdapter.dispatchStatusUpdate, together with this activity.
     */
    @Override
    public void update(Observable o, Object arg) {
        UserStatusObserverAdapter.dispatchStatusUpdate(this, o, arg);
    }
}
