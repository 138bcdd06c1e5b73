/*
 * Binds activity entries to rows of a recycler list, each row using play_list_item_view. Each bind
 * fills the title, the start date and time, the distance from the current location and the muster
 * position. It then adds a row of labels: the duration in days, then either the training type or
 * one label per matching theme. It also fills a club or owner block with a rating capped at 5,
 * restriction chips and an HTML fee line. The only adapter state is showDate, fixed at
 * construction, which shows or hides the date view for every row.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.bean.PlayType;
import com.pellalix.eju.bean.ThemeType;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.play.PlayObservable;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.LabelView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DecimalUtils;
import app.util.DateUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.location.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器
 */
public class PlayAdapter extends BaseAdapter<PlayEntity> {
    /** Whether a row shows its start date; the play tab lists a single day and hides it. */
    public final boolean showDate;

    /**
     * Defaults to showing the start date on each row.
     */
    public PlayAdapter() {
        this(true);
    }

    /**
     * showDate is final, so changing the date display needs a new adapter instance.
     */
    public PlayAdapter(boolean showDate) {
        this.showDate = showDate;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The backdrop's drawable level cycles through 0 to 5 with the row index, so position 7
        // uses level 1 and neighbouring rows differ.
        holder.findView(R.id.backdrop).getBackground().setLevel(position % 6);
        PlayEntity item = getItem(position);
        Context context = holder.getContext();
        TextView title = holder.findView(android.R.id.title);
        TextView summary = holder.findView(android.R.id.text1);
        TextView dateView = holder.findView(R.id.date);
        TextView time = holder.findView(R.id.time);
        TextView distance = holder.findView(R.id.distance);
        title.setText(item.title);
        // Visibility is set on every bind because holders are recycled; the date text is still
        // filled even when the view is gone.
        dateView.setVisibility(showDate ? View.VISIBLE : View.GONE);
        dateView.setText(DateUtils.reformat(item.startTime, "M月d日"));
        time.setText(DateUtils.reformat(item.startTime, "HH:mm"));
        // The distance that LocationService reports to the item's location is divided by 1000.0
        // through DecimalUtils.divide3, with 2 as its third argument, before it goes into the
        // resource string.
        distance.setText(context.getString(R.string.play_info_site_distance,
                String.valueOf(DecimalUtils.divide3(LocationService.getInstance().distanceTo(item.location()), 1000.0, 2))));
        summary.setText(item.musterPosition);
        LabelView tags = holder.findView(R.id.tag_group);
        ImageView clubLogo = holder.findView(R.id.logo);
        TextView clubName = holder.findView(R.id.club_name);
        TextView clubCreditScore = holder.findView(R.id.score);
        RatingBar ratingBar = holder.findView(R.id.rating_bar);
        TextView score = holder.findView(R.id.text2);
        FlexboxLayout optionContainer = holder.findView(R.id.option_container);
        HtmlTextView extra = holder.findView(R.id.extra);
        List<LabelView.LabelItem> labels = new ArrayList<>(6);
        // Counts the whole days in the millisecond difference from DateUtils.diffMillis and adds
        // one. A play starting and ending on the same day reads 1, and a 30-hour span (108000000
        // ms) gives 1 + 1 = 2.
        long day = DateUtils.diffMillis(DateUtils.parse3(item.startTime), DateUtils.parse3(item.endTime)) / 86400000 + 1;
        labels.add(new LabelView.LabelItem(String.format("%s天", day), 0xFFADADAD, 0));
        //此处用于判断集训中活动的标签显示
        PlayType type = PlayType.valueOf(item.type);
        // A training play gets a single type label; every other type gets one label per theme the
        // item contains, in ThemeType declaration order.
        if (PlayType.TRAIN == type) {
            int color = 0xFF3BB98B;
            labels.add(new LabelView.LabelItem(PlayType.TRAIN.name(null), color, 5));
        } else {
            int[] colors = {0xFF3BA3FF, 0xFFFF786A, 0xFFFDC337, 0xFF6A8AFF, 0xFF3BB98B};
            for (ThemeType themeType : ThemeType.values()) {
                if (item.containsTheme(themeType)) {
                    // The five colours repeat by ordinal, so ordinal 6 maps to index 1 and gets
                    // the second colour with a third argument of 2. The duration label passes 0
                    // and the training label passes 5.
                    int index = themeType.ordinal() % 5;
                    labels.add(new LabelView.LabelItem(themeType.name(null), colors[index], index + 1));
                }
            }
        }
        tags.setLabels(labels);
        // Club info takes precedence over owner info; only the owner branch fills the credit score
        // text, while the club branch clears it.
        if (item.clubInfo != null) {
            GlideEngine.getInstance().displayImageWithPlaceholder(context, item.clubInfo.logo, clubLogo,
                    R.mipmap.img_club_logo);
            clubName.setText(item.clubInfo.name);
            clubCreditScore.setText(null);
            // Scores above 5 are clamped for both the rating bar and the text, so 7.2 shows 5
            // stars and "5.0分". A zero or negative score leaves the score text empty.
            float value = Math.min(item.clubInfo.getScore(), 5);
            ratingBar.setRating(value);
            score.setText(value > 0 ? String.format("%s分", value) : "");
        } else if (item.ownerInfo != null) {
            GlideEngine.getInstance().displayImageWithPlaceholder(context, item.ownerInfo.getHead(), clubLogo,
                    R.mipmap.img_club_logo);
            clubName.setText(item.ownerInfo.getUserName());
            clubCreditScore.setText(String.format("活动信用分：%s分",
                    item.ownerInfo.getCreditScore()));
            float value = Math.min(item.ownerInfo.getScore(), 5);
            ratingBar.setRating(value);
            score.setText(value > 0 ? String.format("%s分", value) : "");
        }

        // Chips are rebuilt on each bind because a recycled container would otherwise keep the
        // chips of the previous item.
        optionContainer.removeAllViews();
        // Model, origin and brand each add a "限" chip only when their string is non-empty.
        // Emissions add one when the array is non-null, with its text built by
        // PlayObservable.formatRange for the emissions filter group.
        String str = item.getModel(context);
        if (!StringUtils.isEmpty((CharSequence) str)) {
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.track_item_view,
                    optionContainer, false);
            text.setText(String.format("限%s", str));
            optionContainer.addView(text);
        }
        str = item.getOrigin(context);
        if (!StringUtils.isEmpty((CharSequence) str)) {
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.track_item_view,
                    optionContainer, false);
            text.setText(String.format("限%s", str));
            optionContainer.addView(text);
        }
        str = item.getBrand();
        if (!StringUtils.isEmpty((CharSequence) str)) {
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.track_item_view,
                    optionContainer, false);
            text.setText(String.format("限%s", str));
            optionContainer.addView(text);
        }
        int[] emi = item.getEmissions();
        if (emi != null) {
            TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.track_item_view,
                    optionContainer, false);
            text.setText(String.format("限排量%s",
                    PlayObservable.formatRange(PlayFilterGroup.EMISSIONS, emi)));
            optionContainer.addView(text);
        }
        // Both parts go through the same play_info_author_score resource with a colour argument.
        // The fee comes first in grey, followed by the insurance note in orange only when
        // haveInsurance() is true; otherwise the second part is an empty string.
        extra.setHtml(String.format("%s%s",
                context.getString(R.string.play_info_author_score, "#ADADAD",
                        String.format("报名费：%s元",
                                NumberUtils.formatDecimal(item.entryFee))),
                item.haveInsurance() ? context.getString(R.string.play_info_author_score, "#FF5000",
                        "（送意外险）") : ""));
        // The holder is the click listener for the name area, the sign-up button and the whole
        // row.
        holder.findView(R.id.ll_name).setOnClickListener(holder);
        holder.findView(R.id.btn_signUp).setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.play_list_item_view;
    }
}
