/*
 * Binds the edit screen's views to EditActivity's fields and sends clicks on the location text and
 * the submit button to EditActivity.onClick; unbind reverses all of it. The constructor runs on
 * the UI thread after the layout is inflated, and each lookup is required, so a missing id fails
 * at bind time rather than later. unbind may run only once.
 */
package com.pellalix.eju.club;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;
import com.pellalix.eju.BaseActivity_ViewBinding;

public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    public EditActivity target;
    public View locationView;
    public View submitView;

    @UiThread
    public EditActivity_ViewBinding(EditActivity target, View source) {
        super(target, source);
        this.target = target;

        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        // The location view is looked up once and used both as the tvLocation field and as a click
        // source, so its description names both uses for the lookup error.
        View tvLocationView = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(tvLocationView, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // Kept here so unbind can detach the listener even after the activity's field has been
        // cleared.
        locationView = tvLocationView;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a double tap does not open the location picker twice or submit twice.
        tvLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.editPhone1 = Utils.findRequiredViewAsType(source, R.id.edit_phone1, "field 'editPhone1'", EditText.class);
        target.editContact1 = Utils.findRequiredViewAsType(source, R.id.edit_contact1, "field 'editContact1'", EditText.class);
        target.editPhone2 = Utils.findRequiredViewAsType(source, R.id.edit_phone2, "field 'editPhone2'", EditText.class);
        target.editContact2 = Utils.findRequiredViewAsType(source, R.id.edit_contact2, "field 'editContact2'", EditText.class);
        target.grid_logo = Utils.findRequiredViewAsType(source, R.id.grid_logo, "field 'grid_logo'", RecyclerView.class);
        target.grid_pictures = Utils.findRequiredViewAsType(source, R.id.grid_pictures, "field 'grid_pictures'", RecyclerView.class);
        target.edit_autograph = Utils.findRequiredViewAsType(source, R.id.edit_autograph, "field 'edit_autograph'", EditText.class);
        target.edit_desc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'edit_desc'", EditText.class);
        target.edit_bylaws = Utils.findRequiredViewAsType(source, R.id.edit_bylaws, "field 'edit_bylaws'", EditText.class);
        // The submit button has no field on the activity, only the click method, so this binding
        // holds its only reference.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        final EditActivity target = this.target;
        // A second unbind throws instead of quietly repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editName = null;
        target.tvLocation = null;
        target.editPhone1 = null;
        target.editContact1 = null;
        target.editPhone2 = null;
        target.editContact2 = null;
        target.grid_logo = null;
        target.grid_pictures = null;
        target.edit_autograph = null;
        target.edit_desc = null;
        target.edit_bylaws = null;

        // The listeners are removed so the views no longer reach the activity through the
        // anonymous listener objects.
        locationView.setOnClickListener(null);
        locationView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding releases its own views last, after this class has cleared its fields.
        super.unbind();
    }
}
