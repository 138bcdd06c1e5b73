/*
 * Boost screen: lists stores in BoostStoreAdapter and marks the tapped one as selected, with the
 * title set in initData.
 */
package com.pellalix.eju.motor.boost;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BoostStoreAdapter;

//免费搭电: the boost stores to pick one from (Module.BOOST)
public class JumpStartActivity extends BaseActivity {

    public BoostStoreAdapter storeAdapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_jump_start;
    }

    @Override
    public void initView() {
        // Built here because initListener sets its click listener and needs it to exist.
        storeAdapter = new BoostStoreAdapter(0);
        RecyclerView list = findViewById(R.id.list_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(storeAdapter);
    }

    @Override
    public void initListener() {
        // A tap only moves the selection to that row's position; it starts nothing else.
        storeAdapter.setOnItemClickListener((adapter, holder, view) -> storeAdapter.setSelectedPosition(holder.getAdapterPosition()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("免费搭电");
    }
}
