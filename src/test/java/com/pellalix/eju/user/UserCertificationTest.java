/*
 * Walks both certification forms through their checks in order. Each failed submit shows one toast
 * naming the next missing item; the test then supplies that item, and the last submit finishes the
 * screen with RESULT_OK. Pictures come from picked(), a built picker result pointing at a
 * temporary file, passed straight to onActivityResult because no picker runs. The training test
 * also opens InstructorActivity from the intent the screen started and hands the form's result
 * back. It checks that a row's delete button removes the instructor before the same result adds it
 * again.
 */
package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.R;
import com.pellalix.eju.mall.MallTestSupport;
import com.pellalix.eju.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Real-name and training certification ask for each field in turn, then submit. */
@RunWith(RobolectricTestRunner.class)
public class UserCertificationTest {

    private static Intent picked() throws Exception {
        // This builds what the picture selector would return: one LocalMedia under
        // "extra_result_media", pointing at a temporary file that starts with the first four bytes
        // of the PNG signature, so code that reads the path finds a real file.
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
        // The form is used only once its certification data holds a motor id, so the test waits
        // for that before any click.
        UserTestSupport.await(() -> screen.certification.motorId > 0);
        UserTestSupport.click(screen.findViewById(R.id.privacy));
        // The privacy link must open WebActivity on the rule page URL expected for this form.
        assertEquals("http://web.example/clause/rule?id=7", UserTestSupport.started(WebActivity.class).getStringExtra("url"));

        // The three arrays run in parallel. Index i gives the toast expected while photo i is
        // missing, the slot to tap, and the field that the tap plus a picker result must fill. The
        // order matters because submit reports the first empty photo in this sequence.
        String[] missing = {"请上传车辆行驶证照片", "请上传本人驾驶证照片", "请上传本人身份证照片正面", "请上传本人身份证照片反面"};
        int[] slots = {R.id.picture_driving_license, R.id.picture_driver_license, R.id.picture_idCard_front, R.id.picture_idCard_back};
        BooleanSupplier[] filled = {
                () -> screen.certification.drivingLicense != null, () -> screen.certification.driverLicense != null,
                () -> screen.certification.idCardFront != null, () -> screen.certification.idCardBack != null};
        // Each pass submits with photo i still missing, checks its toast and then fills it. For
        // example, on pass i = 2 the first two photos are set and missing[2] is expected. After
        // the loop all four are set.
        for (int i = 0; i < slots.length; i++) {
            UserTestSupport.click(screen.findViewById(R.id.submit));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            UserTestSupport.click(screen.findViewById(slots[i]));
            // The slot tapped just before decides which field this result fills. The field is set
            // later, hence the wait.
            screen.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked());
            UserTestSupport.await(filled[i]);
        }
        UserTestSupport.click(screen.findViewById(R.id.submit));
        // With all four photos in, the only check left is the unticked agreement.
        assertEquals(String.format("请阅读并同意%s", screen.getString(R.string.title_e_certification)), ShadowToast.getTextOfLatestToast());
        UserTestSupport.click(screen.cbx_agree);
        UserTestSupport.click(screen.findViewById(R.id.submit));
        // Submitting completes asynchronously, and finishing with RESULT_OK marks success.
        UserTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void trainingCertificationTakesAnInstructorAndIsSubmitted() throws Exception {
        UserTestSupport.start();
        // a fresh user, so the seed users' rides are not published under a certification
        UserTestSupport.newUser();
        TrainCertificationActivity screen = Robolectric.buildActivity(TrainCertificationActivity.class).setup().get();
        UserTestSupport.click(screen.findViewById(R.id.tv_agreement));
        assertEquals("http://h5.example/clause/rule?id=2", UserTestSupport.started(WebActivity.class).getStringExtra("url"));
        screen.edit_organization.setText("安驾培训中心");
        screen.edit_address.setText("北路1号");
        screen.edit_principal.setText("王教练");
        // A seven-digit principal phone fails the phone check before the training-content check
        // runs.
        screen.edit_principal_phone.setText("1380000");
        UserTestSupport.click(screen.findViewById(R.id.btn_submit));
        assertEquals(screen.getString(R.string.format_tips_phone), ShadowToast.getTextOfLatestToast());
        screen.edit_principal_phone.setText("13800000009");
        UserTestSupport.click(screen.findViewById(R.id.btn_submit));
        assertEquals("请至少选择一项培训内容", ShadowToast.getTextOfLatestToast());
        // Ticking cbx_1 meets the rule that at least one training item is chosen.
        UserTestSupport.click(screen.cbx_1);
        UserTestSupport.click(screen.picture_area);
        // Both picture slots are fed request code 188. The slot tapped just before decides whether
        // pictureArea or pictureCertificate is filled.
        screen.onActivityResult(188, Activity.RESULT_OK, picked());
        UserTestSupport.await(() -> screen.certification.pictureArea != null);
        UserTestSupport.click(screen.picture_certificate);
        screen.onActivityResult(188, Activity.RESULT_OK, picked());
        UserTestSupport.await(() -> screen.certification.pictureCertificate != null);
        UserTestSupport.click(screen.findViewById(R.id.btn_submit));
        // With both pictures set, the next missing item is an instructor.
        assertEquals("请添加教练资料", ShadowToast.getTextOfLatestToast());

        UserTestSupport.click(screen.btn_add_instructor);
        // The form is built from the intent the add button started, so it gets whatever extras the
        // screen passed.
        InstructorActivity form = Robolectric.buildActivity(InstructorActivity.class, UserTestSupport.started(InstructorActivity.class)).setup().get();
        form.edit_instructor.setText("李教官");
        form.edit_instructor_phone.setText("13800000010");
        form.edit_desc.setText("十年教龄");
        UserTestSupport.click(form.findViewById(R.id.btn_submit));
        // The instructor form checks its photo after the text fields, which are filled above.
        assertEquals("请上传培训教官照片", ShadowToast.getTextOfLatestToast());
        UserTestSupport.click(form.picture_instructor);
        form.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked());
        UserTestSupport.await(() -> form.info.photo != null);
        UserTestSupport.click(form.findViewById(R.id.btn_submit));
        // A successful instructor submit sets RESULT_OK on the form. Its result intent is then
        // handed to the screen with request code 300, which adds the instructor row.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        screen.onActivityResult(300, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // the row's delete button takes the instructor off again
        UserTestSupport.click(MallTestSupport.row(screen.list_view, 0).findViewById(R.id.btn_delete));
        assertEquals(0, screen.instructorAdapter.getItemCount());
        // The same result intent is delivered again, restoring the instructor that the earlier
        // submit reported as missing.
        screen.onActivityResult(300, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        UserTestSupport.click(screen.findViewById(R.id.btn_submit));
        // The service agreement box is the last check before the submit goes through.
        assertEquals(String.format("请阅读并同意%s", screen.getString(R.string.certification_service_agreement)), ShadowToast.getTextOfLatestToast());
        UserTestSupport.click(screen.cbx_agree);
        UserTestSupport.click(screen.findViewById(R.id.btn_submit));
        UserTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
