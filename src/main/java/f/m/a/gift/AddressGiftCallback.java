/*
 * Receives address and gift results; onAddressResult passes an extra int i beside the address, and
 * onGiftsError receives only a throwable.
 */
package f.m.a.gift;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.GiftsInfo;

import app.base.RequestCallback;

public interface AddressGiftCallback extends RequestCallback {
    void onAddressResult(@Nullable Throwable throwable, int i, @Nullable Address address);

    void onGiftsResult(@Nullable Throwable throwable, @Nullable GiftsInfo giftsInfo);

    void onGiftsError(@Nullable Throwable throwable);
}
