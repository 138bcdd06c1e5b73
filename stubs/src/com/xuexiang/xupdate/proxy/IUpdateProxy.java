// Stand-in for XUpdate's IUpdateProxy.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    Context getContext();

    IUpdateHttpService getIUpdateHttpService();

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    void findNewVersion(UpdateEntity entity);

    void startDownload(UpdateEntity entity, OnFileDownloadListener listener);
}
