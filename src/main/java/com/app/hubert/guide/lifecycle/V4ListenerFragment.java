package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import f.c.a.a.c.a;

/**
 * V4版本Fragment，自管理
 */
public class V4ListenerFragment extends Fragment {

	public a X;

	/**
	 * X must be set here before the lifecycle callbacks run, since each one calls X directly after
	 * super.
	 */
	public void a(a listener) {
		this.X = listener;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		f.c.a.a.f.a.a("onDestroy: ");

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
		f.c.a.a.f.a.a("onStart: ");
		X.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		X.onStop();
	}
}
