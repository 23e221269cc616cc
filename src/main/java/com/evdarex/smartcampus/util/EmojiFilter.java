/*
 * An InputFilter that returns null when the typed range holds no emoji, and otherwise a copy of
 * the range without them.
 */
package com.evdarex.smartcampus.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and symbol characters) from typed text.
 */
public class EmojiFilter implements InputFilter {

    public EmojiFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Both halves of a surrogate pair are dropped, as are BMP characters of type
            // OTHER_SYMBOL.
            boolean emoji = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
            if (emoji && kept == null) {
                // The first dropped char starts the copy with the chars before it, e.g. a, an
                // emoji, then b yields "ab".
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && kept != null) {
                kept.append(c);
            }
        }
        return kept; // null keeps the input as typed
    }
}
