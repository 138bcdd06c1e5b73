/*
 * Reuses MyEntryActivity's list and presenter for the plays the user published. It changes only
 * the title, an owned flag on the presenter, the menu and the refresh tag that reloads the list.
 */
package com.pellalix.eju.play;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.observer.RefreshObservable;

import app.util.ActivityUtils;

/**
 * 我发起的活动: the plays the user published, split like MyEntryActivity. Its menu publishes a
 * ride (ActivityActivity) or a training (TrainingActivity).
 */
public class MyPlayActivity extends MyEntryActivity {

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView so that it replaces any title the base class sets.
        setTitle("我发起的活动");
    }

    @Nullable
    @Override
    public MyEntryContract$Presenter createPresenter() {
        // The cast expects the base createPresenter to return a MyEntryPresenterImpl.
        MyEntryPresenterImpl presenter = (MyEntryPresenterImpl) super.createPresenter();
        presenter.owned = true;
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, "发布活动").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, 2, Menu.NONE, "发布培训").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Items 1 and 2 are added before the base menu, and their ids are the ones
        // onOptionsItemSelected checks.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == 1) {
            ActivityUtils.startActivity(thisActivity(), ActivityActivity.class);
            return true;
        } else if (item.getItemId() == 2) {
            ActivityUtils.startActivity(thisActivity(), TrainingActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {
        if (tag == RefreshObservable.Tag.PLAY_MINE) {
            presenter.loadEntries();
        }
    }
}
