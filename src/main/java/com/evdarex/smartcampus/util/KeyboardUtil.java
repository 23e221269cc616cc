/*
 * Binds one MyKeyboardView to an activity at construction and keeps one target EditText at a time,
 * set by attachTo. Key presses arrive in the shared listener: DONE and CANCEL call whichever
 * callbacks are set, even with no target, while the delete and digit keys edit the target's text
 * at its selection.
 */
package com.evdarex.smartcampus.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.MyKeyboardView;

/**
 * Drives the price keyboard (R.id.keyboard_view of the activity, keys res/xml/keyboard_number):
 * digits and delete edit the attached EditText, OK and cancel go to the listeners, other keys
 * do nothing.
 */
public class KeyboardUtil {

    public interface OnOkClick {
        void onOkClick();
    }

    public interface onCancelClick {
        void onCancellClick();
    }

    private final Activity activity;
    private EditText editText;
    private OnOkClick onOkClick;
    private onCancelClick onCancelClick;

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
        // The activity's layout must already be set and contain this view, or findViewById returns
        // null; a view of any other type throws ClassCastException.
        MyKeyboardView keyboardView = (MyKeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        keyboardView.setPreviewEnabled(false);
        // listener is a field initialiser, so it already exists when the constructor body runs.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    /**
     * Sends the keys to this EditText from now on and keeps the system keyboard away from it.
     */
    public void attachTo(EditText editText) {
        // A later call replaces the target, and the earlier EditText keeps its soft input switched
        // off.
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes a soft keyboard that may already be open for this window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                if (onOkClick != null) onOkClick.onOkClick();
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                if (onCancelClick != null) onCancelClick.onCancellClick();
                return;
            }
            // Editing keys are ignored until attachTo has been called.
            if (editText == null) return;
            Editable text = editText.getText();
            // The selection is -1 when the field has none.
            int a = editText.getSelectionStart(), b = editText.getSelectionEnd();
            if (a < 0) {
                // no cursor yet: type at the end
                a = b = text.length();
            }
            // Ordered because a selection can run backwards.
            int start = Math.min(a, b), end = Math.max(a, b);
            // Delete removes a selection whole, or else the char before the cursor, e.g. "125"
            // with the cursor at 3 becomes "12", and at position 0 nothing changes. Digit key
            // codes are their char codes, '0' to '9' (48 to 57): a digit replaces the selection or
            // inserts at the cursor, e.g. "12" plus 5 gives "125". Any other code changes nothing.
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (end > start) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else if (primaryCode >= '0' && primaryCode <= '9') {
                // prices are whole yuan (the callers parse them with Integer.parseInt)
                text.replace(start, end, String.valueOf((char) primaryCode));
            }
        }

        // Press, release, text and swipe events are not used.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
