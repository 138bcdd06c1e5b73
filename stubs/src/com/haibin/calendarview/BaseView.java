// Stand-in for haibin CalendarView's BaseView: the paints and cell sizes month/week views draw with (the app's obfuscated names).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {
    // b0 month day, c0 other-month day, d0 month lunar, e0 selected lunar, f0 other-month lunar, g0 scheme lunar,
    // i0 selected fill, j0 scheme day, k0 selected day, l0 today, m0 today lunar; p0/q0 cell height/width, r0 baseline
    protected Paint b0 = new Paint(), c0 = new Paint(), d0 = new Paint(), e0 = new Paint(), f0 = new Paint(),
            g0 = new Paint(), i0 = new Paint(), j0 = new Paint(), k0 = new Paint(), l0 = new Paint(), m0 = new Paint();
    protected int p0;
    protected int q0;
    protected float r0;
    CalendarView owner;
    final int itemHeight;

    public BaseView(Context context) {
        super(context);
        float day = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunar = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        Paint[] days = {b0, c0, j0, k0, l0};
        Paint[] lunars = {d0, e0, f0, g0, m0};
        for (Paint p : days) setup(p, day, 0xFF333333);
        for (Paint p : lunars) setup(p, lunar, 0xFFCFCFCF);
        c0.setColor(0xFFE1E1E1);
        l0.setColor(0xFFFF5000);
        i0.setAntiAlias(true);
        i0.setStyle(Paint.Style.FILL);
        i0.setColor(0x80CFCFCF);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    private static void setup(Paint p, float size, int color) {
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(size);
        p.setColor(color);
    }

    void setCellSize(int width, int height) {
        q0 = width;
        p0 = height;
        Paint.FontMetrics fm = b0.getFontMetrics();
        r0 = height / 2f - (fm.bottom + fm.top) / 2f;
    }

    Calendar cellAt(List<Calendar> cells, float x, float y) {
        if (q0 <= 0 || p0 <= 0) return null;
        int index = (int) (y / p0) * 7 + Math.min(6, (int) (x / q0));
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }
}
