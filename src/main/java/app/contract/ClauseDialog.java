/*
 * Shows one or two agreement clauses in an embedded WebView, with an agreement checkbox and a
 * confirm button held disabled by a five-second countdown. On show the dialog acts as its own show
 * and dismiss listener: onShow creates the presenter, loads the first clause by id and starts the
 * timer. onClauseResult, the ClauseView callback, then sets the title and renders the returned
 * HTML. Tapping a clause label loads that clause the same way. onDismiss pauses the WebView,
 * cancels the timer and destroys the presenter before it forwards to any external dismiss
 * listener, so each show recreates the presenter and timer.
 */
package app.contract;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.dialog.ClauseContract$Presenter;
import com.pellalix.eju.dialog.ClausePresenterImpl;
import com.pellalix.eju.entity.ClauseEntity;
import com.pellalix.eju.web.WebActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.util.ActivityUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.web.WeakWebViewClient;
import app.web.WebListener;

import java.nio.charset.StandardCharsets;

public class ClauseDialog extends AlertDialog implements ClauseView, WebListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Clause labels, parallel to ids. Index 0 is shown on open and index 1, when present, goes on
     * the second label. onShow reads titles[0] and ids[0], so both arrays need at least one
     * element.
     */
    public final String[] titles;
    public final int[] ids;
    /**
     * Created lazily in onShow and destroyed and nulled in onDismiss, so it is null before the
     * first show and after each dismissal; the click handlers check for that.
     */
    public ClauseContract$Presenter presenter;
    @Nullable
    public DialogInterface.OnShowListener showListener;
    /**
     * Kept apart from the dialog's own dismiss handling: setOnDismissListener stores the listener
     * here, and onDismiss calls it after cleanup.
     */
    @Nullable
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Null when no countdown is pending. onFinish and onDismiss both clear it, so the next onShow
     * builds a new five-second timer.
     */
    @Nullable
    public CountDownTimer countDownTimer;

    public ClauseDialog(@NonNull Context context, @NonNull String[] titles, @NonNull int[] ids) {
        super(context, R.style.Theme_Eju_DialogNoMinWidth);
        this.titles = titles;
        this.ids = ids;
    }

    @NonNull
    public ClauseDialog setButtonListener(@Nullable ViewDialog.ButtonClickListener listener) {
        // Calls the superclass directly, because going through setListener would loop: that
        // override delegates back here.
        super.setListener(listener);
        return this;
    }

    @Override
    @NonNull
    public AlertDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        setButtonListener(listener);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clause;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        WebView webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(StorageUtils.getCacheDirectory(getContext()).getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(0);
        webView.setWebViewClient(new WeakWebViewClient(getSelf3()));
        webView.setWebChromeClient(new WebChromeClient());
        webView.requestFocus();
        // Each clause label switches the title first and then asks the presenter for that clause;
        // the HTML arrives later through onClauseResult.
        findViewById(R.id.clause1View).setOnClickListener(view -> {
            onTitle(titles[0]);
            if (presenter != null) {
                presenter.loadClause(ids[0]);
            }
        });
        findViewById(R.id.clause2View).setOnClickListener(view -> {
            onTitle(titles[1]);
            if (presenter != null) {
                presenter.loadClause(ids[1]);
            }
        });
        findViewById(R.id.confirmButton).setOnClickListener(view -> {
            // With a listener set, the dialog stays open and the listener decides what happens;
            // without one, confirming just dismisses. If the box is unchecked, a toast lists all
            // titles run together, e.g. titles A and B give AB.
            if (isAgreementChecked()) {
                if (listener != null) {
                    listener.onButtonClick(getSelf3(), R.id.confirmButton);
                } else {
                    dismiss();
                }
            } else {
                StringBuilder sb = new StringBuilder();
                for (String title : titles) {
                    sb.append(title);
                }
                ToastUtil.show(String.format("请阅读并同意%s", sb.toString()), Toast.LENGTH_SHORT);
            }
        });
        findViewById(android.R.id.closeButton).setOnClickListener(view -> dismiss());
    }

    public boolean isAgreementChecked() {
        CheckBox checkBox = findViewById(R.id.agreementBox);
        // A missing checkbox counts as not agreed.
        return checkBox != null && checkBox.isChecked();
    }

    @Override
    public void onTitle(@Nullable String title) {
        // A blank or whitespace-only title leaves the current title unchanged.
        if (StringUtils.isEmpty(title) || StringUtils.isSpace(title)) return;
        TextView textView = findViewById(R.id.titleView);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void loadUrl(@Nullable String url) {
        if (StringUtils.isEmpty(url) || StringUtils.isSpace(url)) return;
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(getContext(), intent);
    }

    public void loadHtml(@Nullable String html) {
        if (StringUtils.isEmpty(html) || StringUtils.isSpace(html)) return;
        WebView webView = findViewById(R.id.web_view);
        if (webView != null) {
            // Renders the clause HTML as UTF-8 text with no base URL. Blank input keeps the
            // previous page.
            webView.loadDataWithBaseURL(null, html, "text/html", StandardCharsets.UTF_8.name(), null);
        }
    }

    @Override
    public void onClauseResult(@Nullable Throwable throwable, @Nullable ClauseEntity data) {
        // Errors and empty results are dropped silently, leaving the previous title and page in
        // place.
        if (throwable == null && data != null) {
            onTitle(data.title);
            loadHtml(data.data);
        }
    }

    @Override
    public void show() {
        // Registering itself through super makes the dialog's own onShow and onDismiss run.
        // External dismiss listeners go through the overridden setOnDismissListener and are
        // forwarded from onDismiss.
        super.setOnShowListener(ClauseDialog.this.getSelf3());
        super.setOnDismissListener(ClauseDialog.this.getSelf3());
        if (titles.length > 0) {
            TextView clause1View = findViewById(R.id.clause1View);
            if (clause1View != null) {
                clause1View.setText(titles[0]);
            }
            // The second label is made visible only when a second title exists.
            if (titles.length > 1) {
                TextView clause2View = findViewById(R.id.clause2View);
                if (clause2View != null) {
                    clause2View.setVisibility(View.VISIBLE);
                    clause2View.setText(titles[1]);
                }
            }
        }
        super.show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (presenter == null) {
            presenter = new ClausePresenterImpl(getSelf3());
        }
        WebView webView = findViewById(R.id.web_view);
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        // Each show reopens the first clause, whichever clause was open at dismissal.
        onTitle(titles[0]);
        presenter.loadClause(ids[0]);
        if (countDownTimer == null) {
            // keeps the confirm button disabled for five seconds
            countDownTimer = new CountDownTimer(5000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Button button = findViewById(R.id.confirmButton);
                    if (button != null) {
                        // Disables the button on the first tick only; later ticks just update the
                        // countdown label.
                        if (button.isEnabled()) {
                            button.setEnabled(false);
                        }
                        // Integer division truncates, so 4,600 ms left shows as 4 seconds.
                        button.setText(String.format("确定(%ss)", millisUntilFinished / 1000L));
                    }
                }

                @Override
                public void onFinish() {
                    countDownTimer = null;
                    Button button = findViewById(R.id.confirmButton);
                    if (button != null) {
                        button.setText(R.string.v162);
                        button.setEnabled(true);
                    }
                }
            };
        }
        countDownTimer.start();
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    @NonNull
    public final ClauseDialog setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return getSelf3();
    }

    @Override
    @NonNull
    public AlertDialog setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        setDismissListener(listener);
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // These pauses mirror the onResume and resumeTimers calls in onShow, so the page stops
        // running while the dialog is hidden.
        WebView webView = findViewById(R.id.web_view);
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @NonNull
    public ClauseDialog getSelf3() {
        return this;
    }
}
