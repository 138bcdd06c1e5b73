/*
 * Application base that stores itself in a static field, registers the ActivityStackManager
 * lifecycle callbacks, and then runs the subclass's initApp; subclasses also define postTask.
 */
package com.android.lib.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ActivityStackManager;

public abstract class BaseApp extends Application {
	public static BaseApp instance;

	@NonNull
	public static BaseApp getInstance() {
		return instance;
	}

	@NonNull
	public static Context getContext() {
		return getInstance().getApplicationContext();
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		// This is assigned before initApp, so subclass setup can already call getInstance or
		// getContext.
		instance = this;

		registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());

		initApp();
	}

	public abstract void initApp();

	public abstract void postTask(@Nullable Runnable run, int what,
								  @Nullable Object attach, long delay);
}
