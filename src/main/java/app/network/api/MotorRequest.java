/*
 * Fulfils MotorService by forwarding each call to one ApiService endpoint created for the same
 * base URL, then handing the Observable and the caller's Observer to setSubscribe from
 * BaseRequest. Map-based queries pass the caller's params through unchanged, id lookups send the
 * int id, and the create and update calls post a bean and deliver a String.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public class MotorRequest extends BaseRequest implements MotorService {

    @Override
    public void getMotors(@NonNull Map<String, Object> params, @NonNull Observer<BaseResponse<List<MotorDetails>>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        // The params map is forwarded as is to recommendMotors, whose result list is typed as
        // MotorDetails.
        setSubscribe(apiService.recommendMotors(params), subscriber);
    }

    @Override
    public void getMotorQuery(@NonNull Map<String, Object> params, @NonNull Observer<BaseResponse<MotorQuery>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        // getMotorQuery uses fuzzyQueryMotors and getMotorResult uses exactQueryMotors, and both
        // pass the same unchanged params map.
        setSubscribe(apiService.fuzzyQueryMotors(params), subscriber);
    }

    @Override
    public void getMotorResult(@NonNull Map<String, Object> params, @NonNull Observer<BaseResponse<MotorResult>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        setSubscribe(apiService.exactQueryMotors(params), subscriber);
    }

    @Override
    public void getMotorEntity(int motorId, @NonNull Observer<BaseResponse<MotorEntity>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        // getMotorEntity and getMotorDetails both take an int id but call different ApiService
        // methods with different payload types.
        setSubscribe(apiService.getMotorById(motorId), subscriber);
    }

    @Override
    public void getMotorDetails(int motorId, @NonNull Observer<BaseResponse<MotorDetails>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        setSubscribe(apiService.getMotorDetails(motorId), subscriber);
    }

    @Override
    public void createMotor(@NonNull MotorInfo motorInfo, @NonNull Observer<BaseResponse<String>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        // The create and update calls both deliver a String payload to the observer.
        setSubscribe(apiService.insertMotor(motorInfo), subscriber);
    }

    @Override
    public void updateMotor(@NonNull MotorEntity motorEntity, @NonNull Observer<BaseResponse<String>> subscriber) {
        ApiService apiService = create("https://app.example", ApiService.class);
        setSubscribe(apiService.updateMotor(motorEntity), subscriber);
    }
}
