/*
 * Fragment base that inflates its content layout once and keeps it in mContentLayout, which
 * findViewById searches. When the view is destroyed, it clears the message handler and detaches
 * that layout from its parent.
 */
package com.android.lib.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.MessageHandler;

public abstract class BaseFragment extends Fragment {

	@NonNull
	public final MessageHandler mHandler = new MessageHandler();

	@NonNull
	public BaseFragment thisFragment() {
		return this;
	}

	@Nullable
	public View mContentLayout;

	@Nullable
	public <T extends View> T findViewById(@IdRes int viewId) {
		// Returns null until onCreateView has inflated a layout, including when contentLayoutId
		// returned 0.
		if (mContentLayout != null)
			return mContentLayout.findViewById(viewId);
		return null;
	}

	/*
	 * 创建视图时都要调用该方法
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A layout kept from an earlier view is returned again instead of being inflated twice.
		if (mContentLayout == null) {
			@LayoutRes int layoutId = contentLayoutId();
			if (layoutId != 0 /* 0是无效id */) {
				mContentLayout = inflater.inflate(layoutId, container, false/*不绑定到container*/);
			}
		}

		return mContentLayout;
	}

	@LayoutRes
	public abstract int contentLayoutId();

	@Override
	public void onDestroyView() {
		mHandler.clear();

		if (mContentLayout != null) {
			ViewParent viewParent = mContentLayout.getParent();
			if (viewParent instanceof ViewGroup) {
				((ViewGroup) viewParent).removeView(mContentLayout);
				// The field is cleared only after a detach. A layout with no ViewGroup parent
				// stays set and is reused by the next onCreateView.
				mContentLayout = null;
			}
		}

		super.onDestroyView();
	}
}
