/*
 * Renders chat messages from the chat SDK, using item_chat_message_2 for sent messages and
 * item_chat_message for received ones. Each bind decides whether to show the time, loads the
 * sender's avatar, and shows the body as text, an image thumbnail or a goods card. While a
 * thumbnail is still downloading, the row rebinds itself every second until the status changes.
 * addHistoryMessages prepends older messages, which shifts the position of every existing row.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.R;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageAdapter extends BaseAdapter<EMMessage> {

    /**
     * Maps a sender id to an avatar URL; only non-empty URLs are stored, and once a sender is
     * cached, the avatar attributes on that sender's later messages are not read.
     */
    public Map<String, String> avatarCache = new HashMap<>();

    @Override
    public int getLayoutId(final int viewType) {
        return viewType == 0 ? com.pellalix.eju.R.layout.item_chat_message_2 : com.pellalix.eju.R.layout.item_chat_message;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        final EMMessage data = getItem(position);
        if (data != null) {
            TextView timestamp = (TextView) holder.findView(com.pellalix.eju.R.id.timestamp);
            ImageView headIcon = (ImageView) holder.findView(com.pellalix.eju.R.id.iv_userhead);
            TextView text = (TextView) holder.findView(R.id.text);
            ImageView image = (ImageView) holder.findView(com.yalantis.ucrop.R.id.image);
            View goodsDetail = holder.findView(com.pellalix.eju.R.id.message_layout);
            String currentTimeStr = DateUtils.formatTimestamp(data.getMsgTime());
            // When getItem gives null for the previous position, the time is always shown;
            // otherwise the formatted strings are compared, so messages whose formatted times are
            // equal share one label.
            EMMessage preData = getItem(position - 1);
            if (preData == null) {
                timestamp.setVisibility(View.VISIBLE);
                timestamp.setText(currentTimeStr);
            } else {
                String preTimeStr = DateUtils.formatTimestamp(preData.getMsgTime());
                //如果上一条数据时间与当前一致，则不显示
                if (currentTimeStr.equals(preTimeStr)) {
                    timestamp.setVisibility(View.GONE);
                } else {
                    timestamp.setVisibility(View.VISIBLE);
                    timestamp.setText(currentTimeStr);
                }
            }
            //展示头像
            String from = data.getFrom();
            String url;
            if (avatarCache.containsKey(from)) {
                url = avatarCache.get(from);
            } else {
                // A missing attribute yields an empty URL, which is not cached, so the attribute
                // is read again at the next bind of a message from that sender.
                url = data.getStringAttribute("avatar", "");
                if (!StringUtils.isEmpty((CharSequence) url)) {
                    avatarCache.put(from, url);
                }
            }
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(holder.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(com.pellalix.eju.R.mipmap.ic_details_activity_4))
                    .error(com.pellalix.eju.R.mipmap.ic_details_activity_4))
                    .into(headIcon);
            EMMessage.Type type = data.getType();
            EMMessageBody body = data.getBody();
            // A branch runs only when the message type and the body class agree. Each branch shows
            // exactly one of the text, the image and the goods card; any other message shows none.
            if (EMMessage.Type.TXT == type && body instanceof EMTextMessageBody) {
                //文本消息
                goodsDetail.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(((EMTextMessageBody) body).getMessage());
            } else if (EMMessage.Type.IMAGE == type && body instanceof EMImageMessageBody) {
                //图片
                goodsDetail.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) body;
                EMFileMessageBody.EMDownloadStatus status = imageMessageBody.thumbnailDownloadStatus();
                // A downloaded thumbnail is loaded from its local URI; any status other than
                // SUCCESSED or DOWNLOADING shows the static chat icon and schedules no retry.
                if (status == EMFileMessageBody.EMDownloadStatus.SUCCESSED) {
                    Glide.with(holder.getContext())
                            .load(imageMessageBody.thumbnailLocalUri())
                            .into(image);
                } else if (status == EMFileMessageBody.EMDownloadStatus.DOWNLOADING) {
                    //下载中，1秒后刷新
                    image.setImageDrawable(ContextCompat.getDrawable(holder.getContext(),
                            com.pellalix.eju.R.mipmap.ic_chat_activity));
                    // While the thumbnail downloads, this row is rebound after 1000 ms, and each
                    // rebind schedules the next until the status changes. The row is looked up
                    // again when the task runs.
                    image.postDelayed(new IndexedRunnable(position) {

                        @Override
                        public void runAt(final int position) {
                            // indexOf relies on the message's equals; if the message is no longer
                            // in the list it returns -1, no rebind happens, and the polling stops.
                            int current = getData().indexOf(data);
                            if (current >= 0) {
                                notifyItemChanged(current);
                            }
                        }
                    }, 1000);
                } else {
                    image.setImageDrawable(ContextCompat.getDrawable(holder.getContext(),
                            com.pellalix.eju.R.mipmap.ic_chat_activity));
                }
                // Only the image and the goods card get the holder as their click listener here;
                // text messages set none.
                image.setOnClickListener(holder);
            } else if (EMMessage.Type.CUSTOM == type && body instanceof EMCustomMessageBody) {
                //自定义商品消息
                image.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                goodsDetail.setVisibility(View.VISIBLE);
                ImageView mainImage = (ImageView) holder.findView(com.pellalix.eju.R.id.mainImage);
                TextView name = (TextView) holder.findView(com.pellalix.eju.R.id.name);
                TextView price = (TextView) holder.findView(com.pellalix.eju.R.id.price);
                Map<String, String> params = ((EMCustomMessageBody) body).getParams();
                ((RequestBuilder) Glide.with(holder.getContext())
                        .load("https://shop.example" + params.get("MainImage"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mainImage);
                name.setText(params.get("Name"));
                price.setText(holder.getContext().getString(com.pellalix.eju.R.string.price_ten_thousand_1s,
                                params.get("Price")));
                goodsDetail.setOnClickListener(holder);
            } else {
                goodsDetail.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            }
        }
    }

    public void addHistoryMessages(@NonNull final List<EMMessage> historyMessages) {
        // Older messages go in front in the given order and no notify call is made, so the caller
        // has to refresh; the position of every existing row grows by the list's size.
        getData().addAll(0, historyMessages);
    }

    @Override
    public int getItemViewType(final int position) {
        // Sent messages get type 0 and all other messages type 1, matching the two layouts in
        // getLayoutId.
        return getItem(position).direct() == EMMessage.Direct.SEND ? 0 : 1;
    }

    /**
     * Captures a position when created and passes it to runAt when the task runs, so a delayed
     * task carries the row it was scheduled for.
     */
    public static abstract class IndexedRunnable implements Runnable {

        public final int position;

        public IndexedRunnable(final int position) {
            this.position = position;
        }

        @Override
        public void run() {
            runAt(position);
        }

        public abstract void runAt(final int position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so an item's id changes whenever history is prepended.
        return position;
    }
}
