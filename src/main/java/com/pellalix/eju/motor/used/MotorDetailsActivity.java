/*
 * Shows one listing's details and lets the user collect it, comment, chat, call or share. initData
 * reads the "id" extra and asks the presenter for the record; onDetailsLoaded fills the views,
 * builds the picture pager and then asks for comments, and onComments fills the comment list and
 * clears the loading state. The collect button flips at once, and onCollectResult or
 * onCancelCollectResult either confirm it and store the new collectId or set it back. motorDetails
 * stays null until the first successful load, so every handler that needs it returns early until
 * then. Actions that need a signed-in user open LoginActivity with request code 100, and
 * onActivityResult reloads the collect state afterwards.
 */
package com.pellalix.eju.motor.used;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.easemob.helpdesk.ui.IMChatActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.helpdesk.R;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.MotorCommentAdapter;
import com.pellalix.eju.adapter.MotorCommentReplyAdapter;
import com.pellalix.eju.adapter.PicturePagerAdapter;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.bean.Price;
import com.pellalix.eju.bean.Transfer;
import com.pellalix.eju.contract.MotorDetailsContract$Presenter;
import com.pellalix.eju.dialog.CallDialog;
import com.pellalix.eju.dialog.InputDialog;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.ShareDialog;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.CommentEntity;
import com.pellalix.eju.entity.ContactInfo;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.shop.ShopDetailsActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.CollectionUtils;
import app.util.ActivityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.callback.MotorDetailsCallback;
import foundation.mobile.app.general.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MotorDetailsActivity extends BaseActivity<MotorDetailsContract$Presenter>
        implements MotorDetailsCallback {

    /**
     * Builds the presenter bound to this activity. Every later use of presenter in this class
     * still checks it for null first.
     */
    @Nullable @Override public MotorDetailsContract$Presenter createPresenter() {
        return new MotorDetailsPresenterImpl(thisActivity());
    }

    @Override public int layoutResId() { return com.pellalix.eju.R.layout.activity_motor_details; }

    @NonNull @Override public MotorDetailsActivity thisActivity() { return this; }

    @BindView(R.id.list_view) public RecyclerView list_view;
    @BindView(R.id.tv_location) public TextView tvLocation;
    @BindView(R.id.tv_brand) public TextView tvBrand;
    @BindView(R.id.tv_model) public TextView tvModel;
    @BindView(R.id.tv_registration) public TextView tvRegistration;
    @BindView(R.id.tv_type) public TextView tvType;
    @BindView(R.id.tv_emissions) public TextView tvEmissions;
    @BindView(R.id.tv_transfer) public TextView tvTransfer;
    @BindView(R.id.tv_down_payment) public TextView tvDownPayment;
    @BindView(R.id.tv_mileage) public TextView tvMileage;
    @BindView(R.id.tv_desc) public TextView tvDesc;
    @BindView(R.id.tv_source) public TextView tvSource;
    @BindView(R.id.ll_seller) public LinearLayout llSeller;
    @BindView(R.id.ll_certified) public LinearLayout llCertified;
    @BindView(R.id.ll_bottom) public LinearLayout llBottom;
    @BindView(R.id.tv_vin) public TextView tvVin;
    @BindView(R.id.tv_date) public TextView tvDate;
    @BindView(R.id.tv_name) public TextView tvName;

    @BindView(R.id.tv_seller) public TextView tvSeller;
    @BindView(R.id.empty_comment) public View emptyComment;
    @BindView(R.id.tv_price) public TextView tvPrice;
    @BindView(R.id.tv_tag) public TextView tvTag;
    @BindView(R.id.tv_state) public TextView tvState;
    @BindView(R.id.view_pager) public ViewPager mViewPager;
    @BindView(R.id.iv_logo) public ImageView mLogo;

    @BindView(R.id.rl_banner) public ViewGroup rl_banner;
    @BindView(R.id.item_indicator) public TextView mIndicator;

    /**
     * Small badges that onDetailsLoaded shows or hides: free transfer, negotiable price, personal
     * seller and video.
     */
    @BindView(R.id.tips_transfer) public TextView tipsTransfer;
    @BindView(R.id.tips_price) public TextView tipsPrice;
    @BindView(R.id.tips_personal) public TextView tipsPersonal;
    @BindView(R.id.tips_video) public TextView tipsVideo;

    /**
     * Bottom-bar buttons. The selected state of btnCollect is what the collect click reads to
     * choose between collecting and cancelling.
     */
    @BindView(R.id.btn_collect) public TextView btnCollect;
    @BindView(R.id.btn_goto) public TextView btnGoto;
    @BindView(R.id.btn_wechat) public TextView btnWeChat;

    /**
     * Stays null until the first successful onDetailsLoaded. The page-change listener reads its
     * count to build the "n/total" indicator.
     */
    public PicturePagerAdapter pagerAdapter;
    /**
     * True when the pager was given a video, which then becomes its extra last page; set in
     * onDetailsLoaded.
     */
    public boolean hasVideo = false;
    /**
     * Phone entries for the btn_more call dialog, taken from the shop or from the personal seller;
     * null until details load.
     */
    @Nullable public List<ContactInfo> contacts;

    /**
     * The comment adapter is created here because initData and initListener both use it without a
     * null check.
     */
    @Override public void initView() {
        ViewUtils.adjustHeight(rl_banner);

        commentAdapter = new MotorCommentAdapter();
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(com.pellalix.eju.R.string.goods_details);

        list_view.setAdapter(commentAdapter);

        final int id;
        // getIntExtra returns -1 when the extra is missing, so a missing id or a negative one
        // closes the screen. For example, no "id" extra gives -1 and the activity finishes, while
        // id 0 passes and is loaded.
        if (presenter == null || (id = getIntent().getIntExtra("id", -1)) <= -1) {
            thisActivity().finish();
            return;
        }

        // This loading state stays up until a failed load or onComments hides it.
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        presenter.loadDetails(id);
    }

    @Override public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                                                 int positionOffsetPixels) {
            }

            // The indicator counts from one: position 0 of a 4-page adapter shows "1/4".
            @Override public void onPageSelected(int position) {
                mIndicator.setText(position + 1 + "/" + pagerAdapter.getCount());
                // The video, if any, is the last page and shows no indicator
                mIndicator.setVisibility(hasVideo && position >= pagerAdapter.getCount() - 1? View
                        .INVISIBLE: View.VISIBLE);
            }

            @Override public void onPageScrollStateChanged(int state) { }
        });

        // Clicking a comment opens a reply box. Users who are not signed in are sent to login with
        // code 100 instead.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(@NonNull RecyclerView.Adapter adapter,
                                    @NonNull BaseViewHolder holder, View view) {
                if (!UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                    return;
                }
                int position = holder.getAdapterPosition();
                // The click can come from a reply adapter nested inside a comment row or from the
                // top-level commentAdapter. The item is read from whichever adapter raised it, at
                // the holder's adapter position.
                final CommentEntity comments = adapter instanceof MotorCommentReplyAdapter ?
                        ((MotorCommentReplyAdapter) adapter).getItem(position) :
                        getCommentAdapter(MotorDetailsActivity.this).getItem(position);
                final InputDialog dialog = new InputDialog(thisActivity());
                dialog.setOnInputListener((InputDialog.OnInputListener) (dlg, input) -> {
                    // Empty input returns before dismiss, so the dialog stays open.
                    if (StringUtils.isEmpty((CharSequence) input)) return;
                    dlg.dismiss();
                    if (presenterForReply(MotorDetailsActivity.this) != null) {
                        showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                        // The reply is built from the clicked comment's goodsId, clubId and id
                        // plus the current user's id. A top-level comment from btn_input uses only
                        // the listing id and the user id.
                        CommentInfo info = new CommentInfo(0, comments.goodsId,
                                comments.clubId, comments.id,
                                UserHelper.getInstance().getUser().getUserId());
                        info.content = input;
                        ((MotorDetailsContract$Presenter) presenterForComment(MotorDetailsActivity.this))
                                .postDetailComment(info);
                    }
                }).show(getString(com.pellalix.eju.R.string.motor_details_activity_show, comments.getUserName()), "");
            }
        });

    }

    public MotorCommentAdapter commentAdapter;
    /**
     * Null until onDetailsLoaded receives a record. onCollectStateLoaded, onCancelCollectResult
     * and onCollectResult update its collectId in place.
     */
    @Nullable public MotorDetails motorDetails;

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes do the same thing. The collect state is reloaded only if the user is
        // now signed in and the details have already loaded.
        switch (requestCode) {
            case 100: // 登录
                if (UserHelper.getInstance().isLoggedIn() && presenter != null && motorDetails != null) {
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                    presenter.reloadCollectState(motorDetails.id);
                }
                break;
            // Request code 401 comes from the shop page that the btn_goto click opens.
            case 401:
                if (UserHelper.getInstance().isLoggedIn() && presenter != null && motorDetails != null) {
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                    presenter.reloadCollectState(motorDetails.id);
                }
                break;
        }
    }


    @Override public void onBackPressed() {
        // If the screen is in landscape, back only switches to portrait and stays on this screen.
        // A second back press then leaves.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else super.onBackPressed();
    }

    /**
     * ButterKnife routes clicks on every listed view id to this method, and the switch picks the
     * action by id.
     */
    @OnClick({
            R.id.tv_down_payment, R.id.btn_more,
            R.id.btn_wechat, R.id.btn_goto, R.id.btn_collect, R.id.btn_input,
            R.id.btn_chat, R.id.btn_report, R.id.tv_location
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_collect:
                // Cancel is checked before login, so a selected button always sends
                // cancelCollectMotor with the stored collectId. Collecting needs a signed-in user.
                if (presenter == null || motorDetails == null) return;
                else if (btnCollect.isSelected() || motorDetails.isCollected()) {
                    // The button flips before the request returns. onCancelCollectResult and
                    // onCollectResult set it back if the request fails.
                    btnCollect.setSelected(false);
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                    presenter.cancelCollectMotor(motorDetails.collectId);
                } else if (!UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                } else {
                    btnCollect.setSelected(true);
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                    presenter.collectMotor(motorDetails.id);
                }
                break;
            // Opens the chat screen with the seller's user id, name and the whole details object
            // under "CarInfo". The avatar is added only when head is neither empty nor blank.
            case R.id.btn_chat:
                if (!UserHelper.getInstance().isLoggedIn())
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                else if (motorDetails != null) {
                    Intent intent = new Intent(thisActivity(), IMChatActivity.class);
                    intent.putExtra("userId", motorDetails.getUserIdStr());
                    intent.putExtra("chatType", EaseCommonUtils.getChatType(
                            EMConversation.EMConversationType.Chat));
                    if (!StringUtils.isEmpty((CharSequence) motorDetails.head) &&
                            !StringUtils.isBlank(motorDetails.head)) {
                        intent.putExtra("ToNickImage", motorDetails.head);
                    }
                    intent.putExtra("ToNickName", motorDetails.getUserName());
                    intent.putExtra("CarInfo", motorDetails);
                    ActivityUtils.startActivity(thisActivity(), intent);
                }
                break;
            // Posts a top-level comment on the listing. Empty input keeps the dialog open, and
            // onCommentPosted reports the result.
            case R.id.btn_input:
                if (!UserHelper.getInstance().isLoggedIn())
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                else {
                    final InputDialog dialog = new InputDialog(thisActivity());
                    dialog.setOnInputListener((InputDialog.OnInputListener) (dlg, input) -> {
                        if (StringUtils.isEmpty((CharSequence) input)) return;
                        dlg.dismiss();
                        if (presenter != null && motorDetails != null) {
                            showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                            CommentInfo info = new CommentInfo(0, motorDetails.id,
                                    UserHelper.getInstance().getUser().getUserId());
                            info.content = input;
                            presenter.postDetailComment(info);
                        }
                    }).show(getString(com.pellalix.eju.R.string.details_activity_show), "");
                }
                break;
            // Only shows an explanation dialog; no request is sent.
            case R.id.btn_report:
                new MyDialog(thisActivity()).setTitleRes(com.pellalix.eju.R.string.shop_certified_title)
                        .setMessageRes(com.pellalix.eju.R.string.shop_certified_explain)
                        .setSecondButtonRes(com.pellalix.eju.R.string.i_got_it).show();
                break;
            // Copies motorDetails.weChat to the clipboard as plain text and shows a success state
            // that is hidden after 800 ms. It returns silently if details, the value or the
            // clipboard service is missing.
            case R.id.btn_wechat:
                final Object clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE);
                if (motorDetails == null || StringUtils.isEmpty((CharSequence)
                        motorDetails.weChat) || !(clipboardManager instanceof
                        ClipboardManager)) return;
                ClipData clip = ClipData.newPlainText("WeChat", motorDetails.weChat);
                //noinspection ConstantConditions
                ((ClipboardManager) clipboardManager).setPrimaryClip(clip);
                showState(BaseView.State.SUCCESS, com.pellalix.eju.R.string.motor_details_activity_show_state_5);
                hideStateDelayed(800);
                break;
            case R.id.btn_goto:
                // Only shop listings have a shop page. Request code 401 makes onActivityResult
                // reload the collect state on return.
                if (motorDetails == null || !motorDetails.isShop()) return;
                Intent intent = new Intent(thisActivity(), ShopDetailsActivity.class);
                intent.putExtra("id", motorDetails.getShopInfo().id);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 401);
                break;
            case R.id.btn_more:
                // Calling needs a signed-in user and at least one contact. Tapping an entry in the
                // bottom dialog dials that contact's phone.
                if (!UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivityForResult(thisActivity(), LoginActivity.class, 100);
                    return;
                } else if (CollectionUtils.isEmpty(contacts)) {
                    showToast(com.pellalix.eju.R.string.no_any_contacts);
                    return;
                }
                final CallDialog dialog = new CallDialog(thisActivity());
                dialog.setData(contacts).setOnItemClickListener((dlg, position) ->
                        ActivityUtils.dial(thisActivity(), contacts.get(position).phone)).showAtBottom();
                break;
            case R.id.tv_location:
                if (motorDetails != null) {
                    Intent intent2 = new Intent(thisActivity(), LocationShowActivity.class);
                    // For a shop, "type" is true and "data" is a LatLng from latitude and
                    // longitude. For a personal seller, "type" is false and "data" is city text,
                    // falling back to location when city is empty or blank.
                    boolean isShop = motorDetails.isShop();
                    intent2.putExtra("type", isShop);
                    if (isShop) {
                        intent2.putExtra("data", new LatLng(motorDetails.latitude, motorDetails.longitude));
                    } else {
                        intent2.putExtra("data", StringUtils.isEmpty((CharSequence) motorDetails.city) ||
                                StringUtils.isBlank(motorDetails.city) ? motorDetails.location : motorDetails.city);
                    }
                    ActivityUtils.startActivity(thisActivity(), intent2);
                }
                break;
            case R.id.tv_down_payment:
                // Opens the loan page in WebActivity; it does not depend on the loaded details.
                Intent intent3 = new Intent(thisActivity(), WebActivity.class);
                intent3.putExtra("url", "https://motor.example/H5/loan.html");
                ActivityUtils.startActivity(thisActivity(), intent3);
                break;
            default:
                break;
        }
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item opens the share dialog once details have loaded, since the item id is
        // not checked. The title, the getTips3 description, the cover thumbnail and the
        // detail-page link, which includes the listing id, come from the record.
        if (motorDetails != null) {
            final ShareDialog dialog = new ShareDialog(thisActivity());
            dialog.setTitle(getString(com.pellalix.eju.R.string.motor_details_activity_set_title))
                    .setDescription(motorDetails.getTips3(thisActivity()))
                    .loadThumbnail("https://motor.example" + motorDetails.cover)
                    .setWebpageUrl("https://motor.example/H5/detail.html?id=" + motorDetails.id)
                    .showAtBottom();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and inflated again on each prepare. The supportInvalidateOptionsMenu
        // call after a load triggers this.
        menu.clear();
        getMenuInflater().inflate(com.pellalix.eju.R.menu.menu_motor_details_activity, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public void onDetailsLoaded(@Nullable Throwable err,
                                                @Nullable MotorDetails details) {
        // On failure only the progress state is hidden; no views are filled and motorDetails keeps
        // its earlier value.
        if (err != null || details == null) hideState();
        else {
            // collectId is reset to 0 when no user is signed in, before the record is stored and
            // the collect button reads it.
            if (!UserHelper.getInstance().isLoggedIn()) details.collectId = 0;
            motorDetails = details;
            // An unknown tag yields null and hides the label. A known tag sets the background
            // drawable level from its number and shows its name.
            final BikeTag bikeTag = BikeTag.valueOf(motorDetails.tag);
            if (bikeTag != null) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.getBackground().setLevel(bikeTag.getTag());
                tvTag.setText(bikeTag.name(thisActivity()));
            } else tvTag.setVisibility(View.GONE);
            // A sold listing shows the sold label in white and skips the audit status.
            if (motorDetails.sold) {
                tvState.setTextColor(ContextCompat.getColor(thisActivity(),
                        com.hyphenate.easeui.R.color.colorWhite));
                tvState.setText(com.pellalix.eju.R.string.tvState_text);
                tvState.setVisibility(View.VISIBLE);
            } else {
                final AuditStatus status = AuditStatus.valueOf(motorDetails.status);
                tvState.setText(status.name(thisActivity()));
                tvState.setTextColor(status.color(thisActivity()));
                // REJECTED and every status other than APPROVED keep the label visible. When the
                // signed-in user's id equals motorDetails.userId, a non-cancelable dialog explains
                // the state: the rejection text includes the listing id. APPROVED hides the label.
                switch (status) {
                    case REJECTED:
                        tvState.setVisibility(View.VISIBLE);
                        if (UserHelper.getInstance().isLoggedIn() &&
                                UserHelper.getInstance().getUser().getUserId() ==
                                        motorDetails.userId) { // 拒绝
                            new MyDialog(thisActivity())
                                    .setMessage(HtmlTextView.fromHtml(getString(com.pellalix.eju.R.string.motor_details_activity_set_message,
                                            String.valueOf(motorDetails.id),
                                            getString(com.pellalix.eju.R.string.vipcenter_activity_get_string)))).setSecondButtonRes
                                    (com.pellalix.eju.R.string.i_got_it).setCancelable(false).show();
                        }
                        break;
                    case APPROVED:
                        tvState.setVisibility(View.GONE);
                        break;
                    default:
                        tvState.setVisibility(View.VISIBLE);
                        if (UserHelper.getInstance().isLoggedIn() && UserHelper.getInstance()
                                .getUser().getUserId() == motorDetails.userId) {
                            new MyDialog(thisActivity())
                                    .setTitleRes(com.pellalix.eju.R.string.motor_details_activity_set_title_res).setMessageRes(com.pellalix.eju.R.string.motor_details_activity_set_title_res_2)
                                    .setSecondButtonRes(com.pellalix.eju.R.string.i_got_it).setCancelable(false).show();
                        }
                        break;
                }
            }

            // The cover comes first, then each comma-separated entry of pictures, all prefixed
            // with the same host. For example, cover "c.jpg" and pictures "a.jpg,b.jpg" give three
            // URLs in that order.
            final ArrayList<String> pictures = new ArrayList<>();
            if (!StringUtils.isEmpty((CharSequence) motorDetails.cover) &&
                    !StringUtils.isBlank(motorDetails.cover)) {
                pictures.add("https://motor.example" + motorDetails.cover);
            }
            if (!StringUtils.isEmpty((CharSequence) motorDetails.pictures) &&
                    !StringUtils.isBlank(motorDetails.pictures)) {
                if (motorDetails.pictures.contains(",")) {
                    final String[] picArray = motorDetails.pictures.split(",");
                    for (String pic : picArray) pictures.add("https://motor.example" + pic);
                } else pictures.add("https://motor.example" + motorDetails.pictures);
            }

            final String video;
            // hasVideo is assigned inside the condition. It is true only when hadVideo is set and
            // video is neither empty nor blank; otherwise the adapter gets a null video.
            if (hasVideo = motorDetails.hadVideo && !StringUtils.isEmpty((CharSequence) motorDetails.video) &&
                    !StringUtils.isBlank(motorDetails.video))
                video = "https://motor.example" + motorDetails.video;
            else video = null;
            pagerAdapter = new PicturePagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pictures,
                    false, video);
            mViewPager.setAdapter(pagerAdapter);

            // The count includes the video page when there is one. With more than one page every
            // page is kept offscreen and the indicator starts at "1/size"; with a single page the
            // indicator's visibility is left unchanged.
            final int size = pagerAdapter.getCount();
            if (size > 1) {
                mViewPager.setOffscreenPageLimit(size);
                mIndicator.setText("1/" + size);
                mIndicator.setVisibility(View.VISIBLE);
            }

            // Double.toString formats the price, so 1.5 is shown as "1.5" inside the string
            // resource.
            tvPrice.setText(getString(com.pellalix.eju.R.string.price_ten_thousand_1s,
                    Double.toString(motorDetails.price)));
            tvLocation.setText(motorDetails.location);
            tvName.setText(motorDetails.getName());
            tipsTransfer.setVisibility(Transfer.valueOf(motorDetails.includeTransfer) ==
                    Transfer.FREE ? View.VISIBLE : View.GONE);
            tipsPrice.setVisibility(Price.valueOf(motorDetails.negotiable) ==
                    Price.NEGOTIABLE ? View.VISIBLE : View.GONE);
            tipsVideo.setVisibility(motorDetails.hadVideo && !StringUtils.isEmpty((CharSequence) motorDetails.video) ?
                    View.VISIBLE : View.GONE);

            tvVin.setText(String.valueOf(motorDetails.id));
            tvBrand.setText(motorDetails.brandName);
            tvModel.setText(motorDetails.model);
            tvRegistration.setText(motorDetails.getLicenseDate());
            final BikeType bikeType = BikeType.valueOf(motorDetails.type);
            tvType.setText(bikeType != null ? bikeType.name(thisActivity()) : "");
            tvEmissions.setText(getString(com.pellalix.eju.R.string.tvEmissions_text, motorDetails.displacement));
            tvTransfer.setText(getString(com.pellalix.eju.R.string.tvTransfer_text, motorDetails.transferCount));
            llSeller.setVisibility(View.VISIBLE);
            // Shop and personal listings differ in the logo or avatar, the seller name, the
            // certified row, which of btnGoto or btnWeChat appears, where contacts come from and
            // the source text. The seller name is hidden when empty.
            if (motorDetails.isShop()) {
                tvDate.setVisibility(View.GONE);
                GlideEngine.getInstance().loadImage(thisActivity(), motorDetails.getShopInfo().logo, mLogo,
                        com.pellalix.eju.R.mipmap.ic_share_dialog);
                final String seller = motorDetails.getShopInfo().name;
                tvSeller.setVisibility(StringUtils.isEmpty((CharSequence) seller) ? View.GONE :
                        View.VISIBLE);
                tvSeller.setText(seller);
                tipsPersonal.setVisibility(View.GONE);
                llCertified.setVisibility(StringUtils.isEmpty((CharSequence)
                        motorDetails.getShopInfo().license) ? View.GONE : View.VISIBLE);
                btnWeChat.setVisibility(View.GONE);
                btnGoto.setVisibility(View.VISIBLE);
                contacts = motorDetails.getShopInfo().getContacts();
                tvSource.setText(bikeTag != null ? getString(com.pellalix.eju.R.string.tvSource_text_2) + bikeTag.name
                        (thisActivity()) : getString(com.pellalix.eju.R.string.motor_details_activity_get_string_2));
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getString(com.pellalix.eju.R.string.publish_date_1s, motorDetails.getPublishTime2()));
                GlideEngine.getInstance().loadImage(thisActivity(), motorDetails.head, mLogo,
                        com.pellalix.eju.R.mipmap.ic_share_dialog);
                final String seller = motorDetails.seller;
                tvSeller.setVisibility(StringUtils.isEmpty((CharSequence) seller) ? View.GONE :
                        View.VISIBLE);
                tvSeller.setText(seller);
                llCertified.setVisibility(View.GONE);
                tipsPersonal.setVisibility(View.VISIBLE);
                btnGoto.setVisibility(View.GONE);
                btnWeChat.setVisibility(StringUtils.isEmpty((CharSequence) motorDetails.weChat) ?
                        View.GONE : View.VISIBLE);
                contacts = motorDetails.getContacts();
                tvSource.setText(bikeTag != null ? getString(com.pellalix.eju.R.string.tvSource_text) + bikeTag.name
                        (thisActivity()) : getString(com.pellalix.eju.R.string.motor_details_activity_get_string));
            }
            // The down-payment line appears only for instalment listings, with the down payment as
            // a double and the monthly value as an integer.
            if (motorDetails.instalment()) {
                tvDownPayment.setVisibility(View.VISIBLE);
                tvDownPayment.setText(getString(com.pellalix.eju.R.string.tvDownPayment_text, Double.toString
                        (motorDetails.getDownPayment()), Integer.toString(motorDetails.getMonthly
                        ())));
            } else tvDownPayment.setVisibility(View.GONE);
            tvMileage.setText(getString(com.pellalix.eju.R.string.tvMileage_text, Double.toString(motorDetails.mileage)));
            tvDesc.setText(motorDetails.remark);
            // The collect button starts from the loaded record; later collect results change it.
            btnCollect.setSelected(motorDetails.isCollected());
            llBottom.setVisibility(View.VISIBLE);

            // Rebuilding the menu makes onPrepareOptionsMenu run again now that the details exist.
            // RECORDS_COUNT observers are notified after each successful load.
            supportInvalidateOptionsMenu();
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.RECORDS_COUNT);

            // Comments load only after details, and the loading state from initData lasts until
            // onComments hides it.
            if (presenter != null)
                presenter.loadComments(motorDetails.id);
        }
    }

    /**
     * Static accessors that return this activity's fields as they are, with no copy.
     */
    public static PicturePagerAdapter getPagerAdapter(MotorDetailsActivity activity) {
        return activity.pagerAdapter;
    }

    public static boolean isHasVideo(MotorDetailsActivity activity) { return activity.hasVideo; }

    /**
     * Used by the comment click listener to reach the top-level comment adapter.
     */
    public static MotorCommentAdapter getCommentAdapter(MotorDetailsActivity activity) {
        return activity.commentAdapter;
    }

    public static IPresenter presenterForReply(
            MotorDetailsActivity activity) { return activity.presenter; }

    @Override public void onComments(@Nullable Throwable err,
                                     @Nullable List<CommentDetails> comments) {
        // On error the previous comments stay on screen. The empty view shows when getRealCount is
        // 0, and the progress state is hidden either way.
        if (err == null) {
            commentAdapter.setData(comments);
            commentAdapter.notifyDataSetChanged();
            emptyComment.setVisibility(commentAdapter.getRealCount() > 0 ? View.INVISIBLE :
                    View.VISIBLE);
        }
        hideState();
    }

    public static IPresenter presenterForComment(MotorDetailsActivity activity)
    {
        return activity.presenter;
    }

    @Override public void onCollectStateLoaded(@Nullable Throwable err, @Nullable MotorDetails details) {
        hideState();
        // Only collectId and the button state are copied from the reloaded record; the other
        // displayed fields are kept.
        if (err == null && details != null && motorDetails != null) {
            motorDetails.collectId = details.collectId;
            btnCollect.setSelected(details.isCollected());
        }
    }

    @Override public void onCancelCollectResult(@Nullable Throwable err) {
        // The button was cleared before the request, so a failure selects it again. A success
        // lowers the COLLECT count by one and sets collectId to 0.
        if (err != null || motorDetails == null) {
            showState(BaseView.State.FAILED, com.pellalix.eju.R.string.motor_details_activity_show_state);
            btnCollect.setSelected(true);
        } else {
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, -1);
            showState(BaseView.State.SUCCESS, com.pellalix.eju.R.string.motor_details_activity_show_state_2);
            motorDetails.collectId = 0;
        }
        // The failure or success state is hidden 800 ms later in both cases.
        hideStateDelayed(800);
    }

    @Override public void onCollectResult(@Nullable Throwable err, int code) {
        // code is stored as the new collectId, and any value of 0 or below counts as failure that
        // clears the button. For example, code 57 raises the COLLECT count by one and sets
        // collectId to 57.
        if (err != null || code <= 0 || motorDetails == null) {
            showState(BaseView.State.FAILED, com.pellalix.eju.R.string.motor_details_activity_show_state_3);
            btnCollect.setSelected(false);
        } else {
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, 1);
            showState(BaseView.State.SUCCESS, com.pellalix.eju.R.string.motor_details_activity_show_state_4);
            motorDetails.collectId = code;
        }
        hideStateDelayed(800);
    }

    @Override public void onCommentPosted(@Nullable Throwable err) {
        // The message reports success or failure, but the comment list is reloaded in both cases
        // whenever a presenter and details exist.
        showMessage(getString(com.pellalix.eju.R.string.chat_activity_show_message, getString(err == null ? com.pellalix.eju.R.string.result_success :
            com.pellalix.eju.R.string.result_failed)));
        // With a presenter and loaded details, loadComments is sent again. Otherwise the progress
        // state is just hidden.
        if (presenter != null && motorDetails != null) {
            showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
            presenter.loadComments(motorDetails.id);
        } else hideState();
    }
}
