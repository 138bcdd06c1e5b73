// Stand-in for the Easemob helpdesk (kefu) EaseUI UIProvider: the stack of foreground activities.
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private final List<Activity> activities = new ArrayList<>();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(0, activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }
}
