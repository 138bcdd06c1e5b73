/*
 * Tracks the app's activities through lifecycle callbacks: created activities are pushed onto a
 * stack and removed when destroyed, and a counter follows start and stop events. finishAll pops
 * and finishes every tracked activity. Nothing is tracked until the instance is registered with
 * the Application as its lifecycle callbacks.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Stack;

public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    public ActivityStackManager() {
    }

    /**
     * Number of activities started and not yet stopped; zero means none is in the started state.
     */
    public int startedCount = 0;

    /**
     * The holder's static field is created when the holder class is first loaded, that is, on the
     * first getInstance call.
     */
    public static final class SingletonHolder {
        public static ActivityStackManager SINGLETON_HOLDER = new ActivityStackManager();

        public static ActivityStackManager get() {
            return SINGLETON_HOLDER;
        }
    }

    /**
     * 获取当前类单例
     */
    public static ActivityStackManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Activity 任务栈
     */
    public Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityStack.push(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Uses remove rather than pop because activities can be destroyed in any order, not only
        // from the top.
        activityStack.remove(activity);
    }

    /**
     * 退出所有 Activity
     */
    public void finishAll() {
        try {
            do {
                // Finishes from the most recently created downward, so popped activities are
                // already gone when onActivityDestroyed runs. An empty stack makes pop throw
                // EmptyStackException, which the catch prints.
                Activity activity = activityStack.pop();
                if (activity != null) {
                    activity.finish();
                }
            } while (!activityStack.empty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
