/*
 * Drives a refused homestay merchant from login through the re-commit form and the photo upload
 * screen, then back to login, using the Phone host to tap, type and read views. The setup writes
 * three solid-colour PNGs into a temporary folder and points the photo picker's gallery property
 * at it. The teardown stops the phone and clears that property. The test fills the form one
 * required field at a time, checking that each empty field raises its own toast. It then checks
 * the extras handed to the upload screen, the permission path, the JPEG copies and their removal
 * after commit.
 */
package com.tz.mzd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;

import com.lling.photopicker.PhotoPickerActivity;
import com.tz.mzd.register.AddingInfoActivity;
import com.tz.mzd.register.CommitActivity;
import com.tz.mzd.register.CommitFailActivity;
import com.tz.mzd.register.UpdateInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import stub.host.Phone;

/** Jobs 5 and 6: a refused homestay merchant fills in the homestay again and sends three photos for review. */
@RunWith(RobolectricTestRunner.class)
public class HomestayReviewTest {
    /**
     * A fresh folder for each test; it serves as the photo gallery and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();
    private Phone phone;

    @Before
    public void start() throws Exception {
        // Each file gets its own colour, so the three uploads differ in content; the colour at
        // index i goes with the name at index i.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        String[] names = {"a_licence.png", "b_id_front.png", "c_id_back.png"};
        for (int i = 0; i < names.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            // The try-with-resources block closes each PNG file before the picker can list the
            // folder.
            try (FileOutputStream out = new FileOutputStream(gallery.newFile(names[i]))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Set before the phone starts, pointing the picker at the temporary folder that holds the
        // three PNGs.
        System.setProperty(PhotoPickerActivity.GALLERY_PROPERTY, gallery.getRoot().getPath());
        phone = new Phone(System.out).start();
    }

    @After
    public void stop() {
        phone.stop();
        System.clearProperty(PhotoPickerActivity.GALLERY_PROPERTY);
    }

    /**
     * Taps the form's next button and returns the toasts that tap raised; an empty list means the
     * form passed all its checks and moved on.
     */
    private List<String> next() throws Exception {
        phone.tap("add_info_next");
        return phone.newToasts();
    }

    /**
     * Opens the picker from one photo slot, selects a file by its name in the gallery and
     * confirms. The assert fails if the slot did not open the picker, as happens while permissions
     * are missing.
     */
    private void pick(String slot, String photo) throws Exception {
        phone.tap(slot);
        assertTrue(phone.top() instanceof PhotoPickerActivity);
        phone.tap(photo);
        phone.tap("完成");
    }

    @Test
    public void fillInTheHomestayAndSendThreePhotosForReview() throws Exception {
        // Selects the second page of vp_content before logging in; this account's login then lands
        // on the commit-failed screen.
        phone.page("vp_content", 1);
        phone.tap("go_login");
        phone.type("login_account", "13900000003");
        phone.type("login_password", "house1234");
        phone.tap("login_btn");
        assertTrue(phone.top() instanceof CommitFailActivity);
        phone.tap("re_commit");
        Activity form = phone.top();
        assertTrue(form instanceof AddingInfoActivity);
        // Toasts left over from login are drained, so each next() call sees only what the form
        // raises.
        phone.newToasts();

        // Each empty required field is reported alone and in form order: name, opening date, room
        // count, phone, area, address. Filling one field moves the toast on to the next.
        assertEquals(List.of("请输入民宿名称"), next());
        phone.type("guesthouse_name", "竹林人家");
        assertEquals(List.of("请选择开业时间"), next());
        phone.tap("open_time");
        // The date goes through the picker and is shown with dots and padded month and day: 2019,
        // 5, 20 becomes 2019.05.20.
        phone.date(2019, 5, 20);
        phone.tap("确认");
        assertEquals("2019.05.20", phone.text("open_time"));
        assertEquals(List.of("请输入房间总数"), next());
        phone.type("house_count", "12");
        assertEquals(List.of("请输入民宿电话"), next());
        phone.type("guesthouse_phone", "0571-8765432");
        assertEquals(List.of("请选择民宿区域"), next());
        phone.tap("guesthouse_area");
        phone.tap("江苏省");
        phone.tap("苏州市");
        phone.tap("确定");
        // Only the province and the city are tapped, yet three names show, so the third level
        // comes from the picker without a tap.
        assertEquals("江苏省 苏州市 姑苏区", phone.text("guesthouse_area"));
        assertEquals(List.of("请输入具体地址"), next());
        phone.type("address", "平江路8号");
        assertEquals(List.of(), next());

        // The intent that started the upload screen carries every form value as a string extra,
        // and the area as a comma-joined id list.
        Intent extras = phone.top().getIntent();
        assertTrue(phone.top() instanceof UpdateInfoActivity);
        assertEquals("竹林人家", extras.getStringExtra("name"));
        assertEquals("2019.05.20", extras.getStringExtra("open_time"));
        assertEquals("12", extras.getStringExtra("house_count"));
        assertEquals("0571-8765432", extras.getStringExtra("guesthouse_phone"));
        assertEquals("320000,320500,320508", extras.getStringExtra("areaId"));
        assertEquals("平江路8号", extras.getStringExtra("address"));

        // with the camera allowed but not the storage, a tap on a photo asks for the permissions only;
        // denied, the app's settings open
        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA);
        phone.allowPermissions = false;
        phone.tap("click_update");
        assertTrue(phone.top() instanceof UpdateInfoActivity);
        // Exactly one intent left the app, the app details settings, and the upload screen stayed
        // on top.
        assertEquals(1, phone.outside.size());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, phone.outside.get(0).getAction());
        // With permissions allowed, this tap only asks for them and they are granted. The picker
        // opens on the next tap of a slot, which happens inside pick().
        phone.allowPermissions = true;
        phone.tap("click_update");
        assertTrue(phone.top() instanceof UpdateInfoActivity);
        pick("click_update", "a_licence.png");
        pick("click_update_front", "b_id_front.png");
        // With two of the three photos chosen, the commit is refused with a single toast and the
        // screen stays.
        phone.tap("commit_check");
        assertEquals(List.of("请上传完整资料!"), phone.newToasts());
        assertTrue(phone.top() instanceof UpdateInfoActivity);
        pick("click_update_back", "c_id_back.png");
        UpdateInfoActivity upload = (UpdateInfoActivity) phone.top();
        // each photo is sent as the JPEG copy the screen compressed
        byte[] licence = Files.readAllBytes(upload.getFile1().toPath());
        // The gallery files are PNG, so the JPEG start marker FF D8 at the head of the first copy
        // shows the screen re-encoded it before upload.
        assertEquals((byte) 0xFF, licence[0]);
        assertEquals((byte) 0xD8, licence[1]);
        // the copies stay in the app's own cache while the screen lives
        assertTrue(upload.getFile1().getPath().startsWith(phone.app().getCacheDir().getPath()));
        // After the commit, none of the three cache copies remains on disk.
        phone.tap("commit_check");
        assertFalse(upload.getFile1().exists() || upload.getIdCardF().exists() || upload.getIdCardB().exists());

        assertTrue(phone.top() instanceof CommitActivity);
        assertEquals("0571-88886666", phone.text("service_tel"));
        phone.tap("commit_sure");
        // commit_sure logs out: the re-commit form opened earlier is destroyed and login is on
        // top.
        assertTrue("the form closes on loginOut", form.isDestroyed());
        assertTrue(phone.top() instanceof LoginActivity);

        // the backend has the homestay under review now
        phone.tap("login_btn");
        // Without retyping, the login now ends on the commit screen rather than the commit-failed
        // one.
        assertTrue(phone.top() instanceof CommitActivity);
    }
}
