// Stand-in for the Easemob helpdesk (kefu) EaseUI MediaManager (voice playback, which this stand-in has none of).
package com.hyphenate.helpdesk.easeui.recorder;

public class MediaManager {
    /** Nothing plays here, so there is nothing to release. */
    public static void release() {
    }
}
