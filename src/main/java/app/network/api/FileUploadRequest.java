package app.network.api;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.android.lib.app.BaseApp;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.okhttp.BaseRequest;
import com.pellalix.eju.okhttp.BaseResponse;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.util.StorageUtils;
import app.util.StringUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadRequest extends BaseRequest implements FileApi {
  @Override
  public void uploadFiles(@NonNull List<String> files, boolean usedWatermark,
      @NonNull Observer<BaseResponse<List<FileEntity>>> observer) {
    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
        .setType(MultipartBody.FORM);
    String path;
    File file;
    Context context = BaseApp.getContext();
    // The size is read once, and the loop only reads the list, never changing it.
    int length = files.size();
    for (int i = 0; i < length; i++) {
      path = files.get(i);
      // content:// URIs are copied into the cache directory before upload
      if ((Build.VERSION.SDK_INT >= 29) && !StringUtils.isEmpty(path)
          && path.startsWith("content://")) {
        try {
          // The cache copy is named by the current millis and the list index with a .jpg suffix.
          file = new File(StorageUtils.getCacheDirectory(context),
              System.currentTimeMillis() + "_" + i + ".jpg");
          String mFilePath = file.getAbsolutePath();
          Uri mImageUri = Uri.parse(path);
          try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver()
                   .openFileDescriptor(mImageUri, "r");
               FileInputStream inputStream =
                   new FileInputStream(parcelFileDescriptor.getFileDescriptor());
               FileOutputStream outputStream = new FileOutputStream(mFilePath)) {
            PictureFileUtils.writeFileFromIS(inputStream, outputStream);
          }
          file = new File(mFilePath);
        } catch (IOException ignored) {
          // A failed copy skips only this entry, and the index still advances, so the remaining
          // parts keep their numbers. For example, if entry 1 fails, the body holds file0 and
          // file2.
          continue;
        }
      } else {
        file = new File(path);
      }
      multipartBuilder.addFormDataPart("file" + i, file.getName(),
          RequestBody.create(file, MultipartBody.FORM));
    }
    ApiService service = create("https://service.example", ApiService.class);
    // The multipart body is built only in the branch that usedWatermark picks. OkHttp's build()
    // throws IllegalStateException when no part was added, as happens with an empty list or when
    // every copy failed.
    Observable<BaseResponse<List<FileEntity>>> call = usedWatermark ?
        service.uploadWithWatermark(multipartBuilder.build()) :
        service.uploadFiles(multipartBuilder.build());
    setSubscribe(call, observer);
  }
}
