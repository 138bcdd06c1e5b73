/*
 * Keeps the signed-in user in memory and in preferences and reports login, logout and profile
 * updates to java.util.Observable observers with a Status argument. saveUser is the one write
 * path: it sets the field, then either removes the stored entry or stores userInfo.toString().
 * isLoggedIn later parses that stored string back with Gson. Each change is followed by posting
 * numbered tasks to the app. The chat methods wrap ChatClient login, register and logout and turn
 * its completion callback into onSuccess or onError.
 */
package com.pellalix.eju.observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.PrefsUtils;
import app.util.StringUtils;

import com.android.lib.app.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.entity.UserInfo;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;

public final class UserHelper extends Observable {

    public UserHelper() {
    }

    public static final class UserHelperHolder {
        public static UserHelper instance = new UserHelper();

        @NonNull
        public static UserHelper getInstance() {
            return instance;
        }
    }

    public enum Status {
        LOGIN, LOGOUT, UPDATE
    }

    @NonNull
    public static UserHelper getInstance() {
        return UserHelperHolder.getInstance();
    }

    public interface UserObserver extends Observer {
        void onStatusChanged(@NonNull Status status);
    }

    @Nullable
    public UserInfo userInfo;

    /**
     * Saving comes before notification, so observers handling LOGIN already read the new user from
     * getUser.
     */
    public synchronized void login2(@NonNull UserInfo userInfo) {
        saveUser(userInfo);
        BaseApp.getInstance().postTask(null, 501, userInfo.getPhone(), 0);
        setChanged();
        notifyObservers(Status.LOGIN);
    }

    /**
     * Null clears the stored user as logout2 does, but it still notifies UPDATE, not LOGOUT.
     */
    public void updateUser(@Nullable UserInfo userInfo) {
        saveUser(userInfo);
        setChanged();
        notifyObservers(Status.UPDATE);
    }

    public synchronized void saveUser(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        try {
            // Null removes the entry and posts task 504; otherwise the user is stored and task 503
            // gets a one-element set holding the user id string.
            if (userInfo == null) {
                PrefsUtils.remove("User_Prefs", "user_info");
                BaseApp.getInstance().postTask(null, 504, null, 0);
            } else {
                PrefsUtils.putString("User_Prefs", "user_info", userInfo.toString());
                HashSet<String> tags = new com.pellalix.eju.jpush.HashSet(1);
                tags.add(userInfo.getUserIdStr());
                BaseApp.getInstance().postTask(null, 503, tags, 0);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public synchronized void logout2() {
        saveUser(null);
        BaseApp.getInstance().postTask(null, 502, null, 0);
        setChanged();
        notifyObservers(Status.LOGOUT);
    }

    public boolean isLoggedIn() {
        // A non-null in-memory user counts as logged in without reading storage.
        if (userInfo == null) {
            synchronized (UserHelper.class) {
                String userData = PrefsUtils.getString("User_Prefs", "user_info", "");
                if (!StringUtils.isEmpty((CharSequence) userData)) {
                    try {
                        // Gson returns null for some inputs, so the result is checked; a syntax
                        // error is printed and falls through to false.
                        userInfo = new Gson().fromJson(userData, UserInfo.class);
                        return userInfo != null;
                    } catch (JsonSyntaxException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            return false;
        }
        return true;
    }

    //环信
    public void loginChat(String username, String password, @NonNull EMCallback callback) {
        ChatClient.getInstance().login(username, password, new EMCallback() {
            @Override
            public void onComplete(@Nullable ErrorException e, @NonNull String userId) {
                // On success, groups and conversations are loaded before onSuccess, so the caller
                // can use them right away; failures pass the SDK code and userId to onError.
                if (e == null) {
                    // ** manually load all local groups and conversations
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // 获取所有对话组 异步加载消息
                    ChatClient.getInstance().chatManager().getAllConversations();
                    callback.onSuccess();
                } else {
                    callback.onError(e.code(), userId);
                }
            }
        });
    }

    public void logoutChat(@Nullable EMCallback callback) {
        ChatClient.getInstance().logout(true, callback);
    }

    @NonNull
    public UserInfo getUser() {
        // Never null: without a user, each call returns a fresh empty UserInfo whose changes are
        // not kept.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public boolean isCurrentUser(int userId) {
        // isLoggedIn runs first, so a user held only in preferences is loaded before the ids are
        // compared.
        return isLoggedIn() && getUser().getUserId() == userId;
    }

    public void registerChat(String username, String password, EMCallback callback) {
        // The EM_ plus username flag records a past successful registration, so repeat calls
        // succeed at once without contacting the server.
        if (PrefsUtils.getBoolean("User_Prefs", String.format("EM_%s", username), false)) {
            callback.onSuccess();
        } else {
            ChatClient.getInstance().register(username, password, new EMCallback() {
                @Override
                public void onComplete(@Nullable ErrorException e, @NonNull String userId) {
                    if (e == null) {
                        PrefsUtils.putBoolean("User_Prefs", String.format("EM_%s", username), true);
                        callback.onSuccess();
                    } else {
                        callback.onError(e.code(), userId);
                    }
                }
            });
        }
    }

    public boolean isChatLoggedIn() {
        return ChatClient.getInstance().isLoggedInBefore();
    }

}
