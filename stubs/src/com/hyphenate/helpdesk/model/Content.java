// Stand-in for the Easemob helpdesk (kefu) SDK: base of the info cards (order, visitor track, visitor info).
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Content implements Parcelable {
    final Map<String, String> values = new LinkedHashMap<>();

    /** The attribute key a Message carries this card under. */
    public abstract String getName();

    @SuppressWarnings("unchecked")
    <T extends Content> T put(String key, String value) {
        values.put(key, value);
        return (T) this;
    }

    static <T extends Content> T read(T content, Parcel source) {
        source.readMap(content.values, String.class.getClassLoader());
        return content;
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(values);
    }
}
