/*
 * Draws a custom day cell for the com.haibin calendar month view. The constructor sets up the
 * paints and the scheme-dot geometry. i() sizes the solar-term text from d0 and derives mRadius
 * from q0 and p0. The six-argument a() draws a cell in a fixed order: an optional today circle,
 * then a scheme dot with its text, then a recolouring of shared inherited paints, and last the day
 * number and lunar line. The paints live on the instance, so each cell's colours come from its own
 * recolouring, which runs before its text is drawn.
 */
package com.pellalix.eju.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.Date;

import app.util.DateUtils;
import app.util.ScreenUtils;

@SuppressWarnings({"unused", "SameParameterValue"})
public class CustomMonthView extends MonthView {

    public Paint mSchemePaint = new Paint();
    public Paint mSchemeDotPaint = new Paint();

    // Dot radius in pixels, converted from 6dp. The scheme text is centred on the same point as
    // the dot.
    public float mDotRadius;
    public int mDotMargin;
    // Vertical offset from the top margin to the scheme text baseline, so the text sits over the
    // dot.
    public float mSchemeBaseline;
    public Paint mTodayCirclePaint = new Paint();
    // Set in i() as five elevenths of the smaller of q0 and p0. Because integer division runs
    // first, a minimum of 110 gives 110/11*5 = 50.
    public int mRadius;
    public Paint mSolarTermPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        k0.setFakeBoldText(false);
        l0.setFakeBoldText(false);
        j0.setFakeBoldText(false);
        b0.setFakeBoldText(false);
        c0.setFakeBoldText(false);
        mSolarTermPaint.setColor(0xFF489DFF);
        mSolarTermPaint.setAntiAlias(true);
        mSolarTermPaint.setTextAlign(Paint.Align.CENTER);
        mSolarTermPaint.setFakeBoldText(false);
        e0.setFakeBoldText(false);
        m0.setFakeBoldText(false);
        g0.setFakeBoldText(false);
        d0.setFakeBoldText(false);
        f0.setFakeBoldText(false);
        mSchemePaint.setTextSize(ScreenUtils.spToPx(context, 9f));
        mSchemePaint.setColor(0xFFffffff);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setFakeBoldText(false);

        mSchemeDotPaint.setAntiAlias(true);
        mSchemeDotPaint.setStyle(Paint.Style.FILL);
        mSchemeDotPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeDotPaint.setColor(0xFFFF5000);

        mTodayCirclePaint.setAntiAlias(true);
        mTodayCirclePaint.setStyle(Paint.Style.FILL);
        mTodayCirclePaint.setColor(0xFFF1F1F1);

        mDotRadius = ScreenUtils.dpToPx(getContext(), 6f);
        mDotMargin = ScreenUtils.dpToPx(getContext(), 3f);
        Paint.FontMetrics fontMetrics = mSchemeDotPaint.getFontMetrics();
        // The dot centre is mDotRadius below the margin. Adding half the font's full height and
        // subtracting its descent brings the text baseline near that centre, and 1dp more nudges
        // it down. The metrics come from mSchemeDotPaint.
        mSchemeBaseline = mDotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + ScreenUtils.dpToPx(getContext(), 1f);

    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a circle with i0 at the cell centre (x + q0/2, y + p0/2), using the radius from
        // i().
        canvas.drawCircle(x + q0 / 2, y + p0 / 2, mRadius, i0);
        return true;
    }

    @Override
    public void i() {
        mSolarTermPaint.setTextSize(d0.getTextSize());
        // Integer arithmetic: q0 = 150 and p0 = 120 give 120/11 = 10, then 10*5 = 50.
        mRadius = Math.min(q0, p0) / 11 * 5;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + q0 / 2;
        int cy = y + p0 / 2;
        int top = y - p0 / 6;

        // When the cell is selected, the today circle is skipped, so it never sits under the
        // selected styling.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mTodayCirclePaint);
        }

        if (hasScheme) {
            java.util.Calendar calendarr = DateUtils.getCalendar();
            calendarr.set(java.util.Calendar.YEAR, calendar.getYear());
            // The library month is 1-based, while java.util.Calendar.MONTH is 0-based, so March
            // (3) becomes 2.
            calendarr.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
            calendarr.set(java.util.Calendar.DATE, calendar.getDay());

            // Past days get a grey dot
            Date now = DateUtils.now();
            if (DateUtils.isBefore(calendarr.getTime(), now)) {
                // Both branches set the colour because the dot paint is shared: a grey left over
                // from a past day would otherwise carry into later future days.
                mSchemeDotPaint.setColor(0xFFADADAD);
            } else {
                mSchemeDotPaint.setColor(0xFFFF5000);
            }
            // The dot is inset from the cell's top-right corner. With q0 = 150, a margin of 9 and
            // a radius of 18, its centre is at x + 150 - 9 - 9 = x + 132.
            canvas.drawCircle(x + q0 - mDotMargin - mDotRadius / 2f, y + mDotMargin + mDotRadius, mDotRadius, mSchemeDotPaint);

            mSchemePaint.setColor(calendar.getSchemeColor());

            float measureSchemeTextWidth = mSchemePaint.measureText(calendar.getScheme());
            // Subtracting half the measured width centres the scheme text horizontally on the
            // dot's x.
            canvas.drawText(calendar.getScheme(),
                            x + q0 - mDotMargin - mDotRadius / 2f - measureSchemeTextWidth / 2f,
                            y + mDotMargin + mSchemeBaseline,
                            mSchemePaint);
        }

        // Both branches set the same six paints, so no colour from the previous cell leaks into
        // this one. k0, e0, l0 and m0 are left untouched here.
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

        // Selection wins over scheme and today state. The selected text always uses k0 and e0.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            top + r0,
                            k0);
            canvas.drawText(calendar.getLunar(),
                            cx,
                            y + p0 / 10 + r0,
                            e0);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            top + r0,
                            calendar.isCurrentMonth() ? j0 : c0);
            // In the scheme branch, a non-empty solar term switches the lunar line to
            // mSolarTermPaint, whatever the month.
            canvas.drawText(calendar.getLunar(),
                            cx,
                            y + p0 / 10 + r0,
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermPaint : g0);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            top + r0,
                            calendar.isCurrentDay() ? l0 :
                                    calendar.isCurrentMonth() ? b0 : c0);
            // Today uses m0. A current-month day uses mSolarTermPaint when it has a solar term and
            // d0 when it does not. A day from another month always uses f0.
            canvas.drawText(calendar.getLunar(),
                            cx,
                            y + p0 / 10 + r0,
                            calendar.isCurrentDay() ? m0 :
                                    calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? mSolarTermPaint :
                                            d0 : f0);
        }
    }
}
