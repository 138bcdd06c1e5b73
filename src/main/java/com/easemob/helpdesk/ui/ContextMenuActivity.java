/*
 * Shows a context menu for the chat message passed in the "message" extra and reports the chosen
 * action to the caller through the activity result code.
 */
package com.easemob.helpdesk.ui;

import com.pellalix.eju.R;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.Message;

public class ContextMenuActivity extends BaseActivity {
    /**
     * 消息contextmenu界面
     */
    @Override
    public int layoutResId() {
        // The "message" extra is required. Text, image, location and voice messages each get their
        // own menu layout, and any other type yields 0.
        Message message = getIntent().getParcelableExtra("message");
        if (message.getType() == Message.Type.TXT) {
            return R.layout.activity_context_menu_3;
        } else if (message.getType() == Message.Type.IMAGE) {
            return R.layout.activity_context_menu;
        } else if (message.getType() == Message.Type.LOCATION) {
            return R.layout.activity_context_menu_2;
        } else if (message.getType() == Message.Type.VOICE) {
            return R.layout.activity_context_menu_4;
        }
        return 0;
    }

    public void copy(View view) {
        // Result code 1 means copy and 2 means delete.
        setResult(1);
        finish();
    }

    public void delete (View view){
        setResult(2);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity closes it without setting a result.
        finish();
        return true;
    }
}
