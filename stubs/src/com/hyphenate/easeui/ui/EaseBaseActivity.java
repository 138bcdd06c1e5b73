// Stand-in for EaseUI's EaseBaseActivity, on the app's own base (layoutResId, thisActivity, mHandler).
package com.hyphenate.easeui.ui;

import com.android.lib.app.BaseActivity;

public abstract class EaseBaseActivity extends BaseActivity {
}
