package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.ReceiveInfo;
import com.pellalix.eju.okhttp.BaseResponse;

import h.a.r;

public interface GiftService {

    void getGiftInfo(int id, @NonNull r<BaseResponse<GiftsInfo>> resultObserver);

    /**
     * Receiving a gift reports an Integer result, while lookup by id reports GiftsInfo.
     */
    void receiveGift(@NonNull ReceiveInfo giftReceived, @NonNull r<BaseResponse<Integer>> resultObserver);
}
