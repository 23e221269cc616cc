/*
 * Makes a four-character picture captcha from one shared instance: createBitmap picks random
 * characters, stores them as the current code and draws them with noise lines on a 200 by 80 white
 * bitmap, and getCode returns the text of the latest bitmap. The code lives in the single
 * instance, so each createBitmap call replaces the code of any earlier image.
 */
package com.evdarex.smartcampus.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture captcha: createBitmap() draws a new 4-character code, getCode() gives its text.
 */
public class RandCode {
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int WIDTH = 200, HEIGHT = 80, LENGTH = 4;
    private static final RandCode INSTANCE = new RandCode();
    private final Random random = new Random();
    /**
     * Empty until the first createBitmap call, and overwritten by every later call.
     */
    private String code = "";

    public static RandCode getInstance() {
        return INSTANCE;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < LENGTH; i++) {
            // Each channel stays below 150, so every character is dark against the white
            // background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters sit 45 px apart at x = 15, 60, 105 and 150, on a baseline at y = 56 with
            // 48 px text.
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * 45, HEIGHT * 0.7f, paint);
        }
        for (int i = 0; i < 3; i++) { // noise lines
            // The noise lines reuse the paint, so they take the colour of the last character.
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
