// Stand-in for the androidx data-binding adapters class of the same name (not served here): the
// android:text adapter the bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** Binding adapters for TextView. */
public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows, so a rebind with the same text
     * keeps the cursor and avoids a relayout. A null text on an empty view is no change.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
