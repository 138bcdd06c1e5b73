// Stand-in for the Easemob helpdesk (kefu) SDK's OrderInfo: card fields set fluently, kept for the chat.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

public class OrderInfo extends Content {
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return read(new OrderInfo(), source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    @Override
    public String getName() {
        return "order";
    }

    public OrderInfo title(String value) {
        return put("title", value);
    }

    public OrderInfo orderTitle(String value) {
        return put("orderTitle", value);
    }

    public OrderInfo price(String value) {
        return put("price", value);
    }

    public OrderInfo desc(String value) {
        return put("desc", value);
    }

    public OrderInfo imageUrl(String value) {
        return put("imageUrl", value);
    }

    public OrderInfo itemUrl(String value) {
        return put("itemUrl", value);
    }
}
