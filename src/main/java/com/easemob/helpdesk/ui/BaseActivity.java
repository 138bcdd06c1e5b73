/*
 * Pushes the activity onto the shared UIProvider instance on every resume and pops it on every
 * pause, so the two lifecycle callbacks stay paired.
 */
package com.easemob.helpdesk.ui;

import com.hyphenate.helpdesk.easeui.UIProvider;

public abstract class BaseActivity extends com.hyphenate.helpdesk.easeui.ui.BaseActivity {
    @Override
    public void onPause() {
        super.onPause();
        UIProvider.getInstance().popActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UIProvider.getInstance().pushActivity(this);
    }
}
