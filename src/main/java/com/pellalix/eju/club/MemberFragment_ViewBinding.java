/*
 * Butter Knife binding for MemberFragment. The constructor looks up the refresh layout and the
 * swipe list in the inflated view and writes them into the fragment's fields, failing if either id
 * is missing or has the wrong type. unbind clears those fields and the target reference, and a
 * second call throws IllegalStateException.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MemberFragment_ViewBinding implements Unbinder {
    public MemberFragment target;

    @UiThread
    public MemberFragment_ViewBinding(MemberFragment target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.id_daily_fragment, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", SwipeRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any repeated call hits the check
        // above.
        this.target = null;

        target.refresh_layout = null;
        target.list_view = null;
    }
}
