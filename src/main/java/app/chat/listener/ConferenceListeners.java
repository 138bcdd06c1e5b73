package app.chat.listener;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.chat.EMConferenceAttribute;
import com.hyphenate.chat.EMLiveConfig;

/**
 * 会议监听接口方法的默认空实现
 */
public final class ConferenceListeners {
    /**
     * 已发送第一帧数据的回调。
     * @param streamId		流Id
     * @param type			帧类型
     */
    public static void $default$onFirstFrameSent(EMConferenceListener listener, String streamId, EMConferenceListener.StreamFrameType type) {}

    /**
     * 已收到第一帧数据的回调。
     * @param streamId		流Id
     * @param type			帧类型
     */
    public static void $default$onFirstFrameRecived(EMConferenceListener listener, String streamId, EMConferenceListener.StreamFrameType type) {}

    /**
     * 推送流失败的回调。
     * @param error			错误码
     * @param errorMsg		描述信息
     */
    public static void $default$onPubStreamFailed(EMConferenceListener listener, int error, String errorMsg) {}

    /**
     * 更新流状态的回调。
     * @param streamId		流Id
     * @param state			流的状态 {@link EMConferenceListener.StreamState}
     */
    public static void $default$onStreamStateUpdated(EMConferenceListener listener, String streamId, EMConferenceListener.StreamState state) {}

    /**
     * 推送桌面共享流失败的回调。
     * @param error			错误码
     * @param errorMsg		描述信息
     */
    public static void $default$onPubDesktopStreamFailed(EMConferenceListener listener, int error, String errorMsg) {}

    /**
     * 更新流失败的回调。
     * @param error			错误码
     * @param errorMsg		描述信息
     */
    public static void $default$onUpdateStreamFailed(EMConferenceListener listener, int error, String errorMsg) {}

    /**
     * 申请上麦的回调。
     */
    public static void $default$onReqSpeaker(EMConferenceListener listener, String memberId, String name, String reason) {}

    /**
     * 添加管理员的回调。
     */
    public static void $default$onAdminAdded(EMConferenceListener listener, String memberName) {}

    /**
     * 移除管理员的回调。
     */
    public static void $default$onAdminRemoved(EMConferenceListener listener, String memberName) {}

    /**
     * 禁音的回调。
     */
    public static void $default$onMute(EMConferenceListener listener, String name, String attribute) {}

    /**
     * 解除禁音的回调。
     */
    public static void $default$onUnMute(EMConferenceListener listener, String name, String attribute) {}

    /**
     * 申请成为管理员的回调。
     */
    public static void $default$onReqAdmin(EMConferenceListener listener, String memberId, String name, String reason) {}

    /**
     * 管理员申请被拒绝的回调。
     */
    public static void $default$onApplyAdminRefused(EMConferenceListener listener, String memberId, String reason) {}

    /**
     * 上麦申请被拒绝的回调。
     */
    public static void $default$onApplySpeakerRefused(EMConferenceListener listener, String memberId, String reason) {}

    /**
     * 全体禁音的回调。
     * @param enable        是否开启
     */
    public static void $default$onMuteAll(EMConferenceListener listener, boolean enable) {}

    /**
     * 本地stream id 生成的回调。
     * @param conferenceId  会议Id
     * @param localStreamId	本地流Id
     */
    public static void $default$onGetLocalStreamId(EMConferenceListener listener, String conferenceId, String localStreamId) {}

    /**
     * liveconfig 回调
     * @param liveConfig	直播配置
     */
    public static void $default$onGetLivecfg(EMConferenceListener listener, EMLiveConfig liveConfig) {}

    /**
     * 会议属性变更回调
     * @param emConferenceAttribute  属性集合
     */
    public static void $default$onAttributesUpdated(EMConferenceListener listener, EMConferenceAttribute[] emConferenceAttribute) {}
}
