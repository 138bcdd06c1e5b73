/*
 * Declares one call that submits a SubsidyInfo and answers with an Integer payload.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.okhttp.BaseResponse;

public interface SubsidyApi {
    void applySubsidy(@NonNull SubsidyInfo subsidyInfo, @NonNull io.reactivex.Observer<BaseResponse<Integer>> callback);
}
