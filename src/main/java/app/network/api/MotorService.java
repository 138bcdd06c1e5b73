/*
 * Declares vehicle operations that deliver results asynchronously through RxJava Observers. They
 * cover details by id, creation and update, and three queries driven by parameter maps the caller
 * builds. The interface extends Callback2.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import app.base.Callback2;
import io.reactivex.Observer;

public interface MotorService extends Callback2 {

    void getMotorDetails(int id, @NonNull Observer<BaseResponse<MotorDetails>> resultObserver);

    /**
     * Creation takes a MotorInfo while updateMotor takes the full MotorEntity; both reply with a
     * String.
     */
    void createMotor(@NonNull MotorInfo motor, @NonNull Observer<BaseResponse<String>> resultObserver);

    void updateMotor(@NonNull MotorEntity motor, @NonNull Observer<BaseResponse<String>> resultObserver);

    /**
     * getMotors, getMotorQuery and getMotorResult all take a query map but yield different shapes:
     * a list of MotorDetails, one MotorQuery, or one MotorResult.
     */
    void getMotors(@NonNull Map<String, Object> queryMap, @NonNull Observer<BaseResponse<List<MotorDetails>>> resultObserver);

    void getMotorQuery(@NonNull Map<String, Object> queryMap, @NonNull Observer<BaseResponse<MotorQuery>> resultObserver);

    void getMotorResult(@NonNull Map<String, Object> queryMap, @NonNull Observer<BaseResponse<MotorResult>> resultObserver);

    void getMotorEntity(int vehicleId, @NonNull Observer<BaseResponse<MotorEntity>> resultObserver);
}
