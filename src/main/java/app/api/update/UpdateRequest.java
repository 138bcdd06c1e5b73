/*
 * Implements XUpdate's HTTP service on top of the app's Retrofit ApiService. asyncGet fetches
 * upgrade records and hands the first one back as JSON shaped like the UpgradeResult that
 * UpdateParser reads. download enqueues a file request and, on a successful response, moves
 * writing to disk onto TaskExecutor through DownloadTask.
 */
package app.api.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pellalix.eju.entity.UpgradeResult;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.BaseRequest;

import app.network.api.ApiService;
import app.util.CollectionUtils;
import app.util.TaskExecutor;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 升级请求管理
 */
public class UpdateRequest extends BaseRequest implements IUpdateHttpService {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callback) {
        setSubscribe(create("https://server.example", ApiService.class).getUpgradeInfo(3), new BaseObserver<List<UpgradeResult>>() {
            @Override
            public void onResponse(@Nullable List<UpgradeResult> data) {
                if (!CollectionUtils.isEmpty(data)) {
                    // Only the first record is used; Gson re-serializes it into the JSON string
                    // that XUpdate passes on to its parser.
                    callback.onSuccess(new Gson().toJson(data.get(0)));
                } else {
                    // A null or empty list is reported as a JsonParseException, so the update
                    // check fails rather than succeeding with nothing to parse.
                    callback.onError(new JsonParseException("Json 解析异常"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String saveDir, @NonNull String fileName, @NonNull IUpdateHttpService.DownloadCallback callback) {
        // enqueue runs the call asynchronously and delivers its outcome to the callback below.
        Call<ResponseBody> call = create("https://server.example", ApiService.class).downloadFile(url);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The body is written on TaskExecutor, not on Retrofit's callback thread;
                    // DownloadTask then reports start, progress and the finished file.
                    TaskExecutor.getInstance().execute(new DownloadTask(response, saveDir, fileName, callback));
                } else {
                    // A non-2xx response becomes an error carrying the HTTP message, and no file
                    // is written.
                    callback.onError(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {

    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callback) {

    }
}
