// Stand-in for the Hyphenate (Easemob) chat SDK's EMClient: accounts, session and managers kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Registers an account; EMError codes: 101 invalid user name, 203 user already exists. */
    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) throw new HyphenateException(101, "Invalid user name");
        if (accounts.containsKey(username)) throw new HyphenateException(203, "User already exist");
        accounts.put(username, password);
    }

    synchronized boolean hasAccount(String username) {
        return accounts.containsKey(username);
    }

    /** EMError codes: 200 already logged in, 204 user not found, 202 wrong password. */
    public void login(String username, String password, EMCallBack callback) {
        int code = 0;
        synchronized (this) {
            if (currentUser != null) code = 200;
            else if (!accounts.containsKey(username)) code = 204;
            else if (!Objects.equals(accounts.get(username), password)) code = 202;
            else currentUser = username;
        }
        // Calls back at once on the caller's thread; the SDK logs in on a background thread.
        if (code == 0) callback.onSuccess();
        else callback.onError(code, code == 200 ? "User is already login" : code == 204 ? "User not found" : "Authentication failed");
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        // Ignores unbindToken, which the SDK uses to unbind the device's push token, and always
        // succeeds at once.
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }
}
