// Stand-in for the Easemob helpdesk (kefu) EaseUI BaseActivity, on the app's own base (layoutResId, thisActivity).
package com.hyphenate.helpdesk.easeui.ui;

public abstract class BaseActivity extends com.android.lib.app.BaseActivity {
}
