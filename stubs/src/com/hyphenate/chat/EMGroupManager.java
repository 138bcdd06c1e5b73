// Stand-in for the Hyphenate (Easemob) chat SDK's EMGroupManager: groups and their members, in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {
    public enum EMGroupStyle { EMGroupStylePublicOpenJoin }

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    /** Groups are held in memory already, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    List<String> members(String groupId) {
        EMGroup group = getGroup(groupId);
        if (group == null) return Collections.emptyList();
        synchronized (group) {
            return new ArrayList<>(group.members);
        }
    }

    /** The logged-in user owns the new group; the members are added at once (EMError 201: not logged in, 604: too many). */
    public void asyncCreateGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option, EMValueCallBack<EMGroup> callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        if (allMembers.length + 1 > option.maxUsers) {
            callback.onError(604, "Group members full");
            return;
        }
        EMGroup group = new EMGroup(String.valueOf(IDS.incrementAndGet()), groupName);
        group.members.add(me);
        for (String m : allMembers) if (!group.members.contains(m)) group.members.add(m);
        groups.put(group.getGroupId(), group);
        callback.onSuccess(group);
    }

    /** EMError codes: 201 not logged in, 600 no such group, 601 already a member. */
    public void asyncJoinGroup(String groupId, EMCallBack callback) {
        change(groupId, true, callback);
    }

    /** EMError codes: 201 not logged in, 600 no such group, 602 not a member. */
    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        change(groupId, false, callback);
    }

    private void change(String groupId, boolean join, EMCallBack callback) {
        String me = EMClient.getInstance().getCurrentUser();
        EMGroup group = getGroup(groupId);
        int code = 0;
        if (me == null) code = 201;
        else if (group == null) code = 600;
        else synchronized (group) {
            if (join == group.members.contains(me)) code = join ? 601 : 602;
            else if (join) group.members.add(me);
            else group.members.remove(me);
        }
        if (code == 0) callback.onSuccess();
        else callback.onError(code, code == 201 ? "User is not logged in" : code == 600 ? "Group not exist"
                : code == 601 ? "Already joined" : "Not joined");
    }
}
