/*
 * Single hook that delivers the record list; both the throwable and the list may be null.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.RecordEntity;

import app.base.RequestCallback;

import java.util.List;

public interface RecordListCallback extends RequestCallback {
    void onRecordListResult(@Nullable Throwable throwable, @Nullable List<RecordEntity> recordEntityList);
}
