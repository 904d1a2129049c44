// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the AndroidX data binding
// adapters library: sets a TextView's text only when it really changes (so a two-way bound field
// does not loop or lose its cursor) and keeps one text watcher per view for two-way binding.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    /** Keyed-tag slot that holds the watcher set by setTextWatcher (any key outside packages 0x00 and 0x01 is allowed). */
    private static final int TEXT_WATCHER_TAG_KEY = 0x7effdb02;

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (sameText(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher that an earlier call put on view. textAttrChanged is told on every
     * text change, after `on`.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after2) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after2);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before2, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before2, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object oldValue = view.getTag(TEXT_WATCHER_TAG_KEY);
        view.setTag(TEXT_WATCHER_TAG_KEY, newValue);
        if (oldValue instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    /** A null text is the same as an empty one; styled text must be equal with its spans. */
    private static boolean sameText(CharSequence text, CharSequence oldText) {
        if (text == oldText) {
            return true;
        }
        if (text == null) {
            return oldText.length() == 0;
        }
        if (oldText == null) {
            return text.length() == 0;
        }
        if (text instanceof Spanned) {
            return text.equals(oldText);
        }
        return TextUtils.equals(text, oldText);
    }
}
