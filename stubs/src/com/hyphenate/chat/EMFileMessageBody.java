// Stand-in for the Hyphenate (Easemob) chat SDK: file message body (a local file, so already downloaded).
package com.hyphenate.chat;

import android.net.Uri;

public class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    private final Uri localUri;
    EMDownloadStatus downloadStatus = EMDownloadStatus.SUCCESSED;

    public EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public String toString() {
        return "[" + getClass().getSimpleName().replace("EM", "").replace("MessageBody", "") + "] " + localUri;
    }
}
