/*
 * Loads the data for the user's own page and hands each result to the DetailCallback view. Each
 * loader except one starts an asynchronous request through a repository created in onCreate, so
 * onCreate must run before any load call. The conversation loader instead reads the chat client's
 * conversations directly. Results are reshaped where the view needs it: order counts become an int
 * array, vehicles narrow to the default one, and the conversation and comment lists also feed the
 * tab badge counts.
 */
package com.pellalix.eju.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMConversation;
import com.pellalix.eju.bean.TabMessage;
import com.pellalix.eju.contract.MineContract$Presenter;
import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.OrderCount;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.DetailCallback;
import app.network.api.CommentApi;
import app.network.api.CommentRequest;
import app.network.api.GoodsRequest;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.List;
import java.util.Map;

/**
 * 我的：计数、活动、空间、订单、爱车、店铺和消息。Each result goes to the view as (error, data); a
 * result that arrives after the view is gone is dropped.
 */
public class MinePresenterImpl extends BasePresenter<DetailCallback> implements MineContract$Presenter {
    /**
     * All four repositories are null until onCreate assigns them.
     */
    public UserApi userRepository;
    public ShopApi shopRepository;
    public ShopService orderRepository;
    public CommentApi commentRepository;

    public MinePresenterImpl(@Nullable DetailCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // GoodsRequest backs orderRepository, which only loadOrderCounts uses.
        userRepository = new UserRequest();
        shopRepository = new ShopRequest();
        orderRepository = new GoodsRequest();
        commentRepository = new CommentRequest();
    }

    /**
     * 粉丝、关注、获赞、积分、足迹、收藏和购物车计数
     */
    @Override
    public void loadAbout() {
        // The user id comes from the user held by UserHelper, so a user must be present when this
        // is called.
        userRepository.getAboutInfo(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<AboutEntity>() {
            @Override
            public void onResponse(@Nullable AboutEntity result) {
                DetailCallback view = getView();
                if (view != null) view.onAbout(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailCallback view = getView();
                if (view != null) view.onAbout(e, null);
            }
        });
    }

    /**
     * 话题、日常和俱乐部
     */
    @Override
    public void loadUserSpace() {
        userRepository.getUserSpace(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<UserSpaceEntity>() {
            @Override
            public void onResponse(@Nullable UserSpaceEntity result) {
                DetailCallback view = getView();
                if (view != null) view.onUserSpace(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailCallback view = getView();
                if (view != null) view.onUserSpace(e, null);
            }
        });
    }

    /**
     * 我的店铺（认证状态）
     */
    @Override
    public void loadMyShop() {
        shopRepository.getMyShop(new BaseObserver<ShopEntity>() {
            @Override
            public void onResponse(@Nullable ShopEntity result) {
                DetailCallback view = getView();
                if (view != null) view.onShop(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailCallback view = getView();
                if (view != null) view.onShop(e, null);
            }
        });
    }

    /**
     * 会话列表
     */
    @Override
    public void loadConversations(int userId) {
        DetailCallback view = getView();
        // The conversations are returned by the chat client without a request, so the view gets
        // them before the badge update below runs.
        if (view != null) view.onConversations(null, ChatClient.getInstance().chatManager().getAllConversations());
        updateTabMessage(userId, TabMessage.CONVERSATIONS);
    }

    /**
     * 评论列表
     */
    @Override
    public void loadComments(int userId) {
        // Uses the userId argument rather than UserHelper's user, as loadShareUrl and
        // updateTabMessage also do.
        commentRepository.getHotComments(userId, new BaseObserver<List<CommentDetails>>() {
            @Override
            public void onResponse(@Nullable List<CommentDetails> result) {
                DetailCallback view = getView();
                if (view != null) {
                    view.onComments(null, result);
                    // The same list drives the comment badge, and a null result shows 0; for
                    // example, 7 hot comments give a badge of 7.
                    view.onTabMessage(TabMessage.COMMENT, result == null ? 0 : result.size());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailCallback view = getView();
                if (view != null) view.onComments(e, null);
            }
        });
    }

    /**
     * 消息角标：会话按未读数，评论按条数
     */
    @Override
    public void updateTabMessage(int userId, @NonNull TabMessage message) {
        // Conversation badges are counted locally by unread messages; any other tab fetches the
        // hot comments and counts them.
        if (message == TabMessage.CONVERSATIONS) {
            int count = 0;
            Map<String, EMConversation> conversations = ChatClient.getInstance().chatManager().getAllConversations();
            for (EMConversation conversation : conversations.values()) {
                // Sums unread messages across all conversations: three conversations with 2, 0 and
                // 5 unread give a badge of 7.
                count += conversation.getUnreadMsgCount();
            }
            DetailCallback view = getView();
            if (view != null) view.onTabMessage(message, count);
        } else {
            commentRepository.getHotComments(userId, new BaseObserver<List<CommentDetails>>() {
                @Override
                public void onResponse(@Nullable List<CommentDetails> result) {
                    DetailCallback view = getView();
                    // The captured message sends the count back to the tab that asked for it.
                    if (view != null) view.onTabMessage(message, result == null ? 0 : result.size());
                }
            });
        }
    }

    /**
     * 订单计数：待付款、待收货、已完成
     */
    @Override
    public void loadOrderCounts() {
        orderRepository.getOrderCounts(new BaseObserver<OrderCount>() {
            @Override
            public void onResponse(@Nullable OrderCount result) {
                DetailCallback view = getView();
                // Flattens the three counts into the fixed order the view reads by position, {pay,
                // receive, done}; 1 to pay, 2 to receive and 5 done give {1, 2, 5}.
                if (view != null) view.onOrderCounts(null, result == null ? null : new int[]{result.pay, result.receive, result.done});
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailCallback view = getView();
                if (view != null) view.onOrderCounts(e, null);
            }
        });
    }

    /**
     * 分享：取邀请链接，which 是分享目标
     */
    @Override
    public void loadShareUrl(int userId, int which) {
        userRepository.getShareUrl(userId, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String result) {
                DetailCallback view = getView();
                // which is passed back unchanged so the view knows which share target the URL is
                // for.
                if (view != null) view.onShareUrl(null, which, result);
            }

            @Override
            public void onError(Throwable e) {
                DetailCallback view = getView();
                if (view != null) view.onShareUrl(e, which, null);
            }
        });
    }

    /**
     * 默认爱车
     */
    @Override
    public void loadDefaultVehicle() {
        // Fetches the whole vehicle list; the default vehicle is picked on the client below.
        userRepository.getVehicles(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<List<VehicleEntity>>() {
            @Override
            public void onResponse(@Nullable List<VehicleEntity> result) {
                // Takes the first vehicle flagged default; if none is flagged or the list is null,
                // the view gets a null vehicle with a null error.
                VehicleEntity vehicle = null;
                if (result != null) {
                    for (VehicleEntity entity : result) {
                        if (entity.isDefault) {
                            vehicle = entity;
                            break;
                        }
                    }
                }
                DetailCallback view = getView();
                if (view != null) view.onVehicle(null, vehicle);
            }

            @Override
            public void onError(Throwable e) {
                DetailCallback view = getView();
                if (view != null) view.onVehicle(e, null);
            }
        });
    }

    /**
     * 报名和发起的活动
     */
    @Override
    public void loadAboutPlay() {
        // Uses UserHelper's user id, like loadAbout.
        userRepository.getAboutPlay(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<AboutPlayEntity>() {
            @Override
            public void onResponse(@Nullable AboutPlayEntity result) {
                DetailCallback view = getView();
                if (view != null) view.onAboutPlay(null, result);
            }

            @Override
            public void onError(Throwable e) {
                DetailCallback view = getView();
                if (view != null) view.onAboutPlay(e, null);
            }
        });
    }
}
