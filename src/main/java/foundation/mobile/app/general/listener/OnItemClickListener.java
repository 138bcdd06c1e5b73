package foundation.mobile.app.general.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * A tap on a list row, as BaseViewHolder reports it.
 */
public interface OnItemClickListener {
    void onItemClick(@NonNull RecyclerView.Adapter adapter, @NonNull BaseViewHolder holder, View view);
}
