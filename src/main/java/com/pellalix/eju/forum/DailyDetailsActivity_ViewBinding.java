/*
 * Copies views from the inflated layout into the activity's fields and sends clicks on picture_1,
 * tv_likes, btn_delete and tv_comment to its single onClick. The constructor does every lookup.
 * unbind undoes them and may run only once per binding.
 */
package com.pellalix.eju.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class DailyDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * This becomes null in unbind, which is how a second unbind is detected.
     */
    public DailyDetailsActivity target;

    /**
     * The click views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared. tv_comment has no field on the activity at all.
     */
    public View picture1View;
    public View likesView;
    public View deleteView;
    public View commentView;

    @UiThread
    public DailyDetailsActivity_ViewBinding(final DailyDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type. The
        // message text names the field in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // The same view is looked up once, then used both as the typed field and as the click
        // source.
        View picture1Raw = Utils.findRequiredView(source, R.id.picture_1, "field 'picture_1' and method 'onClick'");
        target.picture_1 = Utils.castView(picture1Raw, R.id.picture_1, "field 'picture_1'", ImageView.class);
        picture1View = picture1Raw;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so double taps do not send duplicate requests.
        picture1Raw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.grid_pictures = Utils.findRequiredViewAsType(source, R.id.grid_pictures, "field 'grid_pictures'", RecyclerView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        View likesRaw = Utils.findRequiredView(source, R.id.tv_likes, "field 'tv_likes' and method 'onClick'");
        target.tv_likes = Utils.castView(likesRaw, R.id.tv_likes, "field 'tv_likes'", TextView.class);
        likesView = likesRaw;
        likesRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        View deleteRaw = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(deleteRaw, R.id.btn_delete, "field 'btn_delete'", TextView.class);
        deleteView = deleteRaw;
        deleteRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the click is bound here. showNews finds this view by id when it needs to show it.
        View commentRaw = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        commentView = commentRaw;
        commentRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DailyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.image_head = null;
        target.tv_name = null;
        target.tv_content = null;
        target.picture_1 = null;
        target.grid_pictures = null;
        target.tv_time = null;
        target.tv_likes = null;
        target.list_view = null;
        target.btn_delete = null;

        picture1View.setOnClickListener(null);
        picture1View = null;
        likesView.setOnClickListener(null);
        likesView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        commentView.setOnClickListener(null);
        commentView = null;

        super.unbind();
    }
}
