/*
 * Declares the result hooks for a club's files: the owning club, the file list, and two String
 * channels, one for messages and one for errors. Each hook also takes a nullable Throwable.
 */
package f.m.a.club;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

import java.util.List;

public interface ClubFileCallback extends RequestCallback {
    void onClubFileClubResult(@Nullable Throwable throwable, @Nullable ClubEntity clubEntity);

    void onClubFileMessage(@Nullable Throwable throwable, @Nullable String msg);

    void onClubFilesResult(@Nullable Throwable throwable, @Nullable List<FileEntity> fileEntityList);

    void onClubFileError(@Nullable Throwable throwable, @Nullable String msg);
}
