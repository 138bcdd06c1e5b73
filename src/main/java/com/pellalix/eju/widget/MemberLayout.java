/*
 * Draws a row of round member avatars, optionally followed by a sign-up count. setMembers clears
 * the view and adds up to limit avatars loaded through GlideEngine, each shifted right from the
 * previous one by a fixed step. It then places the count label just after the last avatar.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.picture.GlideEngine;

import java.util.List;

public class MemberLayout extends RelativeLayout {
    public MemberLayout(Context context) {
        this(context, null);
    }

    /**
     * Avatar i gets a left margin of i * offset. For example, with limit 3 and 5 users, three
     * avatars sit at margins 0, offset and 2*offset, so left ends at 2*offset. A null or empty
     * list leaves the view empty. When member is false, the label is left out.
     */
    public final void setMembers(@Nullable List<UserInfo> list, @IntRange(from = 1) int limit, boolean member) {
        removeAllViews();
        final int size = getResources().getDimensionPixelSize(R.dimen.dp_22);
        final int offset = getContext().getResources().getDimensionPixelSize(R.dimen.dp_13);
        int i = 0;
        // left margin of the last avatar added
        int left = 0;
        // A null list counts as zero members.
        final int len = list != null ? list.size() : 0;
        if (len > 0) {
            for (int end = Math.min(len, limit); i < end; i++) {
                UserInfo member1 = list.get(i);
                RCImageView iv = new RCImageView(getContext());
                iv.setOval(true);
                iv.setRounded(true);
                LayoutParams params = new LayoutParams(size, size);
                left = i * offset;
                params.setMargins(left, 0, 0, 0);
                addView(iv, params);
                GlideEngine.getInstance().loadImage(getContext(), member1.getHead(), iv, com.pellalix.eju.R.mipmap.ic_details_activity_4);
            }
        }
        if (len > 0 && member) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setIncludeFontPadding(false);
            tv.setMaxLines(1);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGray3));

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
            // The label begins where the last avatar ends, at left + size, with offset as its
            // right margin.
            params.setMargins(left + size, 0, offset, 0);
            addView(tv, params);
            // The count is the full list size, not the number of avatars drawn, and any size over
            // 99 shows "+99". With 150 users and limit 3, three avatars appear and the label reads
            // "+99".
            tv.setText(String.format("%s人已报名", len > 99 ? "+99" : String.valueOf(len)));
        }
    }

    public MemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Gravity only centres children vertically; horizontal placement comes from each child's
        // left margin.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
