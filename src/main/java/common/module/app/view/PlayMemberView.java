package common.module.app.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MemberEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * The members signed up for a play, from PlayMemberContract$Presenter.
 */
public interface PlayMemberView extends RequestCallback {
    void onMembersLoaded(@Nullable Throwable e, @Nullable List<MemberEntity> result);
}
