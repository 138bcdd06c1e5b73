package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.pellalix.eju.R;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;

public class ConversationsAdapter extends BaseAdapter<EMConversation> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        EMConversation item = getItem(position);
        ImageView avatar = holder.findView(R.id.iv_avatar);
        TextView name = holder.findView(R.id.tv_name);
        TextView content = holder.findView(R.id.tv_message);
        TextView time = holder.findView(R.id.tv_time);
        ImageView status = holder.findView(R.id.message_state);
        TextView badge = holder.findView(R.id.tv_badge_message_count);
        EMMessage message = item.getLastMessage();
        // This one conversation id gets a fixed name and avatar instead of values read from
        // message attributes.
        if ("kefuchannelimid_000001".equals(item.conversationId())) {
            name.setText("客服");
            GlideEngine.getInstance().loadAvatar(
                    holder.getContext(),
                    "/upload/20210413/2021041315560049623889.png",
                    avatar,
                    R.drawable.make_money
            );
        } else {
            EMConversation.EMConversationType type = item.getType();
            if (EMConversation.EMConversationType.Chat == type) {
                // The other side's own latest message is tried first. Missing attributes fall back
                // to an empty string.
                EMMessage firstMessage = item.getLatestMessageFromOthers();
                if (firstMessage != null) {
                    GlideEngine.getInstance().loadImageWithPlaceholder(holder.getContext(),
                            firstMessage.getStringAttribute("avatar", ""),
                            avatar,
                            R.drawable.make_money
                    );
                    name.setText(firstMessage.getStringAttribute("userNickname", ""));
                } else if (message != null) {
                    // 没有对方发来的消息时，取最后一条消息中的对方信息
                    GlideEngine.getInstance().loadAvatar(
                            holder.getContext(),
                            message.getStringAttribute("ToNickImage", ""),
                            avatar,
                            R.drawable.make_money
                    );
                    name.setText(message.getStringAttribute("ToNickName", ""));
                }
            } else if (EMConversation.EMConversationType.GroupChat == type) {
                if (message != null) {
                    GlideEngine.getInstance().loadAvatar(
                            holder.getContext(),
                            message.getStringAttribute("ToNickImage", ""),
                            avatar,
                            R.drawable.make_money
                    );
                    name.setText(message.getStringAttribute("ToNickName", ""));
                } else {
                    // 群聊头像设置为默认头像
                    avatar.setImageDrawable(
                            ContextCompat.getDrawable(holder.getContext(), R.drawable.make_money)
                    );
                    // 群聊名称显示群名称
                    EMGroup group = EMClient.getInstance()
                            .groupManager()
                            .getGroup(item.conversationId());   //获取群组信息，可能为null
                    name.setText(group != null ? group.getGroupName() : "");
                }
            } else if (EMConversation.EMConversationType.ChatRoom == type) {
                avatar.setImageDrawable(
                        ContextCompat.getDrawable(holder.getContext(), R.drawable.make_money)
                );
                // The room name is fetched from the server on every bind. View.post puts the
                // update on the UI thread. On error the name is left as it is.
                EMClient.getInstance()
                        .chatroomManager()
                        .asyncFetchChatRoomFromServer(item.conversationId(), new EMValueCallBack<EMChatRoom>() {
                            @Override
                            public void onSuccess(EMChatRoom room) {
                                name.post(() -> name.setText(room.getName()));
                            }

                            @Override
                            public void onError(int error, String errorMsg) {

                            }
                        });
            }
        }
        if (message != null) {
            EMMessage.Type msgType = message.getType();
            EMMessageBody messageBody = message.getBody();
            // The type is checked together with the body class. Other message types, and a body of
            // an unexpected class, show no content text.
            if (EMMessage.Type.TXT == msgType && messageBody instanceof EMTextMessageBody) {
                // Strips all whitespace, so "hi\n there" becomes "hithere".
                content.setText(((EMTextMessageBody) messageBody).getMessage().replaceAll("\\s*|\t|\r|\n", ""));
            } else if (EMMessage.Type.IMAGE == msgType && messageBody instanceof EMImageMessageBody) {
                content.setText("[图片]");
            } else if (EMMessage.Type.CUSTOM == msgType && messageBody instanceof EMCustomMessageBody) {
                content.setText("[车辆]");
            } else {
                content.setText(null);
            }
            // The time is set only when there is a last message.
            time.setText(DateUtils.formatTimestamp(message.getMsgTime()));
        }
        int unreadCount = item.getUnreadMsgCount();
        if (unreadCount > 0) {
            // Counts above 99 are capped, so 150 shows as "99+" and 42 shows as "42".
            badge.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            badge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row.
            badge.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.conversation_item;
    }
}
