/*
 * Implements ClubApi by turning each club operation into one ClubService call against the same
 * service host. Each method passes the resulting stream and the caller's Observer to setSubscribe
 * from BaseRequest. No method keeps state between calls: each builds its service through create
 * and either forwards its arguments directly or first packs them into a parameter map, as quitClub
 * and setClubMemberFlag do.
 */
package app.network.api;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.AuditStatus;
import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.ClubRole;
import com.pellalix.eju.entity.ClubSpaceEntity;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

public class ClubRequest extends BaseRequest implements ClubApi {


  /**
   * Lists the clubs a given user has joined, passing userId to getJoinedClubs unchanged.
   */
  @Override
  public void getClubList(int userId, @NonNull Observer<BaseResponse<List<ClubEntity>>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).getJoinedClubs(userId),
        observer);
  }

  @Override
  public void getClubDetail(int clubId, @NonNull Observer<BaseResponse<ClubEntity>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).getClub(clubId),
        observer);
  }

  @Override
  public void getMyClub(@NonNull Observer<BaseResponse<ClubEntity>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).getMyCreatedClub(),
        observer);
  }

  @Override
  public void getClubRole(int clubId, int userId, @NonNull Observer<BaseResponse<ClubRole>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).getClubRole(clubId, userId),
        observer);
  }

  @Override
  public void getClubSpace(int clubId, @NonNull Observer<BaseResponse<ClubSpaceEntity>> observer) {
    // Fills ClubSpaceEntity from the getClubSummary call for the given club.
    setSubscribe(
        create("https://service.example", ClubService.class).getClubSummary(clubId),
        observer);
  }

  @Override
  public void quitClub(int clubId, @NonNull Observer<BaseResponse<Object>> observer) {
    // Sent through applyToClub, with ClubId as the only map entry.
    Map<String, Object> params = new HashMap<>(1);
    // The key is spelled ClubId with capitals, the same name setClubMemberFlag uses, so both maps
    // identify the club the same way.
    params.put("ClubId", clubId);
    setSubscribe(
        create("https://service.example", ClubService.class).applyToClub(params),
        observer);
  }

  @Override
  public void getClubMembers(int clubId, @NonNull Observer<BaseResponse<List<ClubMember>>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).getMembers(clubId),
        observer);
  }

  @Override
  public void createClub(@NonNull ClubInfo info, @NonNull Observer<BaseResponse<String>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).insertClub(info),
        observer);
  }

  /**
   * The caller's filter map goes to getSameCityClubs as it is; no keys are added or checked here.
   */
  @Override
  public void getClubsByFilter(@NonNull Map<String, Object> params, @NonNull Observer<BaseResponse<List<ClubEntity>>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).getSameCityClubs(params),
        observer);
  }

  @Override
  public void updateClub(@NonNull ClubEntity entity, @NonNull Observer<BaseResponse<String>> observer) {
    setSubscribe(
        create("https://service.example", ClubService.class).updateClub(entity),
        observer);
  }

  @Override
  public void setClubMemberFlag(int clubId, int userId, boolean isApproved,
      @NonNull Observer<BaseResponse<Object>> observer) {
    Map<String, Object> params = new HashMap<>(3);
    params.put("ClubId", clubId);
    params.put("UserId", userId);
    // The boolean picks one of just two AuditStatus constants, and only the value from getStatus()
    // is put in the map. True sends the APPROVED value and false sends the REJECTED value, so no
    // other status can be set from here.
    AuditStatus status = isApproved ? AuditStatus.APPROVED : AuditStatus.REJECTED;
    params.put("AuditStatus", status.getStatus());
    setSubscribe(
        create("https://service.example", ClubService.class).reviewMember(params),
        observer);
  }

  @Override
  public void searchClubs(String key, @NonNull Observer<BaseResponse<List<ClubEntity>>> observer) {
    // The search key is passed straight through with no empty or null check.
    setSubscribe(
        create("https://service.example", ClubService.class).searchClubs(key),
        observer);
  }
}
