package app.api.progress;

/**
 * 进度监听
 */
public interface ProgressListener {

    /**
     * 进度更新
     * @param current 当前进度
     * @param total   总进度
     */
    void onProgress(int current, int total);
}
