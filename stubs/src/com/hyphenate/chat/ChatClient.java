// Stand-in for the Easemob helpdesk (kefu) SDK's ChatClient: accounts and session are EMClient's in-memory ones.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void register(String username, String password, Callback callback) {
        // This stub keeps accounts in EMClient's memory, and the callback runs before register
        // returns; the helpdesk SDK registers the account with its server.
        try {
            EMClient.getInstance().createAccount(username, password);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }

    public void login(String username, String password, Callback callback) {
        EMClient.getInstance().login(username, password, callback);
    }

    public void logout(boolean unbindToken, Callback callback) {
        EMClient.getInstance().logout(unbindToken, callback);
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
