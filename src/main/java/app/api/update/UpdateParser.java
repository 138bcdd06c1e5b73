/*
 * Turns update JSON into an XUpdate UpdateEntity by comparing the installed version code with the
 * server's. Both parseJson variants delegate to parseUpdate. The callback variant invokes its
 * callback synchronously, matching isAsyncParser returning false.
 */
package app.api.update;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.UpgradeResult;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.util.StringUtils;
import app.util.SystemUtils;
import com.android.lib.app.BaseApp;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * 更新解析器
 */
public class UpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return parseUpdate(json);
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback parseCallback) throws Exception {
        // The callback receives null when the JSON is empty or cannot be mapped to an
        // UpgradeResult.
        parseCallback.onParseResult(parseUpdate(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Nullable
    public final UpdateEntity parseUpdate(String json) {
        // Empty input, or a null result from fromJson, yields null instead of an entity.
        if (!StringUtils.isEmpty(json)) {
            UpgradeResult result = UpdateUtils.fromJson(json, UpgradeResult.class);
            if (result != null) {
                // 当前版本号
                long currentVersionCode = SystemUtils.getVersionCode(BaseApp.getContext(), 0);
                // Example: installed 12 and server 13 gives hasUpdate true; equal or older server
                // codes give false.
                boolean hasUpdate = currentVersionCode < result.versionCode;
                // A forced update cannot be ignored; a non-forced one can.
                boolean isIgnorable = !result.isForce;
                return new UpdateEntity()
                        .setHasUpdate(hasUpdate)
                        .setIsIgnorable(isIgnorable)
                        .setForce(result.isForce)
                        .setVersionCode(result.versionCode)
                        .setVersionName(result.versionName)
                        .setUpdateContent(result.updateContent)
                        .setDownloadUrl(result.apkUrl)
                        .setSize(result.apkSize);
            }
        }
        return null;
    }
}
