/*
 * Feeds a RecyclerView whose position 0 is a header row and whose other rows show the user's
 * listed vehicles, so adapter positions run one ahead of data indices. The header shows the
 * logged-in user's name, two counters from setCounts and a two-tab TabLayout labelled with the
 * counts from setCount. The chosen tab is kept in selectedTab and reported through the
 * ModeListener passed to the constructor. Each vehicle row turns fields of a MotorDetails into
 * visibility, text and drawable levels, and clicks on either row type are routed to the view
 * holder.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.bean.Price;
import com.pellalix.eju.bean.Transfer;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.yalantis.ucrop.R;

import f.m.a.tabs.StyledTabSelectListener;
import app.util.StringUtils;

/**
 * 车辆发布列表：首项为带出售/出租标签页的头部，其余为车辆条目。
 */
public class MotorSellAdapter extends BaseAdapter<MotorDetails> {
    /**
     * Shown in the header's count text and written only by setCounts, together with secondCount,
     * which feeds the valid text.
     */
    public int firstCount = 0;
    public int secondCount = 0;
    /**
     * Shown in the first tab's label and written by setCount(false, n); rentCount is its
     * counterpart for the second tab and setCount(true, n).
     */
    public int sellCount = 0;
    public int rentCount = 0;
    /**
     * 0 for the first tab and 1 for the second; it survives rebinds, so the header re-selects the
     * same tab every time it is rebuilt.
     */
    public int selectedTab = 0;
    @NonNull
    public final ModeListener listener;
    /**
     * Records the selected position and, only when next is true, tells listener whether the second
     * tab is chosen: position 1 gives onModeChanged(true) and position 0 gives
     * onModeChanged(false).
     */
    public final StyledTabSelectListener tabListener = new StyledTabSelectListener() {
        @Override
        public void selectTab(TabLayout.Tab tab, boolean next) {
            selectedTab = tab.getPosition();
            if (next) listener.onModeChanged(selectedTab == 1);
        }
    };

    public MotorSellAdapter(@NonNull ModeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the tab count for the requested mode, e.g. getCount(true) reads rentCount.
     */
    public int getCount(boolean rent) {
        return rent ? rentCount : sellCount;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so 5 vehicles give 6 rows and the header still shows when
        // the data is empty.
        return 1 + super.getItemCount();
    }

    /**
     * Fills the header counters, not the tab counts; nothing is refreshed here, so the values
     * appear the next time the header is bound.
     */
    public void setCounts(int sellCount, int rentCount) {
        this.firstCount = sellCount;
        this.secondCount = rentCount;
    }

    public void setCount(boolean rent, int count) {
        if (rent) {
            rentCount = count;
        } else {
            sellCount = count;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // View type 1 (the header) gets the header layout; every other type gets the vehicle row
        // layout.
        return 1 == viewType ? com.pellalix.eju.R.layout.item_motor_sell : com.pellalix.eju.R.layout.item_motor_sell_2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 1, matching the extra slot added in getItemCount.
        return 0 == position ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (1 == holder.getItemViewType()) {
            TextView name = (TextView) holder.findView(com.pellalix.eju.R.id.name_2);
            TextView count = (TextView) holder.findView(com.pellalix.eju.R.id.count_2);
            TextView valid = (TextView) holder.findView(com.pellalix.eju.R.id.valid);
            TabLayout tabLayout = (TabLayout) holder.findView(com.pellalix.eju.R.id.id_details_activity_14);

            // Falls back to an empty name when no user is logged in, so getUser() is only called
            // after isLoggedIn() returns true.
            name.setText(holder.getContext().getString(com.pellalix.eju.R.string.name_text,
                    UserHelper.getInstance().isLoggedIn() ? UserHelper.getInstance().getUser().getUserName() : ""));
            count.setText(holder.getContext().getString(com.pellalix.eju.R.string.count_text, firstCount));
            valid.setText(holder.getContext().getString(com.pellalix.eju.R.string.valid_text, secondCount));

            // The listener is detached before the tabs are rebuilt because addTab with setSelected
            // true dispatches selection callbacks; without this, every rebind would report a mode
            // change to listener.
            tabLayout.removeOnTabSelectedListener(tabListener);
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setCustomView(com.pellalix.eju.R.layout.activity_order_list_2).setText(
                    holder.getContext().getString(com.pellalix.eju.R.string.selling_d, sellCount)), 0 == selectedTab);
            tabLayout.addTab(tabLayout.newTab().setCustomView(com.pellalix.eju.R.layout.activity_order_list_2).setText(
                    holder.getContext().getString(com.pellalix.eju.R.string.motor_sell_adapter_get_string, rentCount)), 1 == selectedTab);
            tabLayout.addOnTabSelectedListener(tabListener);
            // After reattaching, the selection handling is applied by hand: the other tab (1 -
            // selectedTab, e.g. tab 0 when selectedTab is 1) goes to onTabUnselected, and
            // selectTab runs with next false, so listener is not notified.
            tabListener.onTabUnselected(tabLayout.getTabAt(1 - selectedTab));
            tabListener.selectTab(tabLayout.getTabAt(selectedTab), false);

            holder.findView(com.pellalix.eju.R.id.id_motor_sell_adapter).setOnClickListener(holder);
        } else {
            // Adapter position minus one gives the data index because the header holds position 0;
            // a null item leaves the recycled row as it was.
            MotorDetails item = getItem(position - 1);
            if (item == null) return;

            ImageView image = (ImageView) holder.findView(R.id.image);
            ImageView video = (ImageView) holder.findView(com.pellalix.eju.R.id.video);
            TextView label = (TextView) holder.findView(com.pellalix.eju.R.id.label);
            TextView shelf = (TextView) holder.findView(com.pellalix.eju.R.id.shelf);
            TextView name = (TextView) holder.findView(com.pellalix.eju.R.id.name);
            TextView instalment = (TextView) holder.findView(com.pellalix.eju.R.id.instalment);
            TextView free = (TextView) holder.findView(com.pellalix.eju.R.id.free);
            TextView negotiable = (TextView) holder.findView(com.pellalix.eju.R.id.negotiable);
            TextView play = (TextView) holder.findView(com.pellalix.eju.R.id.play);
            TextView tips = (TextView) holder.findView(com.pellalix.eju.R.id.tv_tips);
            TextView price = (TextView) holder.findView(com.pellalix.eju.R.id.price);
            TextView downPayment = (TextView) holder.findView(com.pellalix.eju.R.id.downPayment);
            TextView publish = (TextView) holder.findView(com.pellalix.eju.R.id.tv_time);
            TextView status = (TextView) holder.findView(com.pellalix.eju.R.id.status);
            TextView count = (TextView) holder.findView(com.pellalix.eju.R.id.count);
            TextView revise = (TextView) holder.findView(com.pellalix.eju.R.id.id_details_activity_3);

            GlideEngine.getInstance().load(holder.getContext(), item.cover, image);

            // Sold vehicles show the shelf marker, the take-off time and one revise text; unsold
            // ones hide the marker and show the publish time with the other revise text.
            if (item.sold) {
                shelf.setVisibility(View.VISIBLE);
                publish.setText(holder.getContext().getString(com.pellalix.eju.R.string.publish_text_2,
                        item.getTakeOffTime()));
                revise.setText(com.pellalix.eju.R.string.revise_text);
            } else {
                shelf.setVisibility(View.GONE);
                publish.setText(holder.getContext().getString(com.pellalix.eju.R.string.publish_text,
                        item.getPublishTime()));
                revise.setText(com.pellalix.eju.R.string.revise_text_2);
            }

            // A tag that BikeTag does not map gives null and hides the label; otherwise the tag
            // value picks the level of the label's background drawable and the tag supplies the
            // text.
            BikeTag tag = BikeTag.valueOf(item.tag);
            if (null != tag) {
                label.setVisibility(View.VISIBLE);
                label.getBackground().setLevel(tag.getTag());
                label.setText(tag.name(holder.getContext()));
            } else {
                label.setVisibility(View.GONE);
            }

            // The instalment marker and the down payment are shown or hidden together; the amount
            // goes through Double.toString, so 1.5 shows as 1.5 and 2 as 2.0.
            if (item.instalment()) {
                instalment.setVisibility(View.VISIBLE);
                downPayment.setVisibility(View.VISIBLE);
                downPayment.setText(holder.getContext().getString(com.pellalix.eju.R.string.tvDownPayment_text_2,
                        Double.toString(item.getDownPayment())));
            } else {
                instalment.setVisibility(View.GONE);
                downPayment.setVisibility(View.GONE);
            }

            // Visible only when includeTransfer decodes to Transfer.FREE.
            free.setVisibility(Transfer.valueOf(item.includeTransfer) == Transfer.FREE ?
                    View.VISIBLE : View.GONE);

            // Visible only when negotiable decodes to Price.NEGOTIABLE.
            negotiable.setVisibility(Price.valueOf(item.negotiable) == Price.NEGOTIABLE ?
                    View.VISIBLE : View.GONE);

            // The video icon and the play marker need both the hadVideo flag and a non-empty video
            // string; either missing hides both.
            if (item.hadVideo && !StringUtils.isEmpty((CharSequence) item.video)) {
                video.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
            } else {
                video.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }

            name.setText(item.getName());
            tips.setText(item.getTips2(holder.getContext()));
            // The price is also converted with Double.toString before it is placed in the string
            // resource.
            price.setText(holder.getContext().getString(com.pellalix.eju.R.string.price_ten_thousand_1s, Double.toString(item.price)));

            // One status value drives three things: the background drawable level, the text color
            // and the text.
            AuditStatus s = AuditStatus.valueOf(item.status);
            status.getBackground().setLevel(s.getStatus());
            status.setTextColor(s.color(holder.getContext()));
            status.setText(s.name(holder.getContext()));

            count.setText(holder.getContext().getString(com.pellalix.eju.R.string.read_records_1d, item.readTotal));

            // Three targets in each vehicle row share the holder as their click listener.
            holder.findView(com.pellalix.eju.R.id.id_motor_sell_adapter_2).setOnClickListener(holder);
            revise.setOnClickListener(holder);
            holder.itemView.setOnClickListener(holder);
        }
    }

    /**
     * Implemented by the owner to react to tab changes; rent is true when the second tab was
     * selected.
     */
    public interface ModeListener {
        void onModeChanged(boolean rent);
    }
}
