// Stand-in for XUpdate's UpdateManager: runs a check through the app's checker, http service, parser and prompter.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateManager implements IUpdateProxy {
    private final Context context;
    private final String url;
    private final Map<String, Object> params;
    private final IUpdateChecker checker;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final IUpdateHttpService httpService;

    UpdateManager(Builder b) {
        context = b.context;
        url = b.url;
        params = b.params;
        checker = b.checker != null ? b.checker : new DefaultUpdateChecker();
        parser = b.parser;
        prompter = b.prompter;
        httpService = b.httpService != null ? b.httpService : XUpdate.get().httpService;
    }

    /**
     * Calls the checker straight away, unlike XUpdate, whose update() first reports an error when
     * there is no network or Wi-Fi is required but absent.
     */
    public void update() {
        checker.onBeforeCheck();
        checker.checkVersion(url, params, this);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public IUpdateHttpService getIUpdateHttpService() {
        return httpService;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        if (parser.isAsyncParser()) {
            parser.parseJson(json, callback);
        } else {
            callback.onParseResult(parser.parseJson(json));
        }
    }

    @Override
    public void findNewVersion(UpdateEntity entity) {
        // With no prompter nothing is shown, whereas XUpdate falls back to its default dialog
        // prompter.
        if (prompter != null) {
            prompter.showPrompt(entity, this, new PromptEntity());
        }
    }

    @Override
    public void startDownload(UpdateEntity entity, OnFileDownloadListener listener) {
        String downloadUrl = entity.getDownloadUrl();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        httpService.download(downloadUrl, new File(dir, "xupdate").getPath(), name.isEmpty() ? "update.apk" : name,
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        if (listener != null) listener.onStart();
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        if (listener != null) listener.onProgress(progress, total);
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null) listener.onCompleted(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) listener.onError(throwable);
                    }
                });
    }

    public static class Builder {
        final Context context;
        String url;
        final Map<String, Object> params = new HashMap<>();
        IUpdateChecker checker;
        IUpdateParser parser;
        IUpdatePrompter prompter;
        IUpdateHttpService httpService;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updateChecker(IUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
