/*
 * Declares the club operations. Each method takes its inputs plus an RxJava Observer and returns
 * nothing, so every result arrives asynchronously as a BaseResponse. That response wraps a String,
 * a club, a list of clubs, a space, a role, members or a bare Object. The interface also extends
 * Callback2.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.ClubRole;
import com.pellalix.eju.entity.ClubSpaceEntity;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.List;
import java.util.Map;

import app.base.Callback2;
import io.reactivex.Observer;

public interface ClubApi extends Callback2 {

    /**
     * Creation takes a ClubInfo, while updateClub takes a full ClubEntity; both report a String in
     * the response.
     */
    void createClub(@NonNull ClubInfo info, @NonNull Observer<BaseResponse<String>> resultObserver);

    void updateClub(@NonNull ClubEntity entity, @NonNull Observer<BaseResponse<String>> resultObserver);

    void getMyClub(@NonNull Observer<BaseResponse<ClubEntity>> resultObserver);

    void getClubList(int id, @NonNull Observer<BaseResponse<List<ClubEntity>>> resultObserver);

    void searchClubs(String name, @NonNull Observer<BaseResponse<List<ClubEntity>>> resultObserver);

    void getClubSpace(int clubId, @NonNull Observer<BaseResponse<ClubSpaceEntity>> resultObserver);

    /**
     * Sets a boolean flag for one member of one club. The reply carries only an untyped Object, so
     * callers get the response wrapper but no typed payload.
     */
    void setClubMemberFlag(int clubId, int memberId, boolean flag, @NonNull Observer<BaseResponse<Object>> resultObserver);

    /**
     * Filtering is driven by a map of parameters that the caller builds, so the valid keys are not
     * fixed by this signature.
     */
    void getClubsByFilter(@NonNull Map<String, Object> parameters, @NonNull Observer<BaseResponse<List<ClubEntity>>> resultObserver);

    void getClubDetail(int id, @NonNull Observer<BaseResponse<ClubEntity>> resultObserver);

    /**
     * Role lookup is keyed by the pair of club id and user id, not by the user alone.
     */
    void getClubRole(int clubId, int userId, @NonNull Observer<BaseResponse<ClubRole>> resultObserver);

    /**
     * Takes the club id, sent as ClubId; the only caller applies to join that club.
     */
    void quitClub(int clubId, @NonNull Observer<BaseResponse<Object>> resultObserver);

    void getClubMembers(int clubId, @NonNull Observer<BaseResponse<List<ClubMember>>> resultObserver);
}
