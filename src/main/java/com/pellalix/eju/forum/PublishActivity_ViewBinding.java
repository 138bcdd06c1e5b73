/*
 * Connects PublishActivity to its layout. The title, content, length counter and photo grid are
 * found by id and stored on the activity, and the publish button forwards clicks to onClick
 * through a debouncing listener. unbind nulls those fields and the button listener before running
 * the base binding's unbind; calling it a second time throws IllegalStateException.
 */
package com.pellalix.eju.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class PublishActivity_ViewBinding extends BaseActivity_ViewBinding {

    public PublishActivity target;

    public View btn_publishView;

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View view) {
        super(target, view);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, android.R.id.title, "field 'title'", EditText.class);
        target.content = Utils.findRequiredViewAsType(view, android.R.id.input, "field 'content'", EditText.class);
        target.tv_length = Utils.findRequiredViewAsType(view, R.id.tv_length, "field 'tv_length'", TextView.class);
        target.grid = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'grid'", RecyclerView.class);

        // Only the button's listener is needed; btn_publishView keeps the view so unbind can
        // detach it.
        View view2 = Utils.findRequiredView(view, R.id.publish, "method 'onClick'");

        btn_publishView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {

        PublishActivity target = this.target;

        // A null target means the bindings were already cleared.
        if(target != null) {

            this.target = null;

            target.title = null;
            target.content = null;
            target.tv_length = null;
            target.grid = null;
            btn_publishView.setOnClickListener(null);
            btn_publishView = null;

            super.unbind();

        } else throw new IllegalStateException("Bindings already cleared.");
    }
}
