/*
 * Fragment that forwards its start, stop, view-destroy and destroy callbacks to the listener
 * stored in X by a(), logging on start and destroy. Each callback uses X without a null check, so
 * a() must run first.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.util.LogUtil;

/**
 * V4版本Fragment，自管理
 */
public class V4ListenerFragment extends Fragment {

	public FragmentLifecycle X;

	public void a(FragmentLifecycle listener) {
		this.X = listener;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d("onDestroy: ");

		X.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		X.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.d("onStart: ");
		X.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		X.onStop();
	}
}
