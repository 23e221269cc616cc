package com.evdarex.smartcampus.widget.capture.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the camera (a device this host lacks). Its "preview frames" are the picture file
 * (PNG/JPG) whose path is in the system property campus.camera.picture, read anew for every frame,
 * so a test can show the scanner another code by changing the property. Without that property the
 * camera cannot be opened, as on a device without camera access. The torch is only remembered.
 */
public final class CameraManager {
    public static final String PICTURE_PROPERTY = "campus.camera.picture";

    private static CameraManager cameraManager;

    private boolean previewing;
    private boolean lightOn;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (System.getProperty(PICTURE_PROPERTY) == null) {
            throw new IOException("no camera: " + PICTURE_PROPERTY + " is not set");
        }
        previewing = true;
    }

    public synchronized void closeDriver() {
        previewing = false;
        lightOn = false;
    }

    public synchronized void openLight() {
        lightOn = true;
    }

    public synchronized void closeLight() {
        lightOn = false;
    }

    public synchronized boolean isLightOn() {
        return lightOn;
    }

    /**
     * The current preview frame, or null when the camera is closed or the picture is unreadable.
     */
    public Bitmap takeFrame() {
        synchronized (this) {
            if (!previewing) {
                return null;
            }
        }
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
