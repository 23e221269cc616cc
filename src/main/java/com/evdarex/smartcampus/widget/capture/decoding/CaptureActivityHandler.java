/*
 * Runs zxing decoding on its own daemon thread and hands results to the main thread as messages.
 * The constructor sets the reader's hints, starts the worker and then asks the activity to draw
 * the viewfinder. The worker and the main thread share only the volatile running flag and the
 * message queue. Every 200 ms the worker checks that it is still the activity's handler, takes a
 * frame from CameraManager, decodes it, and posts any result. handleMessage checks the flag and
 * the activity's handler again before calling handleDecode. quitSynchronously clears the flag,
 * wakes the worker and drops queued results.
 */
package com.evdarex.smartcampus.widget.capture.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evdarex.smartcampus.ui.activity.scancode.ScanCodeActivity;
import com.evdarex.smartcampus.widget.capture.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes the frames of the camera stand-in (CameraManager) on a worker thread with zxing and
 * hands each code found to ScanCodeActivity.handleDecode on the main thread. Decoding goes on
 * RESCAN_DELAY_MS after a result, so a code the activity rejects does not stop the scanner; it
 * ends on quitSynchronously or when the activity has replaced this handler.
 */
public final class CaptureActivityHandler extends Handler {
    /**
     * The only message code; handleMessage ignores any other what.
     */
    private static final int DECODE_SUCCEEDED = 1;
    /**
     * The worker sleeps this long before each frame, so at most about five frames a second are
     * taken, fewer when decoding is slow.
     */
    private static final long FRAME_INTERVAL_MS = 200;
    private static final long RESCAN_DELAY_MS = 2000;

    private final ScanCodeActivity activity;
    /**
     * Used only from the decode thread and reset after every attempt, so no state carries from one
     * frame to the next.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Thread decodeThread;
    /**
     * Written by both threads and read by both, hence volatile.
     */
    private volatile boolean running = true;

    public CaptureActivityHandler(ScanCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so handleMessage, and with it handleDecode, runs on the UI
        // thread whichever thread builds this handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty list falls back to QR codes only.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                decodeLoop();
            }
        }, "capture-decode");
        // As a daemon thread, a worker that was never stopped does not keep the process alive.
        decodeThread.setDaemon(true);
        decodeThread.start();
        activity.drawViewfinder();
    }

    private void decodeLoop() {
        try {
            while (running) {
                Thread.sleep(FRAME_INTERVAL_MS);
                // A null handler does not end the loop, so the worker keeps going before the
                // activity has stored this handler.
                Handler current = activity.getHandler();
                if (current != null && current != this) {
                    // the activity started a new handler in our place
                    running = false;
                    break;
                }
                CameraManager camera = CameraManager.get();
                Bitmap frame = camera == null ? null : camera.takeFrame();
                Result result = frame == null ? null : decode(frame);
                // running is checked again because quitSynchronously may run while a frame is
                // being decoded. After a hit, the long sleep keeps the same code from being
                // reported five times a second.
                if (result != null && running) {
                    // The frame travels with the result so that the activity gets the picture the
                    // code was read from.
                    obtainMessage(DECODE_SUCCEEDED, new Object[]{result, frame}).sendToTarget();
                    Thread.sleep(RESCAN_DELAY_MS);
                }
            }
        } catch (InterruptedException e) {
            // quit
        }
    }

    /**
     * Copies the bitmap's ARGB pixels into one int per pixel (a 640x480 frame gives 307200 ints)
     * and binarizes them for zxing. A frame with no code gives null instead of an exception.
     */
    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // After a quit, results that were already queued are dropped here.
        if (message.what != DECODE_SUCCEEDED || !running) {
            return;
        }
        // If a newer handler has been set, this one stops itself rather than deliver a result
        // twice.
        if (activity.getHandler() != this) {
            // the activity started a new handler in our place
            quitSynchronously();
            return;
        }
        Object[] data = (Object[]) message.obj;
        activity.handleDecode((Result) data[0], (Bitmap) data[1]);
    }

    /**
     * Meant to be called on the main thread. The join waits at most 500 ms, so a stuck decode
     * cannot block the UI for long. Queued results are removed after the join, so a result posted
     * just before the stop is also discarded.
     */
    public void quitSynchronously() {
        running = false;
        decodeThread.interrupt();
        try {
            decodeThread.join(500);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED);
    }
}
