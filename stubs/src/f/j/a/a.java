// Stand-in for haibin CalendarView's package-private BaseRecyclerAdapter, under the obfuscated name the app subclasses.
package f.j.a;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context d;
    public final List<T> items = new ArrayList<>();

    public a(Context context) {
        d = context;
    }

    public abstract void a(RecyclerView.ViewHolder holder, T item, int position);

    public abstract RecyclerView.ViewHolder b(ViewGroup parent, int viewType);

    /**
     * Unlike CalendarView's BaseRecyclerAdapter, this stub sets no item click listener on created
     * views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
