/*
 * Binds the optional map view and map control into a BaseMapActivity on creation and clears them
 * on unbind, chaining to the base binding both times. Optional lookups let either view be absent
 * from a layout, which is why the target's fields are nullable. Calling unbind a second time
 * throws.
 */
package com.pellalix.eju.map;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.MapControlView;

public class BaseMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BaseMapActivity target;

    @UiThread
    public BaseMapActivity_ViewBinding(BaseMapActivity target, View source) {
        super(target, source);
        this.target = target;

        target.map_view = Utils.findOptionalViewAsType(source, R.id.map_view,
                "field 'map_view'", MapView.class);
        target.map_control = Utils.findOptionalViewAsType(source, R.id.map_control,
                "field 'map_control'", MapControlView.class);
    }

    @Override
    public void unbind() {
        BaseMapActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.map_view = null;
        target.map_control = null;
        super.unbind();
    }
}
