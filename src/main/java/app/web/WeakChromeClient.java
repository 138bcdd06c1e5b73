/*
 * WebChromeClient that forwards page load progress and page titles to a WebListener held only
 * weakly, so the client does not keep the listener alive. Once the listener is collected, these
 * events still reach the superclass but go nowhere else.
 */
package app.web;

import androidx.annotation.NonNull;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class WeakChromeClient extends WebChromeClient {
    @NonNull
    public final WeakReference<WebListener> listener;

    public WeakChromeClient(@NonNull WebListener listener) {
        super();
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress){
        super.onProgressChanged(webView, progress);
        WebListener web = this.listener.get();
        if(null != web){
            web.onProgress(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s){
        super.onReceivedTitle(webView, s);
        WebListener web = this.listener.get();
        if(null != web){
            web.onTitle(s);
        }
    }
}
