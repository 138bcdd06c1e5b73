// Stand-in for the Easemob helpdesk (kefu) SDK's VisitorTrack: card fields set fluently, kept for the chat.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

public class VisitorTrack extends Content {
    public static final Creator<VisitorTrack> CREATOR = new Creator<VisitorTrack>() {
        @Override
        public VisitorTrack createFromParcel(Parcel source) {
            return read(new VisitorTrack(), source);
        }

        @Override
        public VisitorTrack[] newArray(int size) {
            return new VisitorTrack[size];
        }
    };

    @Override
    public String getName() {
        return "track";
    }

    public VisitorTrack title(String value) {
        return put("title", value);
    }

    public VisitorTrack price(String value) {
        return put("price", value);
    }

    public VisitorTrack desc(String value) {
        return put("desc", value);
    }

    public VisitorTrack imageUrl(String value) {
        return put("imageUrl", value);
    }

    public VisitorTrack itemUrl(String value) {
        return put("itemUrl", value);
    }
}
