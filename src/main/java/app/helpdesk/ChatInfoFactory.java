package app.helpdesk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.observer.UserHelper;

import app.util.CollectionUtils;
import app.util.NumberUtils;

/**
 * The info cards the service chat carries: who the visitor is, the order or the goods the visitor
 * asks about.
 */
public final class ChatInfoFactory {

    /**
     * The logged-in user, as the agent sees the visitor.
     */
    @NonNull
    public static VisitorInfo createVisitorInfo() {
        UserInfo user = UserHelper.getInstance().getUser();
        return new VisitorInfo().nickName(user.getUserName()).name(user.getNick()).phone(user.phone);
    }

    /**
     * The order number with its first item's title and picture and the paid amount.
     */
    @NonNull
    public static OrderInfo createOrderInfo(@NonNull Context context, @NonNull OrderEntity order) {
        OrderInfo info = new OrderInfo().title("订单号：" + order.orderId)
                .price(context.getString(R.string.common_money_format, NumberUtils.formatDecimal(order.amount)));
        if (!CollectionUtils.isEmpty(order.goods)) {
            CartEntity item = order.goods.get(0);
            info.orderTitle(item.title).desc(item.stockAttributes).imageUrl("https://api.shop.example" + item.cover);
        }
        return info;
    }

    /**
     * The goods the visitor is looking at: title, price and cover.
     */
    @NonNull
    public static VisitorTrack createVisitorTrack(@NonNull Context context, @NonNull GoodsDetails goods) {
        return new VisitorTrack().title(goods.title)
                .price(context.getString(R.string.common_money_format, goods.getPrice()))
                .imageUrl("https://api.shop.example" + goods.cover);
    }
}
