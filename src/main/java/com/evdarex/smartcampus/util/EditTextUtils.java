/*
 * Moves an EditText's cursor to the end of its current text, and leaves it unchanged when the text
 * is empty.
 */
package com.evdarex.smartcampus.util;

import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtils {
    public static void setSelectToEnd(EditText editText) {

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
    }
}
