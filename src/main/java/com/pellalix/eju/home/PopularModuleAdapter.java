/*
 * Supplies the rows of a module list, each bound into one shared two-line layout with an icon, a
 * title, an optional summary and an optional action label. The constructor fixes which modules
 * appear and in what order. onBindViewHolder then picks each row's texts and visibilities by
 * module in one switch. Only the club row reads live state: the current user's club flag, read
 * again on every bind.
 */
package com.pellalix.eju.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class PopularModuleAdapter extends BaseAdapter<PopularModule> {
    public PopularModuleAdapter() {
        // The order of this list is the display order: every module MineFragment handles, in
        // the enum's order, unless setData is called again.
        setData(PopularModule.values(PopularModule.SIGN_IN,
                PopularModule.SHARE, PopularModule.GIFTS,
                PopularModule.CASH_OUT, PopularModule.SUBSIDY_BUY_NEW,
                PopularModule.SUBSIDY_BUY_USED, PopularModule.SUBSIDY_SALE,
                PopularModule.CLUB, PopularModule.STORE,
                PopularModule.WALLET, PopularModule.HELP,
                PopularModule.FEEDBACK, PopularModule.ABOUT,
                PopularModule.NOTICE, PopularModule.CONTACT));
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout whatever viewType is, so all modules share a single view
        // type.
        return R.layout.layout_popular_two_line_with_toggle_item;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final PopularModule model = getItem(position);
        final Context context = holder.getContext();
        // These lookups use framework ids, so the item layout is expected to define icon, text1,
        // text2 and toggle views.
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView title = (TextView) holder.findView(android.R.id.text1);
        TextView summary = (TextView) holder.findView(android.R.id.text2);
        TextView toggle = (TextView) holder.findView(android.R.id.toggle);
        icon.setImageDrawable(ContextCompat.getDrawable(context, model.icon()));
        // Every branch sets both the visibility and the text of summary and toggle, because
        // holders are recycled: a row bound after a subsidy row would otherwise keep that row's
        // tip and apply label.
        switch (model) {
            case CLUB: {
                // The flag is read at bind time, so the title only reflects a change in club state
                // once this row is bound again.
                boolean isClub = UserHelper.getInstance().getUser().isClub();
                title.setText(isClub ? R.string.club_club : R.string.club_noclub);
                // INVISIBLE, unlike GONE, still reserves the summary's space in the layout.
                summary.setVisibility(View.INVISIBLE);
                summary.setText(null);
                toggle.setVisibility(View.INVISIBLE);
            } break;
            case GIFTS: {
                title.setText(model.name(context));
                summary.setVisibility(View.INVISIBLE);
                summary.setText(null);
                toggle.setVisibility(View.VISIBLE);
                toggle.setText(R.string.label_exchange);
            } break;
            // Both of these modules show the used-item subsidy tip with an apply label.
            // SUBSIDY_BUY_NEW differs only in its tip text.
            case SUBSIDY_SALE:
            case SUBSIDY_BUY_USED: {
                title.setText(model.name(context));
                summary.setVisibility(View.VISIBLE);
                summary.setText(R.string.tips_subsidy_used);
                toggle.setVisibility(View.VISIBLE);
                toggle.setText(R.string.label_apply);
            } break;
            case SUBSIDY_BUY_NEW: {
                title.setText(model.name(context));
                summary.setVisibility(View.VISIBLE);
                summary.setText(R.string.tips_subsidy_new);
                toggle.setVisibility(View.VISIBLE);
                toggle.setText(R.string.label_apply);
            } break;
            default: {
                title.setText(model.name(context));
                summary.setVisibility(View.INVISIBLE);
                summary.setText(null);
                toggle.setVisibility(View.INVISIBLE);
            }
            break;
        }
        // The holder itself is the click listener, so row clicks are routed through
        // BaseViewHolder. It is set again on each bind.
        holder.itemView.setOnClickListener(holder);
    }
}
