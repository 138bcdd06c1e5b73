/*
 * Declares the two gift calls, lookup by id and receipt of a ReceiveInfo, each delivering its
 * BaseResponse to an RxJava Observer; GiftRequest implements it.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.ReceiveInfo;
import com.pellalix.eju.okhttp.BaseResponse;

import io.reactivex.Observer;

public interface GiftService {

    void getGiftInfo(int id, @NonNull Observer<BaseResponse<GiftsInfo>> resultObserver);

    void receiveGift(@NonNull ReceiveInfo giftReceived, @NonNull Observer<BaseResponse<Integer>> resultObserver);
}
