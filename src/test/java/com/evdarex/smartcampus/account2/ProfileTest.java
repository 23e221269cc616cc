/*
 * Tests the user base info screen reached from the my tab. It covers changing the phone number
 * with captcha and SMS, the refusal of a number already in use, replacing the avatar from the
 * camera and from the album, and editing the nickname and dormitory. baseInfo() opens the screen
 * and waits until server data fills the real-name field, so each test starts from loaded info.
 * picture() acts as the camera or crop app by writing a JPEG to the path that PhotoUtils exposes,
 * before the test feeds the matching activity result back. Changes are checked in the stored user
 * info, on a reopened base info screen and through later logins.
 */
package com.evdarex.smartcampus.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.ResetInfoActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.UserBaseInfoActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.PhotoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ProfileTest extends Acc2 {

    static UserBaseInfoActivity baseInfo(HomePageActivity home) {
        click(home, R.id.userInfoTv);
        UserBaseInfoActivity info = next(home, UserBaseInfoActivity.class);
        // The info arrives from the server, so reading fields before the real name appears would
        // see empty or old values.
        waitUntil("the user info", () -> texts(info.findViewById(R.id.realNameTv)).contains("王小明"));
        return info;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The device's camera or crop app: writes a picture where the intent asked for it. */
    static void picture(String path) {
        // A 120 by 120 solid blue bitmap saved as JPEG at quality 90 gives a small valid image
        // file. An IOException is rethrown unchecked so that it fails the test.
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Change phone from the base info screen: captcha, SMS code to the new number; the new number logs in. */
    @Test
    public void changePhone() {
        UserBaseInfoActivity info = baseInfo(myTab("13800000001"));
        click(info, R.id.phoneLlyt);
        RegisterActivity reg = next(info, RegisterActivity.class);
        assertTrue(texts(reg.getWindow().getDecorView()).contains("修改手机号"));
        RegisterSetPasswordActivity set = RegisterTest.toSetPassword(reg, "13800000007");
        // In change-phone mode the password row is hidden and only the SMS code is asked for.
        assertEquals(View.GONE, set.findViewById(R.id.pwdLlyt).getVisibility());
        click(set, R.id.getCodeTv);
        smsSent("13800000007");
        type(set, R.id.codeEt, smsCode("13800000007"));
        click(set, R.id.submitBtn);
        // Submitting before the agreement box is ticked is refused with the agreement toast.
        waitToast("请选择同意《服务协议》");
        ((CheckBox) set.findViewById(R.id.selceterChk)).setChecked(true);
        click(set, R.id.submitBtn);
        waitUntil("the change", set::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("13800000007", BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getPhone());
        // RESULT_OK passed back to RegisterActivity must finish it.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(reg.isFinishing());
        ShadowActivity.IntentForResult back = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(back.intent, Activity.RESULT_OK, null);
        // The base info screen also receives RESULT_OK for the phone-change request. That result
        // must not be handled like a picture result that would start a crop.
        assertEquals(null, shadowOf(info).peekNextStartedActivity()); // no crop started

        BaseConfig.deleteLoginInfo(RuntimeEnvironment.getApplication());
        // The old number no longer exists on the server, so logging in with it gives the
        // unregistered toast. The password stays abc123 under the new number.
        PasswordTest.refused("13800000001", "abc123", "该手机号未注册");
        login("13800000007", "abc123");
    }

    /** A number another account uses is refused by the server. */
    @Test
    public void changePhoneToTakenNumber() {
        UserBaseInfoActivity info = baseInfo(myTab("13800000001"));
        click(info, R.id.phoneLlyt);
        RegisterSetPasswordActivity set = RegisterTest.toSetPassword(next(info, RegisterActivity.class), "13800000002");
        click(set, R.id.getCodeTv);
        smsSent("13800000002");
        type(set, R.id.codeEt, smsCode("13800000002"));
        ((CheckBox) set.findViewById(R.id.selceterChk)).setChecked(true);
        click(set, R.id.submitBtn);
        waitToast("该手机号已被使用");
        // The server refuses the taken number and the screen stays open.
        assertFalse(set.isFinishing());
    }

    /** Base info shows the user; avatar from the camera and from the album, cropped and uploaded; nickname and dormitory edited. */
    @Test
    public void baseInfoAvatarNicknameDormitory() {
        HomePageActivity home = myTab("13800000001");
        UserBaseInfoActivity info = baseInfo(home);
        assertEquals("小明", text(info, R.id.nameTv));
        assertEquals("13800000001", text(info, R.id.phoneTv));
        assertEquals("3栋201", text(info, R.id.dormitoryTv));
        // The ID number is shown with its last four digits masked.
        assertEquals("44010120000101****", text(info, R.id.IDNumTv));
        assertEquals("广州市", text(info, R.id.cityTv));
        assertEquals("示例大学", text(info, R.id.schoolTv));

        // CAMERA is granted before the click, so choosing the camera starts the capture intent
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.portraitLlyt);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The photo is written to currPicUrl before the result is delivered, so the crop step that
        // follows finds a file there.
        picture(PhotoUtils.currPicUrl);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // A camera result must start the crop action next.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        picture(PhotoUtils.currPicCropUrl);
        // The cropped image is written to currPicCropUrl first, and the result carries an empty
        // Intent rather than null.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // A successful upload shows as the stored icon URL taking the server's upload/ prefix.
        waitUntil("the avatar upload", () -> BaseConfig.getUserInfo(info).getIconUrl().startsWith("upload/"));
        String fromCamera = BaseConfig.getUserInfo(info).getIconUrl();

        click(info, R.id.portraitLlyt);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File chosen = new File(info.getCacheDir(), "album.jpg");
        picture(chosen.getPath());
        // An album pick returns the chosen file's Uri as the result data, and the crop request
        // must carry that same Uri.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(chosen), crop.intent.getData());
        picture(PhotoUtils.currPicCropUrl);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Both uploads start with upload/, so the second one is detected by the icon URL changing
        // from the camera one.
        waitUntil("the album upload", () -> !BaseConfig.getUserInfo(info).getIconUrl().equals(fromCamera));
        String fromAlbum = BaseConfig.getUserInfo(info).getIconUrl();

        click(info, R.id.nameLlyt);
        ResetInfoActivity name = next(info, ResetInfoActivity.class);
        assertEquals("小明", text(name, R.id.setInfoEt));
        type(name, R.id.setInfoEt, "  ");
        click(name, R.id.submitBtn);
        // Whitespace-only input is refused like empty input.
        assertEquals("录入信息不能为空", toast());
        type(name, R.id.setInfoEt, "明明同学呀呀呀");
        // Typing seven characters keeps only the first six.
        assertEquals("明明同学呀呀", text(name, R.id.setInfoEt)); // six characters at most
        click(name, R.id.submitBtn);
        waitUntil("the nickname", name::isFinishing);
        // The nickname result is fed back with code 1001 rather than RESULT_OK, and the base info
        // screen must update nameTv from it.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 1001, null);
        assertEquals("明明同学呀呀", text(info, R.id.nameTv));

        click(info, R.id.dormitoryLlyt);
        ResetInfoActivity dorm = next(info, ResetInfoActivity.class);
        type(dorm, R.id.setInfoEt, "8栋808");
        click(dorm, R.id.submitBtn);
        // The dormitory result is not fed back; its value is checked on a freshly opened screen
        // instead.
        waitUntil("the dormitory", dorm::isFinishing);

        // what the server now holds, read back by a fresh base info screen
        UserBaseInfoActivity again = baseInfo(home);
        assertEquals("明明同学呀呀", text(again, R.id.nameTv));
        assertEquals("8栋808", text(again, R.id.dormitoryTv));
        // The reopened screen must hold the album upload, so the later upload replaced the camera
        // one.
        assertEquals(fromAlbum, BaseConfig.getUserInfo(again).getIconUrl());
        assertTrue(fromAlbum.startsWith("upload/"));
        List<String> shown = texts(home.findViewById(R.id.nameTv));
        assertEquals("明明同学呀呀", shown.get(0)); // the my tab followed the change
    }
}
