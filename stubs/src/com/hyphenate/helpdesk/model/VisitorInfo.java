// Stand-in for the Easemob helpdesk (kefu) SDK's VisitorInfo: card fields set fluently, kept for the chat.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

public class VisitorInfo extends Content {
    public static final Creator<VisitorInfo> CREATOR = new Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel source) {
            return read(new VisitorInfo(), source);
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };

    @Override
    public String getName() {
        return "visitor";
    }

    public VisitorInfo nickName(String value) {
        return put("nickName", value);
    }

    public VisitorInfo name(String value) {
        return put("name", value);
    }

    public VisitorInfo phone(String value) {
        return put("phone", value);
    }

    public VisitorInfo email(String value) {
        return put("email", value);
    }

    public VisitorInfo qq(String value) {
        return put("qq", value);
    }

    public VisitorInfo companyName(String value) {
        return put("companyName", value);
    }

    public VisitorInfo description(String value) {
        return put("description", value);
    }
}
