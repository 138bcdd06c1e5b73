/*
 * Writes a Retrofit response body to saveDir/fileName on whichever thread runs it, reporting to an
 * XUpdate DownloadCallback. run passes the stored response's body to saveBody. saveBody calls
 * onStart, creates the directory, deletes any existing file, then copies the stream in 2048-byte
 * chunks while reporting fractional progress, and finally calls onSuccess. An IOException during
 * the copy is reported through onError and makes it return false.
 */
package app.api.update;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 下载任务
 */
public class DownloadTask implements Runnable {

    /**
     * Response whose body is written out; it is held until run executes on the executor thread.
     */
    public final Response<ResponseBody> response;

    public final String saveDir;

    public final String fileName;

    public final IUpdateHttpService.DownloadCallback callback;

    public DownloadTask(Response<ResponseBody> response, @NonNull String saveDir, @NonNull String fileName, IUpdateHttpService.DownloadCallback callback) {
        this.response = response;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.callback = callback;
    }

    /**
     * 保存文件到本地
     * @param body     ResponseBody
     * @param callback 监听
     * @return true 成功 false 失败
     */
    public final boolean saveBody(ResponseBody body, IUpdateHttpService.DownloadCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        try {
            File dir = new File(saveDir);
            if (!dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }

            File file = new File(dir, fileName);
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }

            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;

            try {
                byte[] buffer = new byte[2048];
                int len;

                // contentLength can be -1 when the size is unknown; the total > 0 check below then
                // skips progress callbacks instead of dividing by a non-positive total.
                long total = body.contentLength();
                long current = 0L;

                inputStream = body.byteStream();
                fileOutputStream = new FileOutputStream(file);

                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    current += len;
                    if (callback != null && total > 0) {
                        // Progress is a fraction of the whole, passed along with the byte total:
                        // 1024 of 4096 bytes gives 0.25f.
                        callback.onProgress((current * 1.0f / total), total);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(file);
                }
                fileOutputStream.flush();
                return true;
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
                return false;
            } finally {
                // Both streams are closed on success and on failure; an IOException from close
                // goes to the outer handler, which makes the method return false with no further
                // callback.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException ignored) {

        }
        return false;
    }

    @Override
    public void run() {
        // The body is passed straight through; in UpdateRequest this task is only created for
        // successful responses.
        saveBody(response.body(), callback);
    }
}
