package app.api.update;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.UpgradeResult;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.util.StringUtils;
import f.s.a.f.e_2;
import f.s.a.h.f_2;

/**
 * 更新解析器
 */
public class UpdateParser implements e_2 {

    @Override
    public UpdateEntity a(String json) throws Exception {
        return parseUpdate(json);
    }

    @Override
    public void a(String json, f.s.a.d.a parseCallback) throws Exception {
        parseCallback.a(parseUpdate(json));
    }

    @Override
    public boolean a() {
        return false;
    }

    @Nullable
    public final UpdateEntity parseUpdate(String json) {
        // Empty input, or a null result from f_2.a, yields null instead of an entity.
        if (!StringUtils.isEmpty(json)) {
            UpgradeResult result = f_2.a(json, UpgradeResult.class);
            if (result != null) {
                // 当前版本号
                int currentVersionCode = 1;
                boolean hasUpdate = currentVersionCode < result.versionCode;
                // A forced update can never be ignored, since isIgnorable is always the inverse of
                // isForce.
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
