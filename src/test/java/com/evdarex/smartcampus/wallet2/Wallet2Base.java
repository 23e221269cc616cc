/*
 * Helpers that Robolectric wallet tests call to drive the home page with clicks that drain the
 * main looper, then read back views, dialogs and toasts. The scan helpers write a QR code to a
 * temporary PNG and put its path under CameraManager.PICTURE_PROPERTY before the scanner activity
 * starts. The @After step clears that property and the @Before step resets the static card status,
 * so neither carries over from one test to the next. post talks to a local HTTP server with the
 * logged-in user's token, and qrShown turns a QR bitmap on screen back into its text.
 */
package com.evdarex.smartcampus.wallet2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.scancode.ScanCodeActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.widget.capture.camera.CameraManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

/** Wallet screens: login, the wallet tab, the camera stand-in, dialogs and the server replacement's hooks. */
public abstract class Wallet2Base extends AppTestBase {

    @Before
    public void freshState() {
        BaseConfig.cardStatus = -1; // a static: kept across tests in one JVM
        // Every MediaPlayer data source gets an empty MediaInfo, so ShadowMediaPlayer finds info
        // for any source the app sets instead of failing for lack of it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void noCamera() {
        // Clears the path that showCamera set, so a later test does not start with the previous
        // test's code still in view.
        System.clearProperty(CameraManager.PICTURE_PROPERTY);
    }

    /**
     * Logs in with the fixed password, then runs the home page through create, start, resume and
     * visible (setup), so its views exist when it is returned.
     */
    static HomePageActivity home(String phone) {
        login(phone, "abc123");
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /** The wallet tab, once the balance arrived; returns the balance text. */
    static String walletTab(HomePageActivity home) {
        // The click switches to the wallet tab. The wait then polls until moneyTV holds only
        // digits and dots, such as "15.00"; an empty or other text means the balance reply has not
        // been shown yet.
        home.findViewById(R.id.three_clicklayout).performClick();
        waitUntil("the balance", () -> balance(home).matches("[0-9.]+"));
        return balance(home);
    }

    static String balance(HomePageActivity home) {
        // Gives "" while moneyTV is not in the layout yet, so the wait in walletTab can poll it
        // without a NullPointerException.
        TextView money = home.findViewById(R.id.moneyTV);
        return money == null ? "" : money.getText().toString();
    }

    static void click(View v) {
        // Drains the main looper before the click so earlier posts have run, and again after it so
        // whatever the click posted runs before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a QR code with the text in front of the camera stand-in. */
    static void showCamera(String text) throws Exception {
        // Encodes the text as a 300 by 300 matrix; each set module becomes a black pixel (0) and
        // each unset one a white pixel (0xFFFFFF).
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        // The PNG goes to a temp file that is deleted when the JVM exits; the property carries
        // only its path, not the image.
        File f = File.createTempFile("scan", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        System.setProperty(CameraManager.PICTURE_PROPERTY, f.getPath());
    }

    /** Taps the home page's scan icon with the code in view; the scanner pauses once it started a screen. */
    static ActivityController<ScanCodeActivity> scan(HomePageActivity home, String text) throws Exception {
        showCamera(text);
        // Camera permission is granted before the tap so the scanner starts with the camera
        // allowed, and toasts are reset so the wait below reacts only to a toast raised by this
        // scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowToast.reset();
        click(home.findViewById(R.id.scanImage));
        // The tap only records the intent for ScanCodeActivity because Robolectric does not launch
        // started activities, so the scanner is built here from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<ScanCodeActivity> c = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup();
        ScanCodeActivity a = c.get();
        // Robolectric draws nothing and does not create surfaces on its own, so the preview
        // surface is reported as created by hand with the preview's holder.
        a.surfaceCreated(((SurfaceView) a.findViewById(R.id.preview_view)).getHolder());
        // The scan counts as done once the scanner finishes, shows a toast or starts another
        // screen, whichever comes first.
        waitUntil("the scan", () -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null
                || shadowOf(a).peekNextStartedActivity() != null);
        // The controller is returned in every case so the caller can go on with the lifecycle, for
        // example destroy it.
        if (shadowOf(a).peekNextStartedActivity() != null) c.pause().stop();
        return c;
    }

    /** Types the pay password into the latest pay dialog and confirms. */
    static void payPassword(String pwd) {
        // Uses the latest dialog Robolectric recorded, so this must follow right after the click
        // that opened the pay dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.payPsdEt)).setText(pwd);
        click(d.findViewById(R.id.surePayBtn));
    }

    /** A dialog's yes (-1) button, e.g. "去充值" or "重试". */
    static void yes() {
        // With no dialog shown, getLatestDialog gives null and this throws a NullPointerException.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn));
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // the id is not in the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts a form to the server replacement (a /stub hook, or an app route with this user's token). */
    static JsonObject post(String path, String... kv) throws Exception {
        // The path is appended as it is. For example, kv of {"money", "1.5"} gives the body
        // "token=<token>&money=1.5"; keys are not URL-encoded while values are, and an odd number
        // of kv strings throws ArrayIndexOutOfBoundsException.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/" + path).openConnection();
        c.setDoOutput(true);
        // The token always goes first, even to hooks that ignore it; a null token would be sent as
        // the text "null".
        StringBuilder b = new StringBuilder("token=" + BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getToken());
        for (int i = 0; i < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // The body is written and closed before the reply is read; getInputStream throws
        // IOException on an HTTP error status, so a failing route shows up as an exception rather
        // than as JSON.
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply must be a JSON object; an array or a bare value makes getAsJsonObject throw.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String month() {
        // The current month as yyyy-MM in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /** The text of the QR code an ImageView shows, or null. */
    static String qrShown(ImageView iv) {
        // Only a BitmapDrawable can be read; any other drawable, or no drawable, gives null.
        if (!(iv.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row, with the stride equal to the width, into the int
        // array that RGBLuminanceSource takes.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // PURE_BARCODE tells ZXing that the image holds only the code, upright and with no
            // noise. Any decode failure, such as no code found or a bad checksum or format, is
            // reported as null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
