package app.api;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.PlayEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * The user's plays from MyEntryContract$Presenter, split into done (ended or cancelled) and pending.
 */
public interface PlayListView extends RequestCallback {
    void showEntries(@Nullable Throwable e, @Nullable List<PlayEntity> doneEntries, @Nullable List<PlayEntity> pendingEntries);
}
