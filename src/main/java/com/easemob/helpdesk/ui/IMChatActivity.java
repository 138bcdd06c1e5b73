/*
 * Hosts the chat fragment for one contact and sizes a spacer view to match the on-screen keyboard.
 * onCreate adds an IMChatFragment built from the launching extras and registers a layout listener,
 * which onDestroy removes. On each layout pass, the listener sets the spacer height to the part of
 * the screen hidden below the visible frame, or to zero. An intent for another contact replaces
 * this activity.
 */
package com.easemob.helpdesk.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;
import com.pellalix.eju.home.TabHomeActivity;

import app.util.ScreenUtils;

/**
 * 中间聊天内容页面用来被调用时传参
 */
public class IMChatActivity extends EaseBaseActivity {

    public ViewGroup container;
    public View keyboardView;
    public EaseChatFragment chatFragment;
    /**
     * Holds the contact id from the launching intent, which onNewIntent compares with later
     * intents.
     */
    public String userId;

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_imchat;
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first. If this is the only activity in its task, the home tab
        // screen is then started.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(thisActivity(), TabHomeActivity.class));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = findViewById(R.id.ll_container);
        keyboardView = findViewById(R.id.view_keyboard);
        /**
         * 监听键盘和虚拟按键
         */
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        userId = getIntent().getExtras().getString("userId");
        chatFragment = new IMChatFragment();
        // The fragment receives the same extras bundle, so it also sees "userId".
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener that onCreate added on the container.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        String contactId = intent.getStringExtra("userId");
        // For the same contact, the intent gets normal handling. For another contact, this screen
        // finishes and the new intent starts a fresh one.
        if (userId.equals(contactId))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            // 获取root在窗体的可视区域
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            //获取屏幕的高度
            int screenHeight = ScreenUtils.getScreenHeight(thisActivity());
            //若不可视区域高度大于屏幕高度的三分之一，则键盘显示
            int rootBottomHMightBeShownKeyboard = screenHeight - (rect.bottom - rect.top);
            // Setting the params asks for another layout, which calls this again: only a change is set.
            if (getKeyboardView(IMChatActivity.this).getLayoutParams().height == (rootBottomHMightBeShownKeyboard > screenHeight / 3 ? rootBottomHMightBeShownKeyboard : 0)) return;
            if (rootBottomHMightBeShownKeyboard > screenHeight / 3) {
                // -1 is MATCH_PARENT for the width.
                getKeyboardView(IMChatActivity.this).setLayoutParams(new LinearLayout.LayoutParams(-1, rootBottomHMightBeShownKeyboard));
            } else {
                getKeyboardView(IMChatActivity.this).setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
            }
        }
    };

    public static View getKeyboardView(IMChatActivity activity) {
        return activity.keyboardView;
    }
}
