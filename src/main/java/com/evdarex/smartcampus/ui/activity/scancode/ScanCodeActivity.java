/*
 * Runs a camera scan screen that decodes a QR code, decrypts it and opens either a vending-machine
 * order or a store payment page. The surface callbacks and onResume both lead into initCamera,
 * which opens the camera through CameraManager and creates a CaptureActivityHandler only when none
 * exists; onPause stops that handler and closes the camera, so the next resume starts over.
 * handleDecode receives each decode Result and rejects bad codes with a toast. For a bad code it
 * also schedules refreshHandler to rebuild the decode handler four seconds later. A beep and a
 * short vibration confirm an accepted code, and a toggle button drives the camera light.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.entity.ErCodeBean;
import com.evdarex.smartcampus.mvp.model.entity.SellErCodeBean;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.DesUtil;
import com.evdarex.smartcampus.util.GoodsListUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.capture.camera.CameraManager;
import com.evdarex.smartcampus.widget.capture.decoding.CaptureActivityHandler;
import com.evdarex.smartcampus.widget.capture.decoding.InactivityTimer;
import com.evdarex.smartcampus.widget.capture.twodimcodeview.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import javax.inject.Inject;

public class ScanCodeActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.light_img)
    ImageView lightImg;

    /**
     * True from surfaceCreated until surfaceDestroyed; refreshView uses it to choose between
     * opening the camera at once and registering this activity as the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    private CaptureActivityHandler handler;
    /**
     * decodeFormats and characterSet are reset to null in refreshView and passed unchanged into
     * every CaptureActivityHandler this activity creates.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    @Inject
    Gson gson;

    /**
     * Tracks the light as the toggle sees it: true means off, so the first tap on light_img turns
     * the light on.
     */
    private boolean isClose = true;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        // CameraManager is set up here in onCreate, before the CameraManager.get() calls in
        // initCamera, onPause and the light toggle.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private void refreshView() {
        viewfinderView.drawViewfinder();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists.
            // Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is only armed in normal ringer mode; silent or vibrate mode leaves playBeep
        // false, so no player is created and playBeepSoundAndVibrate plays no sound.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        // Vibration is re-enabled on every refresh whatever the ringer mode.
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped and cleared before the camera closes, so initCamera, which only
        // builds a handler when none exists, makes a fresh one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @OnClick({R.id.light_img, R.id.title_left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.light_img:
                if (isClose) {
                    isCloseLight(false);
                    isClose = false;
                    lightImg.setBackgroundResource(R.drawable.scan_icon_light_sel);
                } else {
                    isCloseLight(true);
                    isClose = true;
                    lightImg.setBackgroundResource(R.drawable.scan_icon_light);
                }
                break;
            case R.id.title_left_tv:
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field: true closes the light and false opens it, whatever the
     * field currently holds.
     */
    private void isCloseLight(boolean isClose) {
        if (isClose) {
            CameraManager.get().closeLight();
        } else {
            CameraManager.get().openLight();
        }
    }

    @Override
    protected void onDestroy() {
        // Any failure during cleanup is swallowed so that super.onDestroy below still runs.
        try {
            inactivityTimer.shutdown();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            viewfinderView.drawViewfinder();
            System.gc();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {

        try {
            // If the camera cannot be opened, a toast asks the user to grant camera permission in
            // the app settings and the screen closes before any decode handler is built.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception e) {
            showToast("请前往设置里面应用管理开启相机权限");
            finish();
            return;
        }
        // The null check keeps repeated calls, from onResume and from surfaceCreated, from
        // stacking up handlers.
        if (handler == null)
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // изображение готово, запустите камеру
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next refreshView registers the callback again instead of using a surface
        // that is gone.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null between onPause and the next successful initCamera, and stays null if opening
     * the camera failed.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    /**
     * Four seconds after an invalid code, quits any running CaptureActivityHandler and replaces it
     * with a new one built from the current formats and character set.
     */
    private Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (handler != null) {
                handler.quitSynchronously();
            }
            handler = new CaptureActivityHandler(ScanCodeActivity.this, decodeFormats,
                    characterSet);
        }
    };

    /**
     * Handles a decoded code: a code starting with "#" opens the vending machine order,
     * any other code is read as a store payment code.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        gson = new Gson();
        SellErCodeBean erCodeBean;
        // Activity is reported to the inactivity timer first, so even an invalid code counts.
        inactivityTimer.onActivity();
        viewfinderView.drawResultBitmap(barcode);
        String resultString = rawResult.getText();
        Log.e("扫码", resultString);
        try {
            // Runs before parsing: with hasSurface true it goes through initCamera again, which
            // keeps the existing decode handler, and it resets the beep and vibration flags.
            refreshView();

            // Every failure below lands in the catch, including any exception from
            // DesUtil.decrypt; for example an empty decrypted string makes substring(0, 1) throw
            // StringIndexOutOfBoundsException, which shows the invalid-code toast and schedules
            // the handler rebuild.
            String res = DesUtil.decrypt(resultString);
            String flag = res.substring(0, 1);
            Log.e("二维码", res);
            // A leading '#' marks a vending-machine code: the rest, without the '#', is parsed by
            // GoodsListUtils and must yield a bean with a non-empty order number.
            if (flag.equals("#")) {
                erCodeBean = GoodsListUtils.getSellErCodeBeanByString(res.substring(1, res.length()));
                if (erCodeBean == null || TextUtils.isEmpty(erCodeBean.getOrderNo())) {
                    refreshHandler.sendEmptyMessageDelayed(0, 4000);
                    showToast("无效二维码");
                    return;
                }
                // The raw scanned text, not the decrypted one, is kept on the bean;
                // SellMachineOrderActivity hands it back through getDataJson.
                erCodeBean.setJson(resultString);
                playBeepSoundAndVibrate();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sellErCodeBean", erCodeBean);
                IntentUtils.startActivity(mContext, SellMachineOrderActivity.class, bundle);
            } else {
                // Any other code is read as JSON and needs both a store id and a store name; if
                // Gson returns null, the getStoreId call throws and the catch treats it as an
                // invalid code.
                ErCodeBean mErCodeBean = gson.fromJson(res, ErCodeBean.class);

                if (TextUtils.isEmpty(mErCodeBean.getStoreId()) || TextUtils.isEmpty(mErCodeBean.getStoreName())) {
                    refreshHandler.sendEmptyMessageDelayed(0, 4000);
                    showToast("无效二维码");
                    return;
                }
                playBeepSoundAndVibrate();

                Bundle bundle = new Bundle();
                bundle.putSerializable("erCodeBean", mErCodeBean);
                IntentUtils.startActivity(mContext, PayByOneCardActivity.class, bundle);
            }

        } catch (Exception e) {
            refreshHandler.sendEmptyMessageDelayed(0, 4000);
            showToast("无效二维码");
        }

    }

    private void initBeepSound() {
        // The player is created only once per activity and later refreshes reuse it; if loading
        // fails it is released and left null, so playBeepSoundAndVibrate skips the sound but still
        // vibrates.
        if (playBeep && mediaPlayer == null) {
            // Play on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.scan_di);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            } finally {
                try {
                    // The raw resource descriptor is closed whether or not preparation succeeded.
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Vibration length in milliseconds, as taken by Vibrator.vibrate(long).
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Rewinds the player after each beep so the next start plays the sound from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
}
