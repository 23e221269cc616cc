package com.evdarex.smartcampus.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera, album and crop through the standard intents. Results come back to the activity's
 * onActivityResult with request codes 2 (camera, picture in currPicUrl), 3 (album, Uri in the
 * data) and 4 (crop, picture in currPicCropUrl); a missing camera permission is requested with 3.
 */
public class PhotoUtils {
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_ALBUM = 3;
    public static final int REQUEST_CROP = 4;

    public static String currPicUrl;
    public static String currPicCropUrl;
    private static boolean aspectSquare;

    public static void setAspectSquare(boolean square) {
        aspectSquare = square;
    }

    public static void takePicture(Activity activity) {
        if (!PermissionUtil.check(activity, Manifest.permission.CAMERA, PermissionUtil.REQUEST_CAMERA)) {
            return;
        }
        File file = newFile(activity, "IMG_");
        currPicUrl = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.uriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static void takeAblum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** Crops the picture at path (the camera's). */
    public static void startPhotoZoom(Activity activity, String path) {
        crop(activity, FileUtils.uriForFile(activity, new File(path)));
    }

    /** Crops the picture the album handed back. */
    public static void startAblumToCrop(Activity activity, Intent data) {
        if (data != null && data.getData() != null) {
            crop(activity, data.getData());
        }
    }

    private static void crop(Activity activity, Uri source) {
        File file = newFile(activity, "CROP_");
        currPicCropUrl = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (aspectSquare) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.uriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static File newFile(Activity activity, String prefix) {
        return new File(FileUtils.appDir(activity, "pictures"), prefix + System.currentTimeMillis() + ".jpg");
    }
}
