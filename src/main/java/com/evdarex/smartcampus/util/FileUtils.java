package com.evdarex.smartcampus.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUtils {
    /** Old shared temp folder for pictures, emptied on start. */
    public static String PIC_TEMP_DIR = Environment.getExternalStorageDirectory() + "/smartcampus/temp";

    /** Deletes a folder with everything in it. */
    public static void deleteObsoleteFolder(File folder) {
        deleteTempDirectory(folder);
        folder.delete();
    }

    /** Deletes everything inside a folder and keeps the folder. */
    public static void deleteTempDirectory(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteObsoleteFolder(f);
            } else {
                f.delete();
            }
        }
    }

    /** A folder of the app's own (no storage permission needed). */
    public static File appDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** Uri to hand a file to another app: the FileProvider "<package>.fileprovider" if declared, else file://. */
    public static Uri uriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException noProvider) {
            return Uri.fromFile(file);
        }
    }
}
