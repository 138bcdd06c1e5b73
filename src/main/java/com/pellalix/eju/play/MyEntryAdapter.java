/*
 * Binds each PlayEntity into one card of a list. Each card shows the title, start date and time,
 * and the distance from the current location. It also shows duration and theme labels, the
 * organiser, restriction chips, the fee, the status and the sign-up count. onBindViewHolder fills
 * the fixed fields and then calls bindStatus. bindStatus picks entry actions or member actions
 * from the play's status. The entry path starts a per-row countdown that reposts itself every
 * second on the ll_time view until the start time is reached. The holder is the click listener for
 * the row, the join button and whichever action button is shown.
 */
package com.pellalix.eju.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.lib.app.util.DateTimeType;
import com.google.android.flexbox.FlexboxLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.bean.PlayMemberStatus;
import com.pellalix.eju.bean.PlayStatus;
import com.pellalix.eju.bean.PlayType;
import com.pellalix.eju.bean.ThemeType;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.LabelView;
import com.pellalix.eju.widget.MemberLayout;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;
import app.util.DecimalUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.location.LocationService;

import java.util.ArrayList;
import java.util.List;

public class MyEntryAdapter extends BaseAdapter<PlayEntity> {

    /**
     * Public and read on every bind, so changing it affects rows bound afterwards; when false the
     * M月d日 date view is removed from layout and only the time is shown.
     */
    public boolean showDate;

    public MyEntryAdapter(boolean showDate) {
        this.showDate = showDate;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        View vTypeBg = holder.findView(R.id.img_bg);
        // Cycles the background drawable through six levels by row, e.g. position 7 gets level 1
        // and position 12 gets level 0.
        vTypeBg.getBackground().setLevel(position % 6);

        PlayEntity item = getItem(position);
        Context context = holder.getContext();
        TextView tvTitle = (TextView) holder.findView(android.R.id.title);
        TextView tvMusterAddress = (TextView) holder.findView(android.R.id.text1);
        TextView tvDate = (TextView) holder.findView(R.id.tv_date);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvDistance = (TextView) holder.findView(R.id.tv_distance);
        LabelView vLabel = (LabelView) holder.findView(R.id.label_view);
        ImageView ivClubLogo = (ImageView) holder.findView(R.id.iv_avatar);
        TextView tvClubName = (TextView) holder.findView(R.id.tv_name);
        TextView tvResponsibility = (TextView) holder.findView(R.id.tv_responsibility);
        RatingBar rbScore = (RatingBar) holder.findView(R.id.rb_score);
        TextView tvScore = (TextView) holder.findView(R.id.tv_score);
        FlexboxLayout flRestrict = (FlexboxLayout) holder.findView(R.id.fl_restrict);
        HtmlTextView tvFee = (HtmlTextView) holder.findView(R.id.tv_fee);
        TextView tvSignNum = (TextView) holder.findView(R.id.tv_sign_num);
        MemberLayout vMember = (MemberLayout) holder.findView(R.id.member_layout);

        tvTitle.setText(item.title);
        if (showDate) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(DateUtils.reformat(item.startTime, "M月d日"));
        } else {
            tvDate.setVisibility(View.GONE);
        }
        tvTime.setText(DateUtils.reformat(item.startTime, "HH:mm"));
        // The distanceTo result is divided by 1000 through divide3, with 2 passed as its third
        // argument, and inserted into the text_my_distance string.
        tvDistance.setText(context.getString(R.string.text_my_distance, String.valueOf(DecimalUtils.divide3(LocationService.getInstance().distanceTo(item.location()), 1000D, 2))));
        tvMusterAddress.setText(item.musterPosition);

        List<LabelView.LabelItem> labels = new ArrayList<>(6);
        // Integer division floors the span, and the +1 counts the start day, so a 5-hour play
        // shows 1天 and a 30-hour play shows 2天.
        long duration = DateUtils.diffMillis(DateUtils.parse3(item.startTime), DateUtils.parse3(item.endTime));
        labels.add(new LabelView.LabelItem(String.format("%s天", duration / 86400000L + 1), 0xFFADADAD, 0));
        // A training play gets a single fixed label, and its themes are ignored; any other play
        // gets one label per theme it contains.
        if (PlayType.valueOf(item.type) == PlayType.TRAIN) {
            labels.add(new LabelView.LabelItem(PlayType.TRAIN.name(null), 0xFF3BB98B, 5));
        } else {
            int[] labelColors = new int[]{0xFF3BA3FF, 0xFFFF786A, 0xFFFDC337, 0xFF6A8AFF, 0xFF3BB98B};
            for (ThemeType e : ThemeType.values()) {
                if (item.containsTheme(e)) {
                    // Colour and label index come from the theme ordinal modulo 5, so ordinal 6
                    // gets the second colour and index 2, the same as ordinal 1.
                    int pos = e.ordinal() % 5;
                    labels.add(new LabelView.LabelItem(e.name(null), labelColors[pos], pos + 1));
                }
            }
        }
        vLabel.setLabels(labels);

        // A club takes precedence over an owner. If both are null, none of the logo, name,
        // responsibility or score views is written, so they keep whatever an earlier bind put
        // there.
        if (item.clubInfo != null) {
            //俱乐部活动
            GlideEngine.getInstance().loadImage(context, item.clubInfo.logo, ivClubLogo, R.drawable.ic_rect_default_club);
            tvClubName.setText(item.clubInfo.name);
            tvResponsibility.setText(null);

            // The rating is capped at 5, and a score of 0 or below leaves the score text empty
            // while the bar shows that value.
            float score = Math.min(item.clubInfo.getScore(), 5);
            rbScore.setRating(score);
            tvScore.setText(score > 0 ? String.format("%s分", score) : "");
        } else if (item.ownerInfo != null) {
            //个人活动
            GlideEngine.getInstance().loadImage(context, item.ownerInfo.getHead(), ivClubLogo, R.drawable.ic_rect_default_club);
            tvClubName.setText(item.ownerInfo.getUserName());
            tvResponsibility.setText(String.format("活动信用分：%s分", item.ownerInfo.getCreditScore()));

            float score = Math.min(item.ownerInfo.getScore(), 5);
            rbScore.setRating(score);
            tvScore.setText(score > 0 ? String.format("%s分", score) : "");
        }

        // Rows are rebound, so old chips must be cleared first or they would pile up with each
        // bind.
        flRestrict.removeAllViews();
        //添加车型限制
        String model = item.getModel(context);
        if (!StringUtils.isEmpty(model)) {
            TextView tvRestrict = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flex_layout_single_line_text, flRestrict, false);
            tvRestrict.setText(String.format("限%s", model));
            flRestrict.addView(tvRestrict);
        }
        //添加车系限制
        String origin = item.getOrigin(context);
        if (!StringUtils.isEmpty(origin)) {
            TextView tvRestrict = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flex_layout_single_line_text, flRestrict, false);
            tvRestrict.setText(String.format("限%s", origin));
            flRestrict.addView(tvRestrict);
        }
        //添加品牌限制
        String brand = item.getBrand();
        if (!StringUtils.isEmpty(brand)) {
            TextView tvRestrict = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flex_layout_single_line_text, flRestrict, false);
            tvRestrict.setText(String.format("限%s", brand));
            flRestrict.addView(tvRestrict);
        }
        //添加排放限制
        int[] emissions = item.getEmissions();
        // Only null suppresses this chip; an empty array still adds a 限排量 chip with whatever
        // formatRange returns for it.
        if (emissions != null) {
            TextView tvRestrict = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flex_layout_single_line_text, flRestrict, false);
            tvRestrict.setText(String.format("限排量%s", PlayObservable.formatRange(PlayFilterGroup.EMISSIONS, emissions)));
            flRestrict.addView(tvRestrict);
        }

        //添加报名信息
        tvFee.setHtml(String.format("%s%s",
                context.getString(R.string.text_format_color, "#ADADAD", String.format("报名费：%s元", NumberUtils.formatDecimal(item.entryFee))),
                item.haveInsurance() ? context.getString(R.string.text_format_color, "#FF5000", "（送意外险）") : ""));

        //设置状态
        bindStatus(holder, item);

        // Shows the signed-up count (0 when peoples is null) against the people field.
        tvSignNum.setText(context.getString(R.string.text_sign_number, item.peoples != null ? item.peoples.size() : 0, item.people));
        vMember.setMembers(item.peoples, 4, true);
        // The row click goes to the holder, which receives clicks from the buttons as well.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same card layout.
        return R.layout.item_entried_play;
    }

    /**
     * Sets the status text and colours, then wires the actions for that status. ENTRYING and
     * DEADLINE go to bindEntryActions, which starts the countdown. START, END and CANCELED go to
     * bindMemberActions, which hides it. Any other status leaves the previous texts and actions in
     * place. The join button gets the holder as listener in every case.
     */
    public final void bindStatus(@NonNull BaseViewHolder holder, @NonNull PlayEntity item) {
        PlayStatus status = item.getStatus();
        TextView tvStatus = (TextView) holder.findView(R.id.tv_status);
        TextView tvSignNum = (TextView) holder.findView(R.id.tv_sign_num);
        Button btnJoin = (Button) holder.findView(R.id.btn_join);
        switch (status) {
            case ENTRYING:
                tvStatus.setText("正在报名");
                tvStatus.setTextColor(0xFF212121);
                tvSignNum.setTextColor(0xFF212121);
                bindEntryActions(holder, item);
                break;
            case DEADLINE:
                tvStatus.setText("报名截止");
                tvStatus.setTextColor(0xFFFF5746);
                tvSignNum.setTextColor(0xFFFF5746);
                bindEntryActions(holder, item);
                break;
            case START:
                tvStatus.setText("进行中");
                tvStatus.setTextColor(0xFF212121);
                tvSignNum.setTextColor(0xFF212121);
                bindMemberActions(holder, item.getMemberStatus());
                break;
            case END:
                tvStatus.setText("已结束");
                tvStatus.setTextColor(0xFF212121);
                tvSignNum.setTextColor(0xFF212121);
                bindMemberActions(holder, item.getMemberStatus());
                break;
            case CANCELED:
                tvStatus.setText("已取消");
                tvStatus.setTextColor(0xFF212121);
                tvSignNum.setTextColor(0xFF212121);
                bindMemberActions(holder, item.getMemberStatus());
                break;
            default:
                break;
        }
        btnJoin.setOnClickListener(holder);
    }

    /**
     * Computes the whole seconds left until startTime. It splits them into days, hours and
     * minutes, with the minute shown rounded up. For example, 90061 s gives 1 day, rest 3661, 1
     * hour, minute 1, shown as 2. It reschedules itself one second later. Each tick rereads the
     * item at the holder's current adapter position. The countdown is hidden once there is no
     * item, the status is START or later, or the start time has passed.
     */
    public final void startCountdown(@NonNull BaseViewHolder holder) {
        View llTime = holder.findView(R.id.ll_time);
        PlayEntity player = getItem(holder.getAdapterPosition());
        if (player != null && player.getStatus().status < PlayStatus.START.status) {
            long expire = (DateUtils.parse2(player.startTime, DateTimeType.ALL.getPattern()).getTime() - DateUtils.now().getTime()) / 1000;
            if (expire > 0) {
                llTime.setVisibility(View.VISIBLE);
                TextView tvDay = (TextView) holder.findView(R.id.tv_day);
                TextView tvHour = (TextView) holder.findView(R.id.tv_hour);
                TextView tvMin = (TextView) holder.findView(R.id.tv_min);
                long day = expire / (24 * 60 * 60);
                long rest = expire % (24 * 60 * 60);
                long hour = rest / (60 * 60);
                long min = rest % (60 * 60) / 60;
                tvDay.setText(String.valueOf(day));
                tvHour.setText(String.valueOf(hour));
                tvMin.setText(String.valueOf(min + 1));
                // The pending runnable is kept in a tag on ll_time. Each call first removes it, so
                // a rebind or repeated call leaves a single one-second chain per view instead of
                // stacking several.
                Object pending = llTime.getTag(R.id.ll_time);
                if (pending instanceof Runnable) {
                    llTime.removeCallbacks((Runnable) pending);
                }
                Runnable next = () -> startCountdown(holder);
                llTime.setTag(R.id.ll_time, next);
                llTime.postDelayed(next, 1000L);
            } else {
                llTime.setVisibility(View.GONE);
            }
        } else {
            llTime.setVisibility(View.GONE);
        }
    }

    /**
     * 报名中的活动的状态
     */
    public final void bindEntryActions(@NonNull BaseViewHolder holder, @NonNull PlayEntity item) {
        TextView tvNegative = (TextView) holder.findView(android.R.id.button1);
        tvNegative.setVisibility(View.VISIBLE);
        tvNegative.setOnClickListener(holder);
        View btnPositive = holder.findView(android.R.id.button2);
        btnPositive.setVisibility(View.GONE);
        holder.findView(R.id.ll_join).setVisibility(View.VISIBLE);
        // The message view depends on the raw status field equalling 1, not on the PlayStatus from
        // getStatus.
        holder.findView(android.R.id.message).setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
        startCountdown(holder);
    }

    /**
     * 参与中的活动的状态
     */
    public final void bindMemberActions(@NonNull BaseViewHolder holder, @NonNull PlayMemberStatus memberStatus) {
        // An evaluated member gets no action area at all; otherwise only button2 is offered and
        // button1 hidden.
        if (memberStatus == PlayMemberStatus.EVALUATED) {
            holder.findView(R.id.ll_join).setVisibility(View.GONE);
        } else {
            TextView tvNegative = (TextView) holder.findView(android.R.id.button2);
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setOnClickListener(holder);
            holder.findView(android.R.id.button1).setVisibility(View.GONE);
            holder.findView(R.id.ll_join).setVisibility(View.VISIBLE);
        }
        // The countdown only applies before the start, so member states always hide it.
        holder.findView(R.id.ll_time).setVisibility(View.GONE);
    }
}
