/*
 * Full-screen PopupWindow that closes itself when a touch is released outside the pop_content view
 * of the layout it is given. Only the constructor that takes a content view sets the size, focus,
 * background and this touch rule. The other constructors just pass through to PopupWindow. Whether
 * pop_content carries a tag decides which side of it counts as outside.
 */
package com.evdarex.smartcampus.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evdarex.smartcampus.R;

public class BottomPopupWindow extends PopupWindow {
    /**
     * Kept so the touch listener can find pop_content. It stays null when a pass-through
     * constructor is used.
     */
    private View contentView = null;

    public BottomPopupWindow() {
        super();
    }

    public BottomPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomPopupWindow(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        this.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                View view = contentView.findViewById(R.id.pop_content);
                // 判断popupwindow与屏幕中间划分
                if (view.getTag() == null) {//中间划分 上半是选项 下半是关闭
                    int bottom = view.getBottom();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > bottom) {
                            dismiss();
                        }
                    }
                } else {// 上半是关闭 下半是选项
                    // With a tag the options sit below, so only a release above the top edge of
                    // pop_content dismisses.
                    int top = view.getTop();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            dismiss();
                        }
                    }
                }
                // Returning true consumes every touch on the content view, including touches that
                // do not dismiss.
                return true;
            }
        });
    }

}
