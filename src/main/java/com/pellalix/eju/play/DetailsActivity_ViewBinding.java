/*
 * Connects DetailsActivity's view fields to the views in its layout and routes clicks to the
 * activity's onClick, in the Butter Knife binding style. The constructor first lets the base
 * binding bind the inherited views. It then looks up each required view by id, checks its type and
 * stores it in the matching activity field. Eight views get a debouncing listener that forwards to
 * target.onClick(v), and this binding keeps those views so unbind can remove the listeners. unbind
 * may run only once: it nulls every field it set, detaches the listeners and then lets the base
 * binding clean up.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.LabelView;
import com.pellalix.eju.widget.MemberLayout;

public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * This is the bound activity; unbind sets it to null, and that null is what makes a second
     * unbind call throw.
     */
    public DetailsActivity activity;
    /**
     * These views carry click listeners set by the constructor and are held only so unbind can
     * clear them; each is non-null from the end of construction until unbind.
     */
    public View imageHeadView;
    public View wechatView;
    public View chatView;
    public View positiveView;
    /**
     * These four clickable views have no matching field on the activity, so this binding holds the
     * only reference it uses to reach them.
     */
    public View extraClickView1;
    public View extraClickView2;
    public View extraClickView3;
    public View extraClickView4;
    
    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target, View source)
    {
        // The base binding runs before any lookup here, and unbind reverses the order by calling
        // super.unbind last.
        super(target, source);
        this.activity = target;
        // Each findRequiredViewAsType call finds the id in source and casts the view to the given
        // class. When the view is missing or of another type, Butter Knife throws, and the quoted
        // description names the field in the message. The action_bar id is read from a library's R
        // class rather than the app's own.
        target.action_bar = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.action_bar, "field 'action_bar'", AppBarLayout.class);
        target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.label_view = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'label_view'", LabelView.class);
        target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
        target.tv_date_start = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
        target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
        target.tv_date_end = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.icon_weather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'icon_weather'", ImageView.class);
        target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
        // Some field names and layout ids differ, for example tv_title_time_muster is bound to
        // R.id.tv_muster_time_title, so renaming either side must keep this pairing.
        target.tv_title_time_muster = Utils.findRequiredViewAsType(source, R.id.tv_muster_time_title, "field 'tv_title_time_muster'", TextView.class);
        target.tv_time_muster = Utils.findRequiredViewAsType(source, R.id.tv_muster_time, "field 'tv_time_muster'", TextView.class);
        target.tv_title_position_muster = Utils.findRequiredViewAsType(source, R.id.tv_position_muster_title, "field 'tv_title_position_muster'", TextView.class);
        target.icon_position_muster = Utils.findRequiredViewAsType(source, R.id.icon_position_muster, "field 'icon_position_muster'", ImageView.class);
        target.tv_position_muster = Utils.findRequiredViewAsType(source, R.id.tv_position_muster, "field 'tv_position_muster'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.rl_trip = Utils.findRequiredViewAsType(source, R.id.rl_trip, "field 'rl_trip'", ViewGroup.class);
        target.tv_trip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tv_trip'", TextView.class);
        target.ll_restrict = Utils.findRequiredViewAsType(source, R.id.ll_restrict, "field 'll_restrict'", ViewGroup.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FlexboxLayout.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then type-checked with castView, so the field and the listener share the same View
        // object.
        View view = Utils.findRequiredView(source, R.id.image_head, "field 'image_head' and method 'onClick'");
        target.image_head = Utils.castView(view, R.id.image_head, "field 'image_head'", ImageView.class);
        this.imageHeadView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
        // re-enable has run. It then hands the tapped view to the activity's single onClick, which
        // must tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        // btn_wechat is bound as an ImageView, not a Button; castView throws if the layout holds
        // another type under that id.
        view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btn_wechat' and method 'onClick'");
        target.btn_wechat = Utils.castView(view, R.id.btn_wechat, "field 'btn_wechat'", ImageView.class);
        this.wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.list_fee = Utils.findRequiredViewAsType(source, R.id.list_fee, "field 'list_fee'", RecyclerView.class);
        target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
        target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", MemberLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'onClick'");
        // btn_chat, unlike btn_wechat, must be a Button in the layout.
        target.btn_chat = Utils.castView(view, R.id.btn_chat, "field 'btn_chat'", Button.class);
        this.chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tv_title_desc'", TextView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_desc, "field 'list_view'", RecyclerView.class);
        target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", ViewGroup.class);
        target.tv_title_valuation = Utils.findRequiredViewAsType(source, R.id.tv_valuation_title, "field 'tv_title_valuation'", TextView.class);
        target.list_evaluation = Utils.findRequiredViewAsType(source, R.id.list_evaluation, "field 'list_evaluation'", RecyclerView.class);
        // The rl_bottom id is also taken from a library's R class instead of the app's.
        target.rl_bottom = Utils.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.rl_bottom, "field 'rl_bottom'", ViewGroup.class);
        target.ll_count_down = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'll_count_down'", ViewGroup.class);
        // icon_count_down is bound without a type check, so the activity field receives whatever
        // View the layout holds.
        target.icon_count_down = Utils.findRequiredView(source, R.id.icon_count_down, "field 'icon_count_down'");
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
        target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
        // btn_positive, the last view that is both a field and a click source, gets the same find,
        // cast and listener steps as the ones above.
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'onClick'");
        target.btn_positive = Utils.castView(view, R.id.btn_positive, "field 'btn_positive'", Button.class);
        this.positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The remaining lookups carry only the method description because these views have no
        // activity field; findRequiredView still throws if the id is absent, so all four ids must
        // exist in the layout.
        this.extraClickView1 = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
        this.extraClickView1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        this.extraClickView2 = Utils.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
        this.extraClickView2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        this.extraClickView3 = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
        this.extraClickView3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        this.extraClickView4 = Utils.findRequiredView(source, R.id.ll_member, "method 'onClick'");
        this.extraClickView4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }
    
    @Override
    public void unbind()
    {
        // Copying activity into a local lets the fields be nulled through target after
        // this.activity has been cleared.
        DetailsActivity target = this.activity;
        if (target == null)
        {
            // A second unbind reaches this branch, because the first call left activity null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Clearing the reference first marks the binding as unbound before any other work.
            this.activity = null;
            // Every field the constructor assigned is nulled here so the activity keeps no views
            // after unbinding; a field added to the constructor needs a matching line in this
            // list.
            target.action_bar = null;
            target.image_bg = null;
            target.tv_title = null;
            target.label_view = null;
            target.icon_status = null;
            target.tv_date_start = null;
            target.tv_time_start = null;
            target.tv_date_end = null;
            target.tv_time_end = null;
            target.icon_weather = null;
            target.tv_weather = null;
            target.tv_title_time_muster = null;
            target.tv_time_muster = null;
            target.tv_title_position_muster = null;
            target.icon_position_muster = null;
            target.tv_position_muster = null;
            target.tv_distance = null;
            target.rl_trip = null;
            target.tv_trip = null;
            target.ll_restrict = null;
            target.fl_layout = null;
            target.image_head = null;
            target.tv_name = null;
            target.rating_bar = null;
            target.tv_score = null;
            target.btn_wechat = null;
            target.list_fee = null;
            target.tv_people = null;
            target.member = null;
            target.btn_chat = null;
            target.tv_title_desc = null;
            target.list_view = null;
            target.rl_evaluation = null;
            target.tv_title_valuation = null;
            target.list_evaluation = null;
            target.rl_bottom = null;
            target.ll_count_down = null;
            target.icon_count_down = null;
            target.tv_day = null;
            target.tv_hour = null;
            target.tv_minute = null;
            target.btn_positive = null;
            // Each listener is removed before its reference is dropped; otherwise the listener
            // would still hold the activity and could call its onClick after unbinding.
            this.imageHeadView.setOnClickListener(null);
            this.imageHeadView = null;
            this.wechatView.setOnClickListener(null);
            this.wechatView = null;
            this.chatView.setOnClickListener(null);
            this.chatView = null;
            this.positiveView.setOnClickListener(null);
            this.positiveView = null;
            this.extraClickView1.setOnClickListener(null);
            this.extraClickView1 = null;
            this.extraClickView2.setOnClickListener(null);
            this.extraClickView2 = null;
            this.extraClickView3.setOnClickListener(null);
            this.extraClickView3 = null;
            this.extraClickView4.setOnClickListener(null);
            this.extraClickView4 = null;
            // The base binding is cleared last, mirroring the constructor, where super ran first.
            super.unbind();
        }
    }
    
}
