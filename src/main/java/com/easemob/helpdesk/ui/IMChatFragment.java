/*
 * Customizes the chat screen for one conversation. It logs in on demand, fills the title bar from
 * the fragment arguments, tags outgoing messages with sender and peer profile data, and turns
 * picker results into image, video, file and location messages. setUpView either builds the view
 * at once or first logs in with the stored user; in that case the title-bar setup (and the base
 * setUpView it wraps) runs later, posted through the fragment's handler from the login callback.
 * Extend-menu item ids 1 to 5 start pickers that use the same number as their request code, and
 * onActivityResult branches on those codes. The nickname fields read in initTitleBar are copied
 * into message attributes in onSetMessageAttributes.
 */
package com.easemob.helpdesk.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.EasyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.luck.picture.lib.tools.PictureFileUtils;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StorageUtils;
import app.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class IMChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Peer avatar value taken from the "ToNickImage" argument in initTitleBar; stays null until
     * then, or if the argument is absent.
     */
    @Nullable
    public String toNickImage;
    /**
     * Peer display name from the "ToNickName" argument. It is used as the title and attached to
     * outgoing messages.
     */
    @Nullable
    public String toNickName;

    @Override
    public void setUpView() {
        // Registers this fragment as its own helper so the overrides below receive avatar, bubble,
        // menu and attribute callbacks.
        setChatFragmentHelper(this);
        //登录成功后初始化会话列表
        if (!EMClient.getInstance().isLoggedInBefore()) {
            // Credentials come from the locally stored user. The chat login reuses the app account
            // id and password.
            UserInfo user = UserHelper.getInstance().getUser();
            EMClient.getInstance().login(user.getUserIdStr(), user.getPassword(), new EMCallback() {
                @Override
                public void onComplete(@Nullable ErrorException errorException, @NonNull String msg) {
                    // Groups and conversations are loaded only on a successful login. A failed
                    // login skips them but still proceeds to build the title bar.
                    if (errorException == null) {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                    // The title bar is not built inside the callback. Instead it is posted to the
                    // fragment's handler through the static helpers at the end of the class.
                    getHandler(IMChatFragment.this).post(() -> initAfterLogin(IMChatFragment.this));
                }
            });
        } else {
            // Already logged in, so the view can be built immediately without waiting for a
            // callback.
            initTitleBar();
        }
    }

    /**
     * Performs the deferred part of setUpView. It must run before the fields below are used,
     * because super.setUpView prepares the title bar that this method then configures.
     */
    public final void initTitleBar() {
        // The base setup is called here, not in setUpView, so on a fresh login the base view is
        // built only after the login callback.
        super.setUpView();
        toNickImage = fragmentArgs.getString("ToNickImage");
        toNickName = fragmentArgs.getString("ToNickName");
        titleBar.setTitle(toNickName);
        titleBar.setLeftImageResource(com.pellalix.eju.R.mipmap.ic_imchat_fragment_2);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this is the only activity left, the home tab screen is started first so that
                // closing the chat does not leave the app with nothing on screen.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), TabHomeActivity.class);
                    startActivity(intent);
                }
                // Finishes the hosting activity in both cases, whether or not the home screen was
                // started.
                getActivity().finish();
            }
        });
        // The right button triggers onEnterToChatDetails below.
        titleBar.setRightImageResource(com.pellalix.eju.R.mipmap.ic_imchat_fragment);
    }

    /**
     * The title bar's right button opens the car chat with the same peer; it shows the car card
     * when the caller sent a "CarInfo".
     */
    @Override
    public void onEnterToChatDetails() {
        Intent intent = new Intent(getActivity(), com.pellalix.eju.im.ChatActivity.class);
        // Forwards every argument this fragment received, so the target screen sees the same
        // nickname, avatar and any other extras.
        intent.putExtras(fragmentArgs);
        intent.putExtra("ChatId", toChatUsername);
        // chatType counts from 1 (single, group, room); ChatType is the EMMessage.ChatType ordinal.
        intent.putExtra("ChatType", chatType - 1);
        ActivityUtils.startActivity(thisFragment(), intent);
    }

    /**
     * Avatar taps are ignored; the method body is empty.
     */
    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Only location bubbles are handled here. They open a map screen at the message's stored
        // coordinates.
        if (message.getType() == EMMessage.Type.LOCATION) {
            EMLocationMessageBody messageBody = (EMLocationMessageBody) message.getBody();
            Intent intent = new Intent(getActivity(), LocationShowActivity.class);
            intent.putExtra("type", true);
            intent.putExtra("data", new LatLng(messageBody.getLatitude(), messageBody.getLongitude()));
            ActivityUtils.startActivity(thisFragment(), intent);
            // Returning true tells the caller the click was consumed. The false below leaves other
            // message types to the default handling.
            return true;
        }
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    /**
     * Returning null means no custom row types are added, so only the built-in chat rows are used.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Each outgoing message carries the sender's avatar URL and name plus the peer's nickname
        // and image. The receiving side can render them without a profile lookup.
        UserInfo user = UserHelper.getInstance().getUser();
        // The stored head value is appended to a fixed host prefix to form an absolute avatar URL.
        message.setAttribute("avatar", "https://app.example" + user.getHead());
        message.setAttribute("userNickname", user.getUserName());
        // These two values can be null if initTitleBar has not run or the arguments were missing.
        message.setAttribute("ToNickImage", toNickImage);
        message.setAttribute("ToNickName", toNickName);

    }

    @Override
    public void registerExtendMenuItem() {
        super.registerExtendMenuItem();
    }

    /**
     * handling picture, video, file and location results
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles its own request codes first; the branches below handle only codes
        // 1 to 5 from onExtendMenuItemClick.
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are the photo camera and the gallery, and code 3 is video recording. All
        // three return through the picture selector's result format.
        if (requestCode == 1 || requestCode == 2 || requestCode == 3) {  // 图片/视频
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtils.isEmpty(selectList)) {
                    // Only the first item is used; the pickers are configured for single
                    // selection.
                    LocalMedia localMedia = selectList.get(0);
                    boolean isVideo = PictureMimeType.isHasVideo(localMedia.getMimeType());
                    File file;
                    String path = null;
                    // Path priority is compressed file, then cropped file, then original. The
                    // result is the smallest prepared version that exists.
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    // From Android 10 on, the selector may return a content URI instead of a file
                    // path. The sending and thumbnail code below need a real file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 如果是Android 10 前面选择图片成功后可能只给了uri,所以做一次copy，然后在走原有的逻辑
                        if (!StringUtils.isEmpty(path) && path.startsWith("content://")) {
                            try {
                                // Copy target is named by the current time with an extension
                                // chosen by media type, e.g. 1700000000000.mp4 for a video, inside
                                // the app cache directory.
                                String cameraPath = new File(StorageUtils.getCacheDirectory(getContext()), System.currentTimeMillis() + (isVideo ? ".mp4" : ".jpg")).getAbsolutePath();
                                file = new File(cameraPath);
                                Uri uri = Uri.parse(path);
                                ParcelFileDescriptor parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "r");
                                PictureFileUtils.writeFileFromIS(new FileInputStream(parcelFileDescriptor.getFileDescriptor()), new FileOutputStream(file.getAbsolutePath()));
                                parcelFileDescriptor.close();
                                // From here on the cached copy replaces the URI, so thumbnailing
                                // and sending use the local file.
                                path = file.getAbsolutePath();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // If the copy fails, nothing is sent and no message is shown to
                                // the user.
                                return;
                            }

                        }
                    }
                    if (isVideo) {
                        try {
                            // 获取视频的缩略图
                            file = new File(StorageUtils.getCacheDirectory(getContext()), "video" + System.currentTimeMillis());
                            FileOutputStream fos = new FileOutputStream(file);

                            // MICRO_KIND asks for a small thumbnail. If extraction fails, the
                            // bitmap is null and the empty file is still passed on.
                            Bitmap thumBitmap = ThumbnailUtils.createVideoThumbnail(path,
                                    MediaStore.Video.Thumbnails.MICRO_KIND);
                            if (thumBitmap != null) {
                                thumBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            }
                            fos.close();
                            // Duration comes from the selector and is narrowed to int; the send
                            // call gets the video path, thumbnail path and that length.
                            sendVideoMessage(path, file.getAbsolutePath(), (int) localMedia.getDuration());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        sendImageMessage(path);
                    }
                }
            }
        } else if (requestCode == 4) {
            // Code 4 is the file picker. Its result is used whenever data is present; resultCode
            // is not checked here.
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    String filePath = null;
                    // For content URIs the file path is read from the media DATA column. For file
                    // URIs the path is taken directly; other schemes leave the path null.
                    if ("content".equalsIgnoreCase(selectedImage.getScheme())) {
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = null;
                        try {
                            cursor = getActivity().getContentResolver().query(selectedImage, projection, null, null, null);
                            // getColumnIndexOrThrow throws if the column is missing. The catch
                            // below absorbs that and leaves filePath null.
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            if (cursor.moveToFirst()) {
                                filePath = cursor.getString(column_index);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if ("file".equalsIgnoreCase(selectedImage.getScheme())) {
                        filePath = selectedImage.getPath();
                    }
                    // With no resolvable path, the method returns without any toast.
                    if (filePath == null) {
                        return;
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        Toast.makeText(getActivity(), R.string.File_does_not_exist, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, so for example a 12 MB
                    // file (12,582,912 bytes) is rejected with a toast.
                    if (file.length() > 10 * 1024 * 1024) {
                        Toast.makeText(getActivity(), R.string.The_file_is_not_greater_than_10_m, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendFileMessage(filePath);
                }
            }
        } else if (requestCode == 5) { // 位置
            // Code 5 is the location picker, which returns a LocationInfo under the "data" extra.
            if (resultCode == Activity.RESULT_OK && data != null) {
                LocationInfo locationInfo = data.getParcelableExtra("data");
                if (locationInfo != null) {
                    String address = locationInfo.getLocation();
                    double latitude = locationInfo.getLatitude();
                    double longitude = locationInfo.getLongitude();
                    // A location is sent only with a non-empty address; coordinates alone trigger
                    // the "unable to get location" toast instead.
                    if (address != null && !address.equals("")) {
                        sendLocationMessage(latitude, longitude, address);
                    } else {
                        Toast.makeText(getActivity(), R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onExtendMenuItemClick(int itemId, View view) {
        // Each item id doubles as the request code passed to forResult or startActivityForResult,
        // which is how onActivityResult tells the results apart.
        switch (itemId) {
            case 1: // 拍照
                // Item 1 opens the selector's own camera for a single photo, with compression
                // enabled and no cropping.
                PictureSelector.create(thisFragment())
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(true)// 是否使用自定义相机
                        .isPageStrategy(true)// 是否开启分页策略
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                        .selectionMode(1)// 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .compressQuality(80)// 图片压缩后输出质量
                        .synOrAsy(true)//同步true或异步false 压缩
                        .queryMaxFileSize(10)// 只查多少M的图片
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .isOpenClickSound(false)// 是否开启点击声音
                        .selectionData(null)// 是否传入已选图片
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .forResult(1); //结果回调onActivityResult code
                break;
            case 2:
                // Item 2 opens the gallery for one image. The camera button is hidden and the
                // custom camera is disabled.
                PictureSelector.create(thisFragment())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isPageStrategy(true)// 是否开启分页策略
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                        .selectionMode(1)// 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .compressQuality(80)// 图片压缩后输出质量
                        .synOrAsy(true)//同步true或异步false 压缩
                        .queryMaxFileSize(10)// 只查多少M的图片
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .isOpenClickSound(false)// 是否开启点击声音
                        .selectionData(null)// 是否传入已选图片
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .forResult(2); //结果回调onActivityResult code
                break;
            case 3:
                // Item 3 records a single video of 5 to 30 seconds with the custom camera. Its
                // result also goes through the code 3 branch.
                PictureSelector.create(thisFragment())
                        .openCamera(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.getInstance())
                        .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(true)// 是否使用自定义相机
                        .isPageStrategy(true)// 是否开启分页策略
                        .isWithVideoImage(false)// 视频和图片是否可以同选
                        .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1)// 视频最大选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                        .selectionMode(1)// 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .compressQuality(80)// 图片压缩后输出质量
                        .synOrAsy(true)//同步true或异步false 压缩
                        .queryMaxFileSize(10)// 只查多少M的图片
                        .withAspectRatio(3, 2)// 裁剪比例
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .isOpenClickSound(false)// 是否开启点击声音
                        .selectionData(null)// 是否传入已选图片
                        .isDragFrame(false)// 是否可拖动裁剪框
                        .videoMinSecond(5)// 视频最短秒数
                        .videoMaxSecond(30)// 视频最长秒数
                        .recordVideoSecond(30)//视频秒数录制
                        .videoQuality(1)// 视频录制质量 0 or 1
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .cutOutQuality(90)// 裁剪输出质量
                        .rotateEnabled(true) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .forResult(3); //结果回调onActivityResult code
                break;
            case 4:
                Intent picIntent;
                // API 19 is where ACTION_PICK on the external image store is used. Below that, the
                // generic openable-content chooser for any type is used.
                if (Build.VERSION.SDK_INT < 19) {
                    picIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    picIntent.setType("*/*");
                    picIntent.addCategory(Intent.CATEGORY_OPENABLE);
                } else {
                    picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                // The file result is read back in the requestCode == 4 branch, which only accepts
                // content and file URIs.
                ActivityUtils.startActivityForResult(thisFragment(), picIntent, 4);
                break;
            case 5:
                // Location choice is delegated to LocationActivity, whose result is read in the
                // requestCode == 5 branch.
                ActivityUtils.startActivityForResult(thisFragment(), LocationActivity.class, 5);
                break;
        }
    }

    /**
     * Static access to the fragment's handler, used from the anonymous login callback in
     * setUpView.
     */
    public static MessageHandler getHandler(IMChatFragment fragment) {
        return fragment.mHandler;
    }

    /**
     * Static entry point posted from the login callback. It finishes view setup by calling
     * initTitleBar on the given fragment.
     */
    public static void initAfterLogin(IMChatFragment fragment) {
        fragment.initTitleBar();
    }
}
