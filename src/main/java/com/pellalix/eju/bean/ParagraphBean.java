/*
 * One block of a post body: a raw type code plus a text or picture value.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

/**
 * 描述 帖子（段落）内容
 */
public class ParagraphBean {
    public int type;
    public String value;

    public ParagraphBean(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        // Normalizes the raw code: 1 stays 1, and any other value, such as 5, becomes 0 (TEXT).
        return ParagraphType.valueOf(type).ordinal();
    }

    @NonNull
    public final String[] getValue() {
        // Only picture blocks are split on commas; text, or a null value, comes back as a
        // one-element array.
        if (ParagraphType.valueOf(type) == ParagraphType.PICTURE && value != null && value.contains(",")) {
            return value.split(",");
        }
        return new String[]{value};
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
