/*
 * Keeps emoji out of this EditText by adding an InputFilter to its existing filters in every
 * constructor. The filter walks the incoming text one code point at a time and rebuilds it without
 * the code points that isEmoji flags.
 */
package com.evdarex.smartcampus.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that drops emoji from what is typed or pasted (the text is sent to the server).
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The existing filters are copied first, so a length limit or any other filter already set
        // keeps working.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                // Code points are read whole, so a surrogate pair is either kept or dropped as a
                // unit; for example "a", U+1F600 and "b" become "ab".
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    i += Character.charCount(cp);
                    if (isEmoji(cp)) {
                        changed = true;
                    } else {
                        sb.appendCodePoint(cp);
                    }
                }
                // null keeps the input as it is
                return changed ? sb.toString() : null;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        // Every code point above U+FFFF counts, along with the U+2600 to U+27BF block, U+200D,
        // U+FE0F and U+20E3; for example, U+1F600 is above U+FFFF and is dropped.
        return cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3;
    }
}
