package app.network.api;

import androidx.annotation.NonNull;

import app.base.Callback2;

import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;

public interface FileApi extends Callback2 {
    /**
     * Sends every path in one call; usedWatermark picks the watermarked upload. The results come back as
     * one FileEntity list.
     */
    void uploadFiles(@NonNull List<String> paths, boolean usedWatermark,
                     @NonNull io.reactivex.Observer<BaseResponse<List<FileEntity>>> callback);
}
