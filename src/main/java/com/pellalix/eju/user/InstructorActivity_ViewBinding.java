/*
 * Wires InstructorActivity's layout to its fields and click handler, and undoes that wiring on
 * unbind. The constructor looks up each required view, fails if one is missing, and stores it into
 * the activity. It routes clicks on the two picture views, the two delete buttons and the submit
 * button to target.onClick. The clickable views are also kept here, so unbind can detach their
 * listeners after the activity's fields have been cleared.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class InstructorActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Cleared on unbind; a null value marks the binding as already released.
     */
    public InstructorActivity target;
    /**
     * Kept apart from the activity's fields because unbind nulls those fields before it removes
     * the listeners.
     */
    public View instructorPictureView;
    public View instructorDeleteView;
    public View certificatePictureView;
    public View certificateDeleteView;
    public View submitView;

    @UiThread public InstructorActivity_ViewBinding(InstructorActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, and the
        // description string is what appears in that error.
        target.edit_instructor = Utils.findRequiredViewAsType(view, R.id.edit_instructor, "field 'edit_instructor'", EditText.class);
        target.edit_instructor_phone = Utils.findRequiredViewAsType(view, R.id.edit_instructor_phone, "field 'edit_instructor_phone'", EditText.class);
        target.edit_desc = Utils.findRequiredViewAsType(view, R.id.edit_desc, "field 'edit_desc'", EditText.class);
        target.tv_length = Utils.findRequiredViewAsType(view, R.id.tv_length, "field 'tv_length'", TextView.class);
        View picture_instructor = Utils.findRequiredView(view, R.id.picture_instructor, "field 'picture_instructor' and method 'onClick'");
        target.picture_instructor = Utils.castView(picture_instructor, R.id.picture_instructor, "field 'picture_instructor'", ImageView.class);
        instructorPictureView = picture_instructor;
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double
        // tap does not open the picker or submit twice.
        picture_instructor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View btn_instructor_delete = Utils.findRequiredView(view, R.id.btn_instructor_delete, "field 'btn_instructor_delete' and method 'onClick'");
        target.btn_instructor_delete = btn_instructor_delete;
        instructorDeleteView = btn_instructor_delete;
        btn_instructor_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tips_instructor = Utils.findRequiredView(view, R.id.tips_instructor, "field 'tips_instructor'");
        View picture_certificate = Utils.findRequiredView(view, R.id.picture_certificate, "field 'picture_certificate' and method 'onClick'");
        target.picture_certificate = Utils.castView(picture_certificate, R.id.picture_certificate, "field 'picture_certificate'", ImageView.class);
        certificatePictureView = picture_certificate;
        picture_certificate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View btn_certificate_delete = Utils.findRequiredView(view, R.id.btn_certificate_delete, "field 'btn_certificate_delete' and method 'onClick'");
        target.btn_certificate_delete = btn_certificate_delete;
        certificateDeleteView = btn_certificate_delete;
        btn_certificate_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tips_certificate = Utils.findRequiredView(view, R.id.tips_certificate, "field 'tips_certificate'");
        // The submit button has no field in the activity; it is looked up only to attach the click
        // handler.
        View btn_submit = Utils.findRequiredView(view, R.id.btn_submit, "method 'onClick'");
        submitView = btn_submit;
        btn_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps target in a local so the activity's fields can still be reset after this.target is
        // nulled.
        InstructorActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_instructor = null;
        target.edit_instructor_phone = null;
        target.edit_desc = null;
        target.tv_length = null;
        target.picture_instructor = null;
        target.btn_instructor_delete = null;
        target.tips_instructor = null;
        target.picture_certificate = null;
        target.btn_certificate_delete = null;
        target.tips_certificate = null;

        // Removing each listener drops the anonymous listener's reference to the activity held by
        // the view.
        instructorPictureView.setOnClickListener(null);
        instructorPictureView = null;
        instructorDeleteView.setOnClickListener(null);
        instructorDeleteView = null;
        certificatePictureView.setOnClickListener(null);
        certificatePictureView = null;
        certificateDeleteView.setOnClickListener(null);
        certificateDeleteView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding releases what it bound after this class has released its own views.
        super.unbind();
    }
}
