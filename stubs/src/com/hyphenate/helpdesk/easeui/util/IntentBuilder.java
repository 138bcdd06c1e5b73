// Stand-in for the Easemob helpdesk (kefu) EaseUI IntentBuilder: an Intent for the target chat Activity with extras.
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    private final Context context;
    private Class<? extends Activity> targetClass;
    private final Bundle extras = new Bundle();

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<? extends Activity> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        extras.putString("extra_service_im_number", serviceIMNumber);
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        extras.putParcelable("extra_visitor_info", visitorInfo);
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        extras.putBoolean("extra_show_nick", showUserNick);
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        extras.putBundle("extra_bundle", bundle);
        return this;
    }

    public Intent build() {
        return new Intent(context, targetClass).putExtras(extras);
    }
}
