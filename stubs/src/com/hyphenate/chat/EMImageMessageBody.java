// Stand-in for the Hyphenate (Easemob) chat SDK: image message body; the image is its own thumbnail.
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    public Uri thumbnailLocalUri() {
        return getLocalUri();
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return downloadStatus;
    }
}
