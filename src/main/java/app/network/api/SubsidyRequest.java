/*
 * Implements SubsidyApi by posting a SubsidyInfo to the subsidy-claim endpoint on the main service
 * host and handing the Integer reply to the caller's Observer.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import io.reactivex.Observer;

public class SubsidyRequest extends BaseRequest implements SubsidyApi {

  @Override
  public void applySubsidy(@NonNull SubsidyInfo info,
      @NonNull Observer<BaseResponse<Integer>> observer) {
    setSubscribe(create("https://service.example", ApiService.class).insertSubsidy(info), observer);
  }
}
