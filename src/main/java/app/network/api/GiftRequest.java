/*
 * Implements GiftService by building an ApiService client for a fixed base URL through the
 * inherited create. It then hands each call's Observable, together with the caller's Observer, to
 * the inherited setSubscribe.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.ReceiveInfo;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import io.reactivex.Observer;

public class GiftRequest extends BaseRequest implements GiftService {
    @Override
    public void getGiftInfo(int id, @NonNull Observer<BaseResponse<GiftsInfo>> resultObserver) {
        // A new ApiService is built on every call, since this class keeps no client in a field.
        setSubscribe(create("https://api.example", ApiService.class).getGiftById(id), resultObserver);
    }

    /**
     * Receiving a gift forwards to receiveAward on ApiService and passes its Integer response
     * through.
     */
    @Override
    public void receiveGift(@NonNull ReceiveInfo giftReceived, @NonNull Observer<BaseResponse<Integer>> resultObserver) {
        setSubscribe(create("https://api.example", ApiService.class).receiveAward(giftReceived), resultObserver);
    }
}
