/*
 * Butter Knife binding that looks up the required RecyclerView for HelpCenterActivity and clears
 * it again on unbind.
 */
package com.pellalix.eju.system;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class HelpCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    public HelpCenterActivity target;

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView;
        // the quoted text names the field in that error.
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        // Unbinding may happen only once; a second call throws because target was cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_view = null;

        super.unbind();
    }
}
