/*
 * Extends the helpdesk chat screen by registering itself as the chat helper and handling long
 * presses on message bubbles. The pressed message is kept in a field while the menu activity is
 * open, and the result code that comes back picks copy or delete. The remaining helper methods
 * leave the library's behaviour unchanged.
 */
package com.easemob.helpdesk.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * The service chat loaded by {@link ChatActivity}. A long press on a message opens
 * {@link ContextMenuActivity}; its result 1 copies the message text, 2 deletes the message.
 */
public class ChatFragment extends com.hyphenate.helpdesk.easeui.ui.ChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Set on each long press and read when the menu returns; it stays set afterwards until the
     * next long press.
     */
    @Nullable
    public EMMessage contextMenuMessage;

    @Override
    public void setUpView() {
        // The helper is registered before the base setup runs, so it is in place when that setup
        // starts.
        setChatFragmentHelper(this);
        super.setUpView();
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        contextMenuMessage = message;
        // Request code 14 lets onActivityResult match the answer to this menu.
        startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message), 14);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and so is a result when no message was stored; result
        // codes other than 1 and 2 do nothing.
        if (requestCode == 14 && contextMenuMessage != null) {
            if (resultCode == 1) {
                // Only text messages offer copy.
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
            } else if (resultCode == 2) {
                // Removes the message from the local conversation by its id, then refreshList
                // redraws the rows without it.
                conversation().removeMessage(contextMenuMessage.getMsgId());
                refreshList();
            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Returning false does not consume the click, so bubble clicks keep the library's own
        // handling.
        return false;
    }

    @Override
    public void onExtendMenuItemClick(int itemId, View view) {
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }
}
