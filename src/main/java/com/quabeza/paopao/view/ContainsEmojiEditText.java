/*
 * Edit text that rejects inserted text matching a fixed pattern. Every constructor installs the
 * shared static emojiFilter, which checks each insertion and, on a match, shows a toast and drops
 * the insertion.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import com.quabeza.paopao.app.ImApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 无法输入emoji编码
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    public ContainsEmojiEditText(final Context context) {
        super(context);

        setFilters(new InputFilter[] { emojiFilter });
    }

    public ContainsEmojiEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // setFilters replaces the whole filter array, so a filter set earlier, such as one from
        // android:maxLength in attrs, is discarded.
        setFilters(new InputFilter[] { emojiFilter });
    }

    public ContainsEmojiEditText(final Context context, final AttributeSet attrs,
                                 final int defStyle) {
        super(context, attrs, defStyle);

        setFilters(new InputFilter[] { emojiFilter });
    }


    /**
     * A single static instance serves every field; the compiled Pattern is shared, and each call
     * creates its own Matcher.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[0-9|*|#]\\ufe0f\u20e3|[0-9|#]\u20e3|[\u203c-\u3299]\\ufe0f\\u200d|[\u203c-\u3299]\\ufe0f|[\u2122-\u2b55]|\u303d|[\\\\A9]\u3030|[\\\\AE]\u3030|\\\\uA9|\\\\uAE|\u3030",
                java.util.regex.Pattern.UNICODE_CASE |
                        java.util.regex.Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(final CharSequence source, final int start,
                                   final int end, final Spanned dest, final int dstart, final int dend) {

            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                Toast.makeText(ImApplication.getContext(), "暂不支持输入表情或该字符", Toast.LENGTH_SHORT).show();
                // An empty result drops the whole insertion, so a paste with one match anywhere
                // loses all of its text; the toast uses the application context because the static
                // filter holds no view.
                return "";
            }
            // Null tells the framework to keep the insertion unchanged.
            return null;
        }
    };
}
