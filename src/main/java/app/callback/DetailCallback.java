/*
 * Receives the separate results that a details screen loads: share URLs, about and play info,
 * shop, user space, vehicle, String-keyed chat conversations, order counts and comments. Each is
 * delivered in its own call with a nullable error.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMConversation;
import com.pellalix.eju.bean.TabMessage;
import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VehicleEntity;

import java.util.List;
import java.util.Map;

import app.base.RequestCallback;

public interface DetailCallback extends RequestCallback {
    /**
     * This is the only method with no error argument. The message is never null and arrives with
     * an int count.
     */
    void onTabMessage(@NonNull TabMessage message,int count);
    void onShareUrl(@Nullable Throwable e,int which,@Nullable String url);
    void onAbout(@Nullable Throwable e,@Nullable AboutEntity about);

    void onAboutPlay(@Nullable Throwable e, @Nullable AboutPlayEntity aboutPlay);

    void onShop(@Nullable Throwable e,@Nullable ShopEntity shop);

    void onUserSpace(@Nullable Throwable e,@Nullable UserSpaceEntity space);
    void onVehicle(@Nullable Throwable e,@Nullable VehicleEntity vehicle);
    void onConversations(@Nullable Throwable e,@Nullable Map<String, EMConversation> map);
    /**
     * The whole array is nullable, not just its elements.
     */
    void onOrderCounts(@Nullable Throwable e,@Nullable int [] counts);
    void onComments(@Nullable Throwable e,@Nullable List<CommentDetails> comments);
}
