/*
 * Draws a custom day cell for the com.haibin calendar week view. It works like the month cell, but
 * with no y origin: positions are measured from the row top. The constructor prepares the paints
 * and dot geometry, h() sizes the solar-term text and mRadius, and the five-argument a() draws the
 * today circle, the scheme dot and its text, recolours the shared paints, and then draws the day
 * number and lunar line. Unlike the month cell, the scheme dot keeps the single colour set in the
 * constructor.
 */
package com.pellalix.eju.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import app.util.ScreenUtils;

@SuppressWarnings({"SameParameterValue"})
public class CustomWeekView extends WeekView {

    // Set in h() as min(q0, p0)/11*5, with integer division first, so a minimum of 110 gives 50.
    public int mRadius;
    public Paint mSchemePaint = new Paint();
    public Paint mSolarTermPaint = new Paint();
    public Paint mTodayCirclePaint = new Paint();
    public Paint mSchemeDotPaint = new Paint();
    public float mDotRadius;
    public int mDotMargin;
    // Baseline offset for the scheme text below mDotMargin, derived from mSchemeDotPaint's font
    // metrics plus 1dp.
    public float mSchemeBaseline;

    public CustomWeekView(Context context) {
        super(context);
        mSchemePaint.setTextSize(ScreenUtils.spToPx(context, 9f));
        mSchemePaint.setColor(0xFFffffff);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setFakeBoldText(false);

        mSolarTermPaint.setColor(0xFF489DFF);
        mSolarTermPaint.setAntiAlias(true);
        mSolarTermPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeDotPaint.setAntiAlias(true);
        mSchemeDotPaint.setStyle(Paint.Style.FILL);
        mSchemeDotPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeDotPaint.setFakeBoldText(true);
        mSchemeDotPaint.setColor(0xFFFF5000);

        mTodayCirclePaint.setAntiAlias(true);
        mTodayCirclePaint.setStyle(Paint.Style.FILL);
        mTodayCirclePaint.setColor(0xFFeaeaea);

        mDotRadius = ScreenUtils.dpToPx(getContext(), 6f);
        mDotMargin = ScreenUtils.dpToPx(getContext(), 3f);
        Paint.FontMetrics fontMetrics = mSchemeDotPaint.getFontMetrics();
        // The dot centre lies mDotRadius below the margin. Half the font height minus its descent
        // brings the text baseline near that centre.
        mSchemeBaseline = mDotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + ScreenUtils.dpToPx(getContext(), 1f);
    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The circle is centred at p0/2 vertically, because this row draws from y = 0.
        canvas.drawCircle(x + q0 / 2, p0 / 2, mRadius, i0);
        return true;
    }

    @Override
    public void h() {
        mSolarTermPaint.setTextSize(d0.getTextSize());
        // For example, q0 = 150 and p0 = 120 give 120/11*5 = 50.
        mRadius = Math.min(q0, p0) / 11 * 5;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + q0 / 2;
        int cy = p0 / 2;
        // The day number is lifted by p0/6 above r0, and the lunar line is dropped by p0/10. With
        // p0 = 120, that puts them at r0 - 20 and r0 + 12.
        int top = -p0 / 6;

        // When the cell is selected, the today circle is skipped.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mTodayCirclePaint);
        }
        // The dot's centre x is x + q0 - mDotMargin - mDotRadius/2, and the scheme text below is
        // centred on that same x using half its measured width.
        if (hasScheme) {
            // 点标记
            canvas.drawCircle(x + q0 - mDotMargin - mDotRadius / 2f, mDotMargin + mDotRadius,
                              mDotRadius,
                              mSchemeDotPaint);

            // 文本标记
            mSchemePaint.setColor(calendar.getSchemeColor());

            float measureSchemeTextWidth = mSchemePaint.measureText(calendar.getScheme());
            canvas.drawText(calendar.getScheme(),
                            x + q0 - mDotMargin - mDotRadius / 2f - measureSchemeTextWidth / 2f,
                            mDotMargin + mSchemeBaseline,
                            mSchemePaint);
        }

        // Both branches set the same six paints, because the paints are shared across cells and
        // would otherwise keep the previous cell's colours.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            // 周末
            b0.setColor(0xFF489DFF);
            d0.setColor(0xFF489DFF);
            j0.setColor(0xFF489DFF);
            g0.setColor(0xFF489DFF);
            f0.setColor(0xFF489DFF);
            c0.setColor(0xFF489DFF);
        } else {
            b0.setColor(0xFF333333);
            d0.setColor(0xFFCFCFCF);
            j0.setColor(0xFF333333);
            g0.setColor(0xFFCFCFCF);
            c0.setColor(0xFFE1E1E1);
            f0.setColor(0xFFE1E1E1);
        }

        // Selection takes precedence, then scheme, then the plain case.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            top + r0,
                            k0);
            canvas.drawText(calendar.getLunar(),
                            cx,
                            p0 / 10 + r0,
                            e0);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            top + r0,
                            calendar.isCurrentMonth() ? j0 : c0);
            canvas.drawText(calendar.getLunar(),
                            cx,
                            p0 / 10 + r0,
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermPaint : g0);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            top + r0,
                            calendar.isCurrentDay() ? l0 :
                                    calendar.isCurrentMonth() ? b0 : c0);
            // Here the solar-term check comes before the month check. An other-month day with a
            // solar term therefore still uses mSolarTermPaint, where the month view would use f0.
            canvas.drawText(calendar.getLunar(),
                            cx,
                            p0 / 10 + r0,
                            calendar.isCurrentDay() ? m0 :
                                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermPaint :
                                            calendar.isCurrentMonth() ? d0 : f0);
        }

    }
}
