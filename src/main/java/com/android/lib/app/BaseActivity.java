/*
 * Base activity that sets the layout from layoutResId() when the activity is created and clears
 * its shared MessageHandler when the activity is destroyed.
 */
package com.android.lib.app;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.MessageHandler;

public abstract class BaseActivity extends AppCompatActivity {

	@NonNull
	public final MessageHandler mHandler = new MessageHandler();

	@NonNull
	public BaseActivity thisActivity() {
		return this;
	}

	@LayoutRes
	public abstract int layoutResId();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int layoutResID = layoutResId();
		// An id of 0 means no layout, so the subclass sets up its own content view.
		if (layoutResID != 0) {
			setContentView(layoutResID);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mHandler.clear();
	}
}
