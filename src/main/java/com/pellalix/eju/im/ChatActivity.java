/*
 * Runs a one-to-one or group chat screen on the Hyphenate chat SDK: it loads the conversation
 * named by the intent's ChatId into a RecyclerView, sends text, image and motorbike-card messages,
 * and shows an optional card for the bike being discussed. SDK callbacks do not touch the list
 * directly. They post codes 1000–1003 to mHandler, whose callback createPresenter sets to this
 * activity, so all list updates go through handleMessage. initView must run before initListener
 * and initData, because both use the adapter it creates. release undoes the layout and message
 * listeners that were added.
 */
package com.pellalix.eju.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.util.UriUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ChatMessageAdapter;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.bean.Price;
import com.pellalix.eju.bean.Transfer;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.picture.PreviewPagerActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.CollectionUtils;
import app.util.TextWatcherAdapter;
import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.ScreenUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the send-status callback for every outgoing message (EMCallBack), as the
 * incoming-message listener (EMMessageListener) and as the handler callback (MessageCallback).
 */
public class ChatActivity extends BaseActivity implements EMCallBack, EMMessageListener, MessageHandler.MessageCallback {
    //<editor-fold desc="Data">
    @BindView(R.id.rl_container)
    public RelativeLayout rl_container;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(com.hyphenate.easeui.R.id.view_keyboard)
    public View view_keyboard;
    @BindView(R.id.edit_input)
    public EditText edit_input;
    @BindView(R.id.btn_send)
    public TextView btn_send;

    @BindView(R.id.llGoods)
    public View llGoods;
    @BindView(R.id.image)
    public ImageView goodsCover;
    @BindView(R.id.tag)
    public TextView goodsTag;
    @BindView(R.id.llVideo)
    public View goodsVideo;
    @BindView(R.id.llSold)
    public View goodsSold;
    @BindView(R.id.name)
    public TextView goodsName;

    @BindView(R.id.llDiscount)
    public View tipsDiscount;
    @BindView(R.id.llTransfer)
    public View tipsTransfer;
    @BindView(R.id.llPrice)
    public View tipsPrice;
    @BindView(R.id.llVideoTips)
    public View tipsVideo;
    @BindView(R.id.tips)
    public TextView goodsTips;
    @BindView(R.id.price)
    public TextView goodsPrice;
    @BindView(R.id.tvDownPayment)
    public TextView tvDownPayment;

    /**
     * Sizes the keyboard spacer view to the height the soft keyboard covers. For example, with a
     * 2000 px screen and a visible frame 1200 px tall, 800 px is hidden. That is more than 2000/3,
     * so the keyboard counts as open. With a 100 px navigation bar, the spacer becomes 700 px
     * tall. Smaller gaps, such as bars alone, collapse it to 0.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        //获取当前窗口实际的可见区域
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //获取屏幕的高度
        int screenHeight = ScreenUtils.getScreenHeight(thisActivity());
        //计算被遮挡区域高度
        int height = screenHeight - (rect.bottom - rect.top);
        //判断键盘已经弹出
        boolean visible = height > screenHeight / 3;
        if (visible) {
            //减去底部导航栏高度
            height -= ScreenUtils.getNavigationBarHeight(thisActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            // Setting the params asks for another layout, which calls this again: only a change is set.
            if (view_keyboard.getLayoutParams().height != height) view_keyboard.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            if (view_keyboard.getLayoutParams().height != 0) view_keyboard.setLayoutParams(params);
        }
    };

    /**
     * Serves as the conversation id to load, the recipient of every sent message, and the filter
     * that incoming and delivered lists are matched against.
     */
    public String chatId;
    @Nullable
    public String toNickImage;
    public String toNickName;
    @NonNull
    public EMMessage.ChatType chatType = EMMessage.ChatType.Chat;
    @Nullable
    public MotorEntity motorEntity = null;
    public ChatMessageAdapter chatAdapter;
    /**
     * Records whether initData registered this activity with the chat manager, so release removes
     * only a listener that was really added.
     */
    private boolean messageListenerAdded;
    //</editor-fold>

    @Override
    public int layoutResId() {
        return R.layout.activity_chat;
    }

    @Nullable
    @Override
    public IPresenter createPresenter() {
        // Routes mHandler's messages to handleMessage, before the presenter is created.
        mHandler.setCallback(thisActivity());
        return super.createPresenter();
    }

    @Override
    public void initListener() {
        rl_container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Tapping an image opens the full-screen preview when its file is already on disk. Tapping
        // a bike card opens the bike's details page. Other message types are ignored.
        chatAdapter.setOnItemClickListener((adapter, holder, v) -> {
            int position = holder.getAdapterPosition();
            EMMessage item = chatAdapter.getItem(position);
            if (item != null) {
                EMMessage.Type type = item.getType();
                EMMessageBody body = item.getBody();
                if (EMMessage.Type.IMAGE == type && body instanceof EMImageMessageBody) {
                    Uri localUri = ((EMImageMessageBody) body).getLocalUri();
                    if (UriUtils.isFileExistByUri(thisActivity(), localUri)) {
                        Intent intent = new Intent(thisActivity(), PreviewPagerActivity.class);
                        ArrayList<Uri> list = new ArrayList<>(1);
                        list.add(localUri);
                        intent.putParcelableArrayListExtra("data", list);
                        intent.putExtra("type", 1);
                        ActivityUtils.startActivity(thisActivity(), intent);
                    } else {
                        // If the image file is missing, this starts the attachment download and
                        // redraws the row. The preview opens only on a later tap, once the file
                        // exists.
                        EMClient.getInstance().chatManager().downloadAttachment(item);
                        adapter.notifyItemChanged(position);
                    }
                } else if (EMMessage.Type.CUSTOM == type && body instanceof EMCustomMessageBody) {
                    Intent intent = new Intent(thisActivity(), MotorDetailsActivity.class);
                    // Reads the "Id" attribute that the llGoods send path stores from
                    // MotorEntity.id. It falls back to 0 when the attribute is absent.
                    intent.putExtra("id", item.getIntAttribute("Id", 0));
                    ActivityUtils.startActivity(thisActivity(), intent);
                }
            }
        });
        edit_input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                // Whitespace alone still enables the button, but onClick trims the input and sends
                // nothing in that case.
                btn_send.setEnabled(!TextUtils.isEmpty(text));
            }
        });
        // Pull-to-refresh asks for older history through code 1000.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1000));
    }

    @Override
    public void initView() {
        chatAdapter = new ChatMessageAdapter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        chatId = intent.getStringExtra("ChatId");
        // The chat type arrives as an enum ordinal and defaults to one-to-one Chat. An ordinal
        // outside the enum's range throws here.
        chatType = EMMessage.ChatType.values()[intent.getIntExtra("ChatType", EMMessage.ChatType.Chat.ordinal())];
        toNickImage = intent.getStringExtra("ToNickImage");
        toNickName = intent.getStringExtra("ToNickName");
        setTitle(toNickName);
        if (intent.hasExtra("CarInfo")) {
            motorEntity = intent.getParcelableExtra("CarInfo");
        }
        // A null entity hides the card, so the card shows only when the intent carried CarInfo.
        bindGoodsCard(motorEntity);

        // Stable ids let the RecyclerView keep rows matched across the full reloads done by codes
        // 1001 and 1003.
        chatAdapter.setHasStableIds(true);
        list_view.setAdapter(chatAdapter);
        // Listener and first load (1001) happen only while chat is logged in; release removes
        // the listener if it was added.
        if (UserHelper.getInstance().isChatLoggedIn()) {
            EMClient.getInstance().chatManager().addMessageListener(thisActivity());
            messageListenerAdded = true;
            mHandler.sendEmptyMessage(1001);
        }
    }

    /**
     * 1000 loads older history, 1001 reloads and scrolls to the end, 1002 appends received
     * messages and marks them read, 1003 reloads on delivery. The conversation is null when
     * chat is not logged in.
     */
    @Override
    public void handleMessage(int what, Message msg) {
        // Stays null when chat is not logged in, and each case below then leaves the data
        // untouched.
        EMConversation emConversation = null;
        if (UserHelper.getInstance().isChatLoggedIn()) {
            emConversation = EMClient.getInstance().chatManager().getConversation(chatId);
        }
        switch (what) {
            case 1000:
                //获取历史消息
                if (chatAdapter.getItemCount() > 0) {
                    EMMessage emMessage = chatAdapter.getItem(0);
                    String latest = emMessage.getMsgId();

                    if (emConversation != null) {
                        // Fetches up to 20 stored messages older than the currently first message,
                        // identified by its id.
                        List<EMMessage> emMessageList = emConversation.loadMoreMsgFromDB(latest, 20);
                        if (!CollectionUtils.isEmpty(emMessageList)) {
                            chatAdapter.addHistoryMessages(emMessageList);
                            // Prepending at position 0 keeps the rows already shown in place below
                            // the new ones.
                            chatAdapter.notifyItemRangeInserted(0, emMessageList.size());
                        } else {
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (emConversation != null) {
                        // 把此会话的未读数置为0
                        emConversation.markAllMessagesAsRead();
                        List<EMMessage> emMessageList = emConversation.getAllMessages();
                        chatAdapter.setData(emMessageList);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
                // The spinner is stopped on every path, including when nothing loaded.
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }
                break;
            case 1001:
                if (emConversation != null) {
                    // 把此会话的未读数置为0
                    emConversation.markAllMessagesAsRead();
                    List<EMMessage> emMessageList = emConversation.getAllMessages();
                    chatAdapter.setData(emMessageList);
                    chatAdapter.notifyDataSetChanged();
                    if (chatAdapter.getItemCount() > 0) {
                        list_view.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
                break;
            case 1002:
                // The list comes from onMessageReceived, already filtered to this conversation.
                if (msg.obj instanceof List) {
                    List<EMMessage> emMessageList = (List<EMMessage>) msg.obj;
                    if (emConversation != null) {
                        // 把此会话的未读数置为0
                        for (EMMessage emMessage : emMessageList) {
                            emConversation.markMessageAsRead(emMessage.getMsgId());
                            emMessage.setUnread(false);
                        }
                    }
                    // The start is taken before adding. For example, with 10 rows and 3 new
                    // messages, rows 10–12 are inserted and the list scrolls to 12.
                    int positionStart = chatAdapter.getItemCount();
                    chatAdapter.addAll(emMessageList);
                    chatAdapter.notifyItemRangeInserted(positionStart, emMessageList.size());
                    if (chatAdapter.getItemCount() > 0) {
                        list_view.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
                break;
            case 1003:
                // Reloads the whole conversation, so the rows show the delivered status.
                if (msg.obj instanceof List && emConversation != null) {
                    chatAdapter.setData(emConversation.getAllMessages());
                    chatAdapter.notifyDataSetChanged();
                    if (chatAdapter.getItemCount() > 0) {
                        list_view.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
                break;
        }
    }

    /**
     * Fills the bike card from the entity: cover, name, sold badge, tag, free transfer, negotiable
     * price, instalment down payment, video markers, tips and price. Each optional part gets an
     * explicit VISIBLE or GONE.
     */
    public final void bindGoodsCard(@Nullable MotorEntity data) {
        if (data != null) {
            llGoods.setVisibility(View.VISIBLE);
            GlideEngine.getInstance().loadImage(thisActivity(), data.cover, goodsCover, R.mipmap.ic_chat_activity);
            goodsName.setText(data.getName());
            goodsSold.setVisibility(data.sold ? View.VISIBLE : View.GONE);

            // Rows with an unknown tag hide the label. A known tag picks the background drawable's
            // level and the label text.
            BikeTag bikeTag = BikeTag.valueOf(data.tag);
            if (bikeTag != null) {
                goodsTag.setVisibility(View.VISIBLE);
                goodsTag.getBackground().setLevel(bikeTag.getTag());
                goodsTag.setText(bikeTag.name(thisActivity()));
            } else {
                goodsTag.setVisibility(View.GONE);
            }
            tipsTransfer.setVisibility(Transfer.valueOf(data.includeTransfer) == Transfer.FREE ? View.VISIBLE : View.GONE);
            tipsPrice.setVisibility(Price.valueOf(data.negotiable) == Price.NEGOTIABLE ? View.VISIBLE : View.GONE);
            if (data.instalment()) {
                tipsDiscount.setVisibility(View.VISIBLE);
                tvDownPayment.setVisibility(View.VISIBLE);
                tvDownPayment.setText(thisActivity().getString(R.string.tvDownPayment_text_2, Double.toString(data.getDownPayment())));
            } else {
                tipsDiscount.setVisibility(View.GONE);
                tvDownPayment.setVisibility(View.GONE);
            }
            // The video markers need both the flag and a non-empty video value.
            if (data.hadVideo && !StringUtils.isEmpty(data.video)) {
                goodsVideo.setVisibility(View.VISIBLE);
                tipsVideo.setVisibility(View.VISIBLE);
            } else {
                goodsVideo.setVisibility(View.GONE);
                tipsVideo.setVisibility(View.GONE);
            }
            goodsTips.setText(data.getTips2(thisActivity()));
            goodsPrice.setText(thisActivity().getString(R.string.price_ten_thousand_1s, Double.toString(data.price)));
        } else {
            llGoods.setVisibility(View.GONE);
        }
    }

    /**
     * btn_img opens the single-image picker. btn_send sends the trimmed text. llGoods sends the
     * shown bike as a custom card message.
     */
    @OnClick({R.id.llGoods, R.id.btn_img, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_img:
                // Request code 188 must match the check in onActivityResult, which reads the
                // chosen image.
                PictureSelector.create(thisActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .theme(R.style.Theme_Eju_imchat_fragment)
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isPageStrategy(true)// 是否开启分页策略
                        .isWithVideoImage(false)// 图片和视频是否可以同选
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                        .maxSelectNum(1)// 最大图片选择数，int
                        .minSelectNum(1)// 最小选择数，int
                        .imageSpanCount(4)// 每行显示个数，int
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .isCameraRotateImage(true)// 如果图片有旋转角度则对换宽高
                        .selectionMode(PictureConfig.SINGLE)// 单选or多选 SINGLE/MULTIPLE
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .compressQuality(80)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(true)//同步true或异步false 压缩
                        .queryMaxFileSize(10)
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .isOpenClickSound(false)// 是否开启点击声音
                        .selectionData(null)// 传入已选图片
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                        .forResult(188);
                break;
            case R.id.btn_send:
                // The input is cleared only when chat is logged in, so otherwise the text stays.
                String input = edit_input.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    if (UserHelper.getInstance().isChatLoggedIn()) {
                        edit_input.setText(null);
                        sendChatMessage(EMMessage.createTxtSendMessage(input, chatId));
                    }
                }
                break;
            case R.id.llGoods:
                // Copies the field locally, so the null check and the reads below use the same
                // entity.
                MotorEntity data = motorEntity;
                if (data != null && UserHelper.getInstance().isChatLoggedIn()) {
                    EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                    // The custom body carries the cover, name and price as string params for
                    // display. The "Id" attribute set below is what a tap on the card reads back.
                    EMCustomMessageBody messageBody = new EMCustomMessageBody("CarId");
                    Map<String, String> params = new HashMap<>(3);
                    params.put("MainImage", data.cover);
                    params.put("Name", data.getName());
                    params.put("Price", Double.toString(data.price));
                    messageBody.setParams(params);
                    emMessage.addBody(messageBody);
                    emMessage.setTo(chatId);
                    emMessage.setAttribute("Id", data.id);

                    sendChatMessage(emMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && Activity.RESULT_OK == resultCode) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(list)) {
                LocalMedia localMedia = list.get(0);
                // Prefers the compressed file, then the cropped one, then the original path.
                String path = localMedia.isCompressed() ? localMedia.getCompressPath() :
                        localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                if (UserHelper.getInstance().isChatLoggedIn()) {
                    // The progress dialog is closed again by onSuccess or onError when the send
                    // finishes.
                    showProgress(BaseView.State.DOING, R.string.sending);
                    sendChatMessage(EMMessage.createImageSendMessage(UriUtils.getLocalUriFromString(path), true, chatId));
                }
            }
        }
    }

    /**
     * Tags every outgoing message with the sender's avatar and nickname and the peer's image and
     * name, applies this screen's chat type, and registers this activity as its status callback,
     * so onSuccess or onError follows each send.
     */
    public final void sendChatMessage(@NonNull EMMessage emMessage) {
        UserInfo userInfo = UserHelper.getInstance().getUser();
        // The avatar is stored as a full address, made by prefixing the user's head path.
        emMessage.setAttribute("avatar", "https://app.example" + userInfo.getHead());
        emMessage.setAttribute("userNickname", userInfo.getUserName());
        emMessage.setAttribute("ToNickImage", toNickImage);
        emMessage.setAttribute("ToNickName", toNickName);
        emMessage.setChatType(chatType);
        //设置消息发送回调
        emMessage.setMessageStatusCallback(thisActivity());
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * Called when any message sent from this screen fails. It closes the progress dialog and shows
     * the failure text.
     */
    @Override
    public void onError(int i, String s) {
        hideProgress();
        showMessage(getString(R.string.chat_activity_show_message, getString(R.string.result_failed)));
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        // Only messages of this conversation are passed on. An empty result posts nothing.
        List<EMMessage> messageList = new ArrayList<>();
        for (EMMessage emMessage : list) {
            if (emMessage.conversationId().equals(chatId)) {
                messageList.add(emMessage);
            }
        }
        if (!CollectionUtils.isEmpty(messageList)) {
            mHandler.sendMessage(mHandler.obtainMessage(1003, messageList));
        }
    }

    @Override
    public void onProgress(int i, String s) {

    }

    /**
     * After a successful send, this shows the success text and reloads the full conversation
     * through code 1001, so the new message appears at the end.
     */
    @Override
    public void onSuccess() {
        hideProgress();
        showMessage(getString(R.string.chat_activity_show_message, getString(R.string.result_success)));
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Keeps only this conversation's messages and hands them to code 1002 for appending. An
        // empty result posts nothing.
        List<EMMessage> messageList = new ArrayList<>();
        for (EMMessage emMessage : list) {
            if (emMessage.conversationId().equals(chatId)) {
                messageList.add(emMessage);
            }
        }
        if (!CollectionUtils.isEmpty(messageList)) {
            mHandler.sendMessage(mHandler.obtainMessage(1002, messageList));
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    /**
     * Removes the layout listener and, only if initData added it, the message listener. This stops
     * callbacks from reaching the activity after release.
     */
    @Override
    public void release() {
        super.release();
        rl_container.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        if (messageListenerAdded) {
            EMClient.getInstance().chatManager().removeMessageListener(thisActivity());
            messageListenerAdded = false;
        }
    }

    @NonNull
    @Override
    public ChatActivity thisActivity() {
        return this;
    }
}
