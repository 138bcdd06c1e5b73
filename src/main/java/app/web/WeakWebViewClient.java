/*
 * WebViewClient that sends URL navigation to a weakly held WebListener while one is still
 * reachable, and otherwise loads the URL in the view itself. It also cancels loading on any SSL
 * error.
 */
package app.web;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

public class WeakWebViewClient extends WebViewClient {
    @Nullable
    public WeakReference<WebListener> listener;

    public WeakWebViewClient(@NonNull WebListener listener) {
        super();
        this.listener = new WeakReference<>(listener);
    }
    /**
     * With this constructor, every URL in the string overload goes straight to view.loadUrl.
     */
    public WeakWebViewClient() {
        super();
        this.listener = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view,request);
    }

    /**
     * Returns true on both paths, so the view never runs its default navigation. For example, once
     * the listener is collected, the URL is loaded through view.loadUrl instead.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(null != listener){
            WebListener web = listener.get();
            if(null!= web){
                web.loadUrl(url);
                return true;
            }
        }
        view.loadUrl(url);
        return true;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();// 拒绝证书无效的页面
    }
}
