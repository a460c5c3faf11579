package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stands in for the unserved androidx data binding runtime: the android:text adapter. The text is
 * set only when it differs from what the view shows, so an unchanged rebind leaves the view (and
 * its cursor, for an EditText) alone; null counts as equal to an empty text.
 */
public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        // Ignores spans, unlike androidx: a text that differs only in styling is not set.
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
