/*
 * Recycler adapter that produces one YearView per Month item. Method b builds the view: a
 * DefaultYearView when mDelegate.W() is empty, otherwise an instance of the class from
 * mDelegate.V() made through its Context constructor, falling back to DefaultYearView if
 * reflection fails. YearHolder then calls setup with the delegate. Method a binds the month's year
 * and month and the cell size from setItemSize, so setDelegate must be called before views are
 * created and setItemSize before binding, or cells get 0 by 0.
 */
package app.calendar.year;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.DefaultYearView;
import com.haibin.calendarview.Month;
import com.haibin.calendarview.YearView;

import java.lang.reflect.Constructor;

/**
 * 年视图适配器
 */

public final class YearAdapter extends f.j.a.a<Month> {
    public int mCellHeight;

    public int mCellWidth;
    public f.j.a.c_2 mDelegate;

    public YearAdapter(@NonNull Context context) {
        super(context);
    }

    public final void setItemSize(int cellWidth, int cellHeight) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
    }

    public final void setDelegate(f.j.a.c_2 delegate) {
        mDelegate = delegate;
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, Month data, int position) {
        YearView yearView = ((YearHolder) holder).yearView;
        yearView.a(data.getYear(), data.getMonth());
        // The cell size is applied on every bind, so a later setItemSize takes effect on rebinds.
        yearView.b(mCellWidth, mCellHeight);
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {

        View view;

        if (TextUtils.isEmpty(mDelegate.W())) {
            view = new DefaultYearView(d);
        } else {
            try {
                Constructor constructor = mDelegate.V().getConstructor(Context.class);
                // A class that is not a YearView throws ClassCastException here, which is caught
                // below like any reflection failure.
                view = (YearView) constructor.newInstance(d);
            } catch (Exception e) {
                e.printStackTrace();
                view = new DefaultYearView(d);
            }
        }

        // Each year page fills the RecyclerView in both directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new YearHolder(view, mDelegate);
    }

    public static class YearHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public YearHolder(View itemView, f.j.a.c_2 calendarDelegate) {
            super(itemView);
            // Every view built by b is a YearView, so this cast holds for holders this adapter
            // creates.
            yearView = (YearView) itemView;
            yearView.setup(calendarDelegate);
        }
    }
}
