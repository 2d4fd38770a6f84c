// Stand-in for the androidx view-binding runtime interface of the same name (not served here):
// every generated view binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; {@link #getRoot()} is the layout's outermost view. */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
