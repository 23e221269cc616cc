/*
 * Draws the scanner overlay from two fields: the frame rectangle, recomputed on every draw from
 * the current size, and the optional result bitmap. drawViewfinder and drawResultBitmap only set
 * the bitmap and invalidate. onDraw chooses between a plain frame with a line and a darker mask
 * with the picture.
 */
package com.evdarex.smartcampus.widget.capture.twodimcodeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the scanner: dims all but a centred square frame, draws the frame and a scan line,
 * and shows the picture of the last code found inside the frame until drawViewfinder clears it.
 */
public final class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x60000000;
    /**
     * A darker mask than MASK_COLOR, used while a result picture is shown.
     */
    private static final int RESULT_COLOR = 0xB0000000;
    private static final int FRAME_COLOR = 0xFF0099FF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The side is two thirds of the shorter edge; for 1080x1920 it is 720, giving the frame
        // (180, 600, 900, 1320).
        int side = Math.min(width, height) * 2 / 3;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resultBitmap != null ? RESULT_COLOR : MASK_COLOR);
        // Top and bottom bands span the full width and the two side pieces fill between them, so
        // only the frame's inside stays undimmed.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        if (resultBitmap != null) {
            // A null source rect scales the whole bitmap into the frame. The return skips the
            // border and the line.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setColor(FRAME_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(frame, paint);
        // The line is inset 8 px at each end and stays at the frame's vertical centre.
        canvas.drawLine(frame.left + 8, frame.centerY(), frame.right - 8, frame.centerY(), paint);
    }
}
