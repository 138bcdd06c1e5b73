package app.callback;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMConversation;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.SummaryDetails;

import java.util.Map;

import app.base.RequestCallback;

/**
 * Summary, own shop and String-keyed chat conversations arrive separately, each with a
 * nullable error.
 */
public interface SummaryCallback extends RequestCallback {
    void onSummary(@Nullable Throwable e, @Nullable SummaryDetails details);
    void onConversations(@Nullable Throwable e,@Nullable Map<String, EMConversation> map);
    void onMyShop(@Nullable Throwable e, @Nullable ShopEntity shop);
}
