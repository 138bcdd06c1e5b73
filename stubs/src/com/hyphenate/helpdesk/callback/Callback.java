// Stand-in for the Easemob helpdesk (kefu) SDK's Callback; extends EMCallBack (same methods): the app hands it to EMClient too.
package com.hyphenate.helpdesk.callback;

import com.hyphenate.EMCallBack;

public interface Callback extends EMCallBack {
}
