package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** A1-17: real-name certification asks for each photo and the agreement in turn, then submits. */
@RunWith(RobolectricTestRunner.class)
public class UserCertificationTest {

    private static Intent picked() throws Exception {
        File picture = File.createTempFile("licence", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }

    @Test
    public void realNameCertificationChecksThePhotosAndAgreementThenSubmits() throws Exception {
        UserTestSupport.start();
        UserTestSupport.login("13800000001");
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        UserTestSupport.await(() -> screen.certification.motorId > 0);

        String[] missing = {"请上传车辆行驶证照片", "请上传本人驾驶证照片", "请上传本人身份证照片正面", "请上传本人身份证照片反面"};
        int[] slots = {R.id.picture_driving_license, R.id.picture_driver_license, R.id.picture_idCard_front, R.id.picture_idCard_back};
        BooleanSupplier[] filled = {
                () -> screen.certification.drivingLicense != null, () -> screen.certification.driverLicense != null,
                () -> screen.certification.idCardFront != null, () -> screen.certification.idCardBack != null};
        for (int i = 0; i < slots.length; i++) {
            UserTestSupport.click(screen.findViewById(R.id.submit));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            UserTestSupport.click(screen.findViewById(slots[i]));
            screen.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked());
            UserTestSupport.await(filled[i]);
        }
        UserTestSupport.click(screen.findViewById(R.id.submit));
        assertEquals(String.format("请阅读并同意%s", screen.getString(R.string.title_e_certification)), ShadowToast.getTextOfLatestToast());
        UserTestSupport.click(screen.cbx_agree);
        UserTestSupport.click(screen.findViewById(R.id.submit));
        UserTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
