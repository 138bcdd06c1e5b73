/*
 * Declares the requests DetailsActivity makes of its presenter. Each request is keyed by the club
 * id, except loadMembers, which the activity calls with a state value. Answers come back through
 * ClubCallback, the view type the presenter works with.
 */
package com.pellalix.eju.club;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.mvp.IPresenter;

import f.m.a.club.ClubCallback;

public interface DetailsContract$Presenter extends IPresenter<ClubCallback> {
    void joinClub(int clubId);

    void loadClubSpace(int clubId);

    void loadRole(int clubId);

    void loadTabPage(int clubId, int position, boolean bRefresh);

    void postComment(@NonNull CommentInfo commentInfo);

    void loadMembers(int id);

    void loadClubInfo(int clubId);

    void loadDetails(int clubId);

    void loadTopics(int clubId);
}
