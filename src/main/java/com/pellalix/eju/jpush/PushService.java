/*
 * Extends JPush's JCommonService without adding or overriding any member.
 */
package com.pellalix.eju.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
