/*
 * Receives progress, title and navigation events forwarded by the weak web clients.
 */
package app.web;

import androidx.annotation.Nullable;

public interface WebListener {
    void onProgress(int progress);
    void onTitle(@Nullable String title);
    void loadUrl(@Nullable String url);
}
