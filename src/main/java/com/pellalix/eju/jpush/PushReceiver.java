/*
 * A broadcast receiver that reads the action and extras of each non-null intent inside a try
 * block; any exception there is caught and its stack trace is printed.
 */
package com.pellalix.eju.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 自定义接收器
 *
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != intent) {
            try {
                String action = intent.getAction();
                Bundle bundle = intent.getExtras();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
