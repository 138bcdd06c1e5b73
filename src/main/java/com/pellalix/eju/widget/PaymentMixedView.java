/*
 * A mixed-payment block that offers three mutually exclusive ways to pay: the platform option (as
 * many points as allowed), no points, or a custom number of points typed by the user. setGoods,
 * setExpress and setService each swap their old share of totalAmount for the new one and then call
 * refresh, which redraws the summary and re-applies the current points. Every path ends in
 * setPoints. It clamps the requested points with clampPoints, derives the cash amount with
 * deductPoints, and notifies onChangeListener. The current mode is held only in the options'
 * selected flags.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.MyApp;
import com.pellalix.eju.R;
import com.pellalix.eju.observer.CountObservable;

import app.util.DecimalUtils;
import app.util.NumberUtils;
import app.util.TextWatcherAdapter;

/**
 * “混合支付”对应的子项，统一处理后同步回调实际使用积分、支付金额。
 */
public class PaymentMixedView extends RelativeLayout {
    /** 商品总价，注意不是客户要支付的费用 */
    public double goodsPrice = 0d;

    /** 商品数量，此数量针对商品而言 */
    public int goodsCount = 0;

    /** 运费 */
    public double expressFee = 0d;

    /** 服务费 */
    public double serviceFee = 0d;

    /** 服务数，此数量针对服务而言 */
    public int serviceCount = 0;

    /** 订单的总金额 */
    public double totalAmount = 0d;

    /** 客户实际支付的金额，根据订单总金额、使用积分进行计算 */
    public double amount;

    /** 实际使用的积分，取指定值、订单可用积分与帐户积分的最小值 */
    public long points;

    /**
     * Mode 0 option. Its selected flag decides whether refresh requests the full point total;
     * selectedIcon and unselectedIcon are toggled along with it.
     */
    public ViewGroup platformOption;
    public ImageView selectedIcon;
    public ImageView unselectedIcon;
    public HtmlTextView summaryText;

    /**
     * Mode 1 option. Choosing it sets points to 0, so amount equals the whole total.
     */
    public ViewGroup noPointsOption;
    public HtmlTextView totalText;

    /**
     * Mode 2 option. pointsInput is shown only while it is selected, and hintText is shown
     * otherwise.
     */
    public ViewGroup customOption;
    public EditText pointsInput;
    public TextView hintText;

    /**
     * Called from every setPoints call with the clamped points and the resulting amount.
     */
    @Nullable
    public OnChangeListener onChangeListener;

    public PaymentMixedView(Context context) {
        this(context, null);
    }

    public PaymentMixedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentMixedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PaymentMixedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflate(context, R.layout.layout_payment_mixed, this);

        platformOption = findViewById(R.id.option_platform);
        selectedIcon = findViewById(android.R.id.icon1);
        unselectedIcon = findViewById(android.R.id.icon2);
        summaryText = findViewById(R.id.text_platform_summary);

        noPointsOption = findViewById(R.id.option_no_points);
        totalText = findViewById(R.id.text_total);

        customOption = findViewById(R.id.option_custom);
        pointsInput = findViewById(android.R.id.edit);
        hintText = findViewById(android.R.id.hint);

        // Clicks map to modes 0, 1 and 2 of selectMode.
        platformOption.setOnClickListener(__ -> selectMode(0));
        noPointsOption.setOnClickListener(__ -> selectMode(1));
        customOption.setOnClickListener(__ -> selectMode(2));
        // Each edit re-applies points at once. Text that does not parse as an int (empty,
        // non-digits, out of int range, or padded with spaces since it is not trimmed here) counts
        // as 0, and setPoints still caps the result.
        pointsInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String s) {
                long numberPoints = 0L;
                try {
                    numberPoints = Integer.parseInt(s);
                } catch (Exception ignored) {
                }
                setPoints(numberPoints);
            }
        });
    }

    /**
     * 更新订单的汇总信息
     */
    public final void refresh() {
        // The summary shows the most points this order can use: clampPoints(total, total) gives
        // min(order points, account balance). For example, order points 500 and balance 300 give
        // 300, and amount is the total minus the cash value of 300 points.
        final double oldTotalAmount = getTotalAmount();
        final long oldTotalPoints = getTotalPoints();

        final long points = clampPoints(oldTotalPoints, oldTotalPoints);
        final double amount = deductPoints(oldTotalAmount, points);
        // A positive remainder means points do not cover the order, so the summary shows "points +
        // currency amount"; otherwise it shows the points alone.
        if (amount > 0) {
            this.summaryText.setHtml(
                    getContext().getString(R.string.payment_mixed_fmt0,
                            String.format("%s + %s%s",
                                    points,
                                    getContext().getString(R.string.payment_mixed_fmt1,
                                            getContext().getString(R.string.currency)
                                    ),
                                    NumberUtils.formatDecimal(amount)
                            )
                    )
            );
        } else {
            this.summaryText.setText(String.valueOf(points));
        }

        // Shows the full order total before any points are deducted.
        this.totalText.setHtml(
                getContext().getString(R.string.current_symbol,
                        NumberUtils.formatDecimal(oldTotalAmount)
                )
        );

        // Re-applies the points to the new total (the platform option requests the new maximum),
        // so they are capped again, the amount is recomputed and the listener is told.
        setPoints(platformOption.isSelected() ? getTotalPoints() : getPoints());
    }

    /**
     * Fills the summary panel. When selected, the header text depends on whether amountEx or
     * points is positive, and each extra row appears only for a positive value. When not selected,
     * amountEx and points are ignored; the panel shows amount plus the positive fees and its point
     * equivalent.
     */
    public final void updateLabels(boolean selected, double amount, double amountEx, int points) {
        findViewById(R.id.panel_summary).setVisibility(View.VISIBLE);
        final TextView pointsText = findViewById(R.id.label_points);
        final View divider = findViewById(R.id.divider);

        final View amountEx0 = findViewById(R.id.container_amount_ex0);
        final HtmlTextView amountEx1 = findViewById(R.id.label_amount_ex0);

        final View pointsEx0 = findViewById(R.id.container_points_ex0);
        final TextView pointsEx1 = findViewById(R.id.label_points_ex0);

        if (selected) {
            if (amountEx > 0 || points > 0) {
                pointsText.setText("本单平台");
            } else {
                pointsText.setText("本单平台无补贴或加送积分");
            }
            divider.setVisibility(View.GONE);

            if (amountEx > 0) {
                amountEx0.setVisibility(View.VISIBLE);
                amountEx1.setVisibility(View.VISIBLE);
                amountEx1.setHtml(
                        getContext().getString(R.string.current_symbol,
                                NumberUtils.formatDecimal(amountEx)
                        )
                );
            } else {
                amountEx0.setVisibility(View.GONE);
                amountEx1.setVisibility(View.GONE);
            }

            if (points > 0) {
                pointsEx0.setVisibility(View.VISIBLE);
                pointsEx1.setVisibility(View.VISIBLE);
                pointsEx1.setText(String.valueOf(points));
            } else {
                pointsEx0.setVisibility(View.GONE);
                pointsEx1.setVisibility(View.GONE);
            }
        } else {
            pointsText.setText("会员仅需");
            divider.setVisibility(View.VISIBLE);

            amountEx0.setVisibility(View.GONE);
            amountEx1.setVisibility(View.VISIBLE);

            pointsEx0.setVisibility(View.GONE);
            pointsEx1.setVisibility(View.VISIBLE);

            // Only the local parameter changes; the fee fields and totalAmount stay as they are.
            // For example, amount 10 with expressFee 5 and serviceFee 0 shows 15 and
            // amountToPoints(15).
            if (expressFee > 0) {
                amount = DecimalUtils.add2(amount, expressFee);
            }
            if (serviceFee > 0) {
                amount = DecimalUtils.add2(amount, serviceFee);
            }
            amountEx1.setHtml(
                    getContext().getString(R.string.current_symbol,
                            NumberUtils.formatDecimal(amount)
                    )
            );
            pointsEx1.setText(String.valueOf(MyApp.amountToPoints(amount)));
        }
    }

    /**
     * The option switch runs only when the option is not already selected, but points are
     * re-applied on every call, so a repeated click still recomputes. Values outside 0–2 match no
     * case and do nothing.
     */
    public final void selectMode(@IntRange(from = 0, to = 2) int mode) {
        switch (mode) {
            case 0: {
                if (!platformOption.isSelected()) {
                    platformOption.setSelected(true);

                    unselectedIcon.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.VISIBLE);

                    noPointsOption.setSelected(false);

                    // Leaving custom mode hides the input and brings back the hint.
                    if (customOption.isSelected()) {
                        customOption.setSelected(false);
                        pointsInput.setVisibility(View.GONE);
                        hintText.setVisibility(View.VISIBLE);
                    }
                }
                // Requests the points equivalent of the whole total; setPoints then caps it by the
                // account balance.
                setPoints(MyApp.amountToPoints(getTotalAmount()));
            }
            break;
            case 1: {
                if (!noPointsOption.isSelected()) {
                    noPointsOption.setSelected(true);

                    if (platformOption.isSelected()) {
                        platformOption.setSelected(false);

                        selectedIcon.setVisibility(View.GONE);
                        unselectedIcon.setVisibility(View.VISIBLE);
                    }
                    if (customOption.isSelected()) {
                        customOption.setSelected(false);
                        pointsInput.setVisibility(View.GONE);
                        hintText.setVisibility(View.VISIBLE);
                    }
                }
                setPoints(0L);
            }
            break;
            case 2: {
                if (!customOption.isSelected()) {
                    customOption.setSelected(true);

                    hintText.setVisibility(View.GONE);
                    pointsInput.setVisibility(View.VISIBLE);
                    // Puts the cursor after any existing text before focusing.
                    pointsInput.setSelection(pointsInput.getText().length());
                    pointsInput.setFocusable(true);
                    pointsInput.setFocusableInTouchMode(true);
                    pointsInput.requestFocus();
                    // 延迟弹出软键盘
                    pointsInput.postDelayed(() -> {
                        // The soft keyboard is shown only if the service really is an
                        // InputMethodManager.
                        Object service = pointsInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (service instanceof InputMethodManager) {
                            ((InputMethodManager) service).showSoftInput(pointsInput, 0);
                        }
                    }, 100);

                    if (platformOption.isSelected()) {
                        platformOption.setSelected(false);
                        selectedIcon.setVisibility(View.GONE);
                        unselectedIcon.setVisibility(View.VISIBLE);
                    }

                    // Cleared without a check, since clearing an unselected option changes
                    // nothing.
                    noPointsOption.setSelected(false);
                }
                long numberPoints = 0L;
                try {
                    // Reads the typed points, trimmed, so switching back to custom mode restores
                    // the earlier input. Unparseable text gives 0.
                    numberPoints = Integer.parseInt(pointsInput.getText().toString().trim());
                } catch (Exception ignored) {
                }
                setPoints(numberPoints);
            }
            break;
        }
    }

    /**
     * Reads the account's POINTS count from the CountObservable singleton on each call and returns
     * the smallest of the three values. For example, order total 500, requested 800 and balance
     * 300 give 300.
     */
    public static long clampPoints(@IntRange(from = 0) long oldTotalPoints,
                                   @IntRange(from = 0) long newPoints) {
        final long currentPoints = CountObservable.getInstance().getCount(CountObservable.CountTag.POINTS);
        // 取指定值、订单可支持积分、当前帐户支持积分的最小值
        return Math.min(Math.min(oldTotalPoints, newPoints), currentPoints);
    }

    /**
     * Converts the points to cash with MyApp.pointsToAmount and subtracts that from the total with
     * DecimalUtils.subtract2.
     */
    public static double deductPoints(double oldTotalAmount, @IntRange(from = 0) long points) {
        final double deductionAmount = MyApp.pointsToAmount(points);
        return DecimalUtils.subtract2(oldTotalAmount, deductionAmount);
    }

    /**
     * Static entry point that gives the same clamping and listener call as setPoints.
     */
    public static void applyPoints(@NonNull PaymentMixedView target, long points) {
        target.setPoints(points);
    }

    public final void setOnChangeListener(@Nullable OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    /**
     * Hides the panel that updateLabels makes visible.
     */
    public void hideDetail() {
        findViewById(R.id.panel_summary).setVisibility(View.GONE);
    }

    public final double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * 更新商品数量和总金额，可以此方法更新因商品而引发的支付金额变化
     *
     * @param totalAmount 所有的商品的总金额
     * @param count       商品总件数
     */
    public final void setGoods(double totalAmount, int count) {
        // The old goods price is taken out of totalAmount before the new one is added, so repeated
        // calls replace rather than accumulate. For example, a total of 120 (goods 100, express
        // 20) followed by setGoods(80, n) gives 120 − 100 + 80 = 100.
        final double oldMoney = getGoodsPrice();

        this.goodsPrice = totalAmount;
        this.goodsCount = count;
        this.totalAmount = DecimalUtils.add2(
                DecimalUtils.subtract2(getTotalAmount(), oldMoney),
                totalAmount
        );
        refresh();
    }

    public final int getGoodsCount() {
        return goodsCount;
    }

    public final double getExpressFee() {
        return expressFee;
    }

    /**
     * Same replace-not-add step as setGoods, applied to the express fee.
     */
    public final void setExpress(double money) {
        final double oldMoney = getExpressFee();
        this.expressFee = money;
        totalAmount = DecimalUtils.add2(
                DecimalUtils.subtract2(getTotalAmount(), oldMoney),
                getExpressFee()
        );
        refresh();
    }

    public final double getServiceFee() {
        return serviceFee;
    }

    /**
     * The fee is added as given, not multiplied by count; count is only stored.
     */
    public final void setService(double serviceFee, int count) {
        final double oldServiceFee = getServiceFee();
        this.serviceFee = serviceFee;
        this.serviceCount = count;
        totalAmount = DecimalUtils.add2(
                DecimalUtils.subtract2(getTotalAmount(), oldServiceFee),
                getServiceFee()
        );
        refresh();
    }

    public final int getServiceCount() {
        return serviceCount;
    }

    public final double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Derived from totalAmount on each call, so it follows every fee or goods change.
     */
    public final long getTotalPoints() {
        return MyApp.amountToPoints(totalAmount);
    }

    public final long getPoints() {
        return points;
    }

    /**
     * Points are stored before amount is computed because deductPoints reads getPoints. The
     * listener gets the clamped value, which may be lower than the one requested, while the input
     * text is left unchanged.
     */
    public final void setPoints(@IntRange(from = 0) long newPoints) {
        this.points = clampPoints(getTotalPoints(), newPoints);
        this.amount = deductPoints(getTotalAmount(), getPoints());
        if (onChangeListener != null) {
            onChangeListener.onChanged(this, getPoints(), getAmount());
        }
    }

    public final double getAmount() {
        return amount;
    }

    public interface OnChangeListener {
        void onChanged(@NonNull PaymentMixedView view, long points, double amount);
    }
}
