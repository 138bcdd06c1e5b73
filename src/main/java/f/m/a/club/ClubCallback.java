/*
 * Collects the hooks for a club detail screen: results for the club, the caller's role, the club
 * space, its news and its members. Separate error paths cover general failures, the request
 * itself, joining and leaving. Every parameter is nullable, so implementers handle both an absent
 * throwable and an absent payload.
 */
package f.m.a.club;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.ClubRole;
import com.pellalix.eju.entity.ClubSpaceEntity;
import com.pellalix.eju.entity.NewsEntity;

import app.base.RequestCallback;

import java.util.List;

public interface ClubCallback extends RequestCallback {
    void onClubResult(@Nullable Throwable throwable, @Nullable ClubEntity clubEntity);

    void onClubRoleResult(@Nullable Throwable throwable, @Nullable ClubRole clubRole);

    void onClubSpaceResult(@Nullable Throwable throwable, @Nullable ClubSpaceEntity clubSpaceEntity);

    void onClubError(@Nullable Throwable throwable, @Nullable Object msg);

    /**
     * Takes only a Throwable, unlike the other error hooks here, so no message reaches the
     * implementer through it.
     */
    void onClubRequestError(@Nullable Throwable throwable);

    void onClubNewsListResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> newsEntityList);

    void onClubJoinError(@Nullable Throwable throwable, @Nullable Object msg);

    void onClubLeaveError(@Nullable Throwable throwable, @Nullable Object msg);

    void onClubMembersResult(@Nullable Throwable throwable, @Nullable List<ClubMember> clubMemberList);
}
