/*
 * Hosts a chat fragment that takes the launch intent's extras as its arguments. On creation, a
 * visitor track or order info found in the nested bundle becomes a message to the service number.
 * A global layout listener on the container estimates the soft keyboard height from the visible
 * window frame and sizes a spacer view to match. A new intent with a different service number
 * finishes this activity and relaunches it with that intent, while destruction removes the
 * listener and calls MediaManager.release.
 */
package com.easemob.helpdesk.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.R;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.pellalix.eju.home.TabHomeActivity;

import app.util.ScreenUtils;

/**
 * 聊天activity，直接加载了{@link ChatFragment}
 */
public class ChatActivity extends com.hyphenate.helpdesk.easeui.ui.BaseActivity {
    public com.hyphenate.helpdesk.easeui.ui.ChatFragment chatFragment = null;
    /**
     * Read from the launch extras and used as the recipient by both sendOrderInfo and
     * sendVisitorTrack, so it may be null when the intent carries none.
     */
    public String  serviceImNumber = null;
    public ViewGroup layoutContainer;
    public View keyboardView;

    public static View getKeyboardView(ChatActivity activity){
        return activity.keyboardView;
    }

    @Override
    public int layoutResId() {
        return R.layout.hd_activity_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutContainer = findViewById(R.id.ll_container);
        keyboardView = findViewById(R.id.view_keyboard);
        // Every layout pass of the container re-runs the keyboard check below until onDestroy
        // removes this same listener instance.
        layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        //获取此次的关联的im服务号，可能为空
        serviceImNumber = getIntent().getExtras().getString("extra_service_im_number");
        chatFragment = new ChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment is added before handleIncomingBundle runs, and it receives the whole extras
        // bundle as its arguments.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        handleIncomingBundle();
    }

    public final void handleIncomingBundle() {
        Intent intent = getIntent();
        final Bundle bundle = intent.getBundleExtra("extra_bundle");
        // Only the kefu_zixun entry of the nested bundle is inspected, and a parcelable of any
        // other type is ignored.
        if (bundle != null && bundle.containsKey("kefu_zixun")) {
            Parcelable parcelable = bundle.getParcelable("kefu_zixun");
            if (parcelable instanceof VisitorTrack) {
                sendVisitorTrack((VisitorTrack) parcelable);
            } else if (parcelable instanceof OrderInfo) {
                sendOrderInfo((OrderInfo) parcelable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
        // When CommonUtils.isSingleActivity reports true, TabHomeActivity is started before the
        // default back handling finishes this activity.
        if (CommonUtils.isSingleActivity(this)) {
            startActivity(new Intent(thisActivity(), TabHomeActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Removal only takes effect because the same listener field was registered in onCreate.
        layoutContainer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        MediaManager.release();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
         setIntent(intent);
         String newServiceImNumber = intent.getStringExtra("extra_service_im_number");
         // Null-safe comparison: two null numbers count as equal, and a null old number never
         // equals a non-null new one.
         if(serviceImNumber == null ? newServiceImNumber == null : serviceImNumber.equals(newServiceImNumber)){
            super.onNewIntent(intent);
         }else{
             //栈重建
             finish();
             // The relaunched activity gets the new intent, so its onCreate reads the new service
             // number and bundle.
             startActivity(intent);
         }
    }

    public final void sendOrderInfo(OrderInfo orderInfo) {
        //todo visitorId value
        Message iMmessage = Message.createTxtSendMessage(getSenderId(), serviceImNumber);
        iMmessage.addContent(orderInfo);
        // Order info goes to saveMessage, while sendVisitorTrack passes its message to
        // sendMessage.
        ChatClient.getInstance().chatManager().saveMessage(iMmessage);
    }

    public final void sendVisitorTrack(VisitorTrack visitorTrack) {
        Message iMmessage = Message.createTxtSendMessage(getSenderId(), serviceImNumber);
        iMmessage.addContent(visitorTrack);
        ChatClient.getInstance().chatManager().sendMessage(iMmessage);
    }

    public final String getSenderId(){
        return "";
    }

    /**
     * 键盘弹出监听器
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前窗口实际的可视区域
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int screenHeight = ScreenUtils.getScreenHeight(thisActivity());
            // For a 1920 px screen whose visible frame spans 0 to 1100, keyboardHeight is 820,
            // which is above the 640 threshold, so the spacer becomes 820 tall; a span of 0 to
            // 1800 gives 120, so the spacer is set to 0.
            int keyboardHeight = screenHeight - (r.bottom - r.top);
            // Setting the params asks for another layout, which calls this again: only a change is set.
            if (getKeyboardView(ChatActivity.this).getLayoutParams().height == (keyboardHeight > screenHeight / 3 ? keyboardHeight : 0)) return;

            if (keyboardHeight > screenHeight / 3) { // 当键盘高度大于屏幕高度的1/3 视为键盘弹出
                getKeyboardView(ChatActivity.this).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
            } else {//否则视为键盘消失
                // LinearLayout.LayoutParams are used in both branches, which requires the spacer's
                // parent to be a LinearLayout.
                getKeyboardView(ChatActivity.this).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    };
}
