/*
 * A bottom sheet that shares a webpage link to a WeChat chat or to WeChat Moments. initViews lists
 * the two platforms. A tap either goes to the listener with the platform's ordinal, or, when there
 * is no listener and webpageUrl is not empty, calls shareToWeChat with the stored title,
 * description, thumbnail and recycle flag and then dismisses. The setters fill those fields before
 * the tap. loadThumbnail fetches an image on a worker thread and stores it on the main thread
 * later. shareToWeChat checks that the app is installed and, for Moments, its API level, then
 * sends one webpage message.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.PlatformAdapter;
import com.pellalix.eju.bean.ThirdPlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ImageUtils;
import app.util.StringUtils;
import app.util.TaskExecutor;
import app.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShareDialog extends AlertDialog {

    @Nullable
    public String title;
    @Nullable
    public String webpageUrl;
    @Nullable
    public String description;
    @Nullable
    public Bitmap thumbnail = null;
    /**
     * Tells shareToWeChat whether it may recycle the thumbnail after encoding it. loadThumbnail
     * clears this flag; setThumbnail takes it from the caller.
     */
    public boolean recycleThumb = true;

    public PlatformAdapter platformAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        platformAdapter = new PlatformAdapter();
        recyclerView.setAdapter(platformAdapter);
        platformAdapter.setOnItemClickListener((adapter, holder, view) -> {
            ThirdPlatform platform = platformAdapter.getItem(holder.getAdapterPosition());
            // Only the two WeChat entries are handled; any other platform falls through with no
            // action.
            switch (platform) {
                case WE_CHAT:
                    if (listener != null) {
                        listener.onButtonClick(this, platform.ordinal());
                    } else if (!StringUtils.isEmpty(webpageUrl)) {
                        shareToWeChat(getContext(), title, description, webpageUrl, thumbnail, recycleThumb, SendMessageToWX.Req.WXSceneSession);
                        dismiss();
                    } else {
                        dismiss();
                    }
                    break;
                case WX_CIRCLE:
                    if (listener != null) {
                        listener.onButtonClick(this, platform.ordinal());
                    } else if (!StringUtils.isEmpty(webpageUrl)) {
                        shareToWeChat(getContext(), title, description, webpageUrl, thumbnail, recycleThumb, SendMessageToWX.Req.WXSceneTimeline);
                        dismiss();
                    } else {
                        dismiss();
                    }
                    break;
            }
        });
        findViewById(R.id.positive).setOnClickListener(v -> dismiss());

        // The adapter gets exactly the two WeChat platforms passed here.
        platformAdapter.setData(ThirdPlatform.values(ThirdPlatform.WE_CHAT, ThirdPlatform.WX_CIRCLE));
        platformAdapter.notifyDataSetChanged();
    }

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    public ShareDialog setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    public ShareDialog setWebpageUrl(@NonNull String url) {
        this.webpageUrl = url;
        return this;
    }

    public ShareDialog loadThumbnail(@Nullable String imageUrl) {
        // Glide's submit().get() blocks, so the load runs on the TaskExecutor rather than on the
        // caller's thread.
        TaskExecutor.getInstance().execute(() -> {
            try {
                // Requests a 180x180 center-cropped bitmap. sizeMultiplier 0.5 halves that target
                // to 90x90, and the result is cached on disk in all forms.
                final Bitmap bitmap = (Bitmap) Glide.with(getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .apply(((RequestOptions) new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(180, 180)
                                .centerCrop())
                                .sizeMultiplier(0.5F))
                        .submit()
                        .get();
                // The fields are written on the main thread, where the click handlers read them. A
                // share tapped before this runs uses the earlier thumbnail, or the bundled icon if
                // there is none.
                new Handler(Looper.getMainLooper()).post(() -> {
                    thumbnail = bitmap;
                    // The bitmap comes from Glide, so the flag is cleared and shareToWeChat leaves
                    // the bitmap alone.
                    recycleThumb = false;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return this;
    }

    public ShareDialog setThumbnail(@Nullable Bitmap bitmap, boolean recycle) {
        this.thumbnail = bitmap;
        recycleThumb = recycle;
        return this;
    }

    public static void shareToWeChat(@NonNull Context context, String title, String description,
                                     String url, @Nullable Bitmap thumbBmp,
                                     boolean recycleThumb, @IntRange(from = SendMessageToWX.Req.WXSceneSession,
            to = SendMessageToWX.Req.WXSceneTimeline) int wxScene) {
        final String WX_APP_ID = "YOUR_WX_APP_ID";
        final int WX_APP_SUPPORT_TIMELINE = 0x21020001;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, false);
        // If WeChat is not installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(R.string.share_dialog_show_2, Toast.LENGTH_SHORT);
            return;
        }
        // Moments sharing needs the installed app's reported API level to be at least
        // WX_APP_SUPPORT_TIMELINE; chat sharing skips this check.
        if (wxScene == SendMessageToWX.Req.WXSceneTimeline && api.getWXAppSupportAPI() < WX_APP_SUPPORT_TIMELINE) {
            ToastUtil.show(R.string.share_dialog_show, Toast.LENGTH_SHORT);
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = description;
        Bitmap thumb = thumbBmp;
        // Without a thumbnail, the bundled icon is decoded and always recycled afterwards, since
        // this method created it.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share_dialog);
            recycleThumb = true;
        }
        // The thumbnail is turned into bytes before any recycle, so recycling it below does not
        // affect the message.
        message.thumbData = ImageUtils.bmpToByteArray(thumb);
        if (recycleThumb && !thumb.isRecycled()) thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = wxScene;
        api.sendReq(req);
    }
}
