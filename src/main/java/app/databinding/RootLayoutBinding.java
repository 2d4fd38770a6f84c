/*
 * Wraps a single LinearLayout as a view binding; getRoot returns the view given to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public RootLayoutBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
