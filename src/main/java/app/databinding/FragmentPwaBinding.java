/*
 * Binds a layout made of a WebView and a ProgressBar under a FrameLayout root. Only the
 * three-argument inflate exists, so a caller must always pass a parent, possibly null, and the
 * attach flag. bind checks the web view first and the progress bar second, then builds the binding
 * or throws with the missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * A cricket web page tab (PwaFragment): the page and its spinner.
 */
public final class FragmentPwaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentPwaBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, adds the root to parent only when attachToParent is true, and then
     * binds; a null parent with true throws at addView.
     */
    @NonNull
    public static FragmentPwaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pwa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPwaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            // If the id is found on a view that is not a WebView, the implicit cast throws
            // ClassCastException.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root is cast to FrameLayout; a root of another class throws ClassCastException.
            return new FragmentPwaBinding((FrameLayout) rootView, webView, progressBar);
        }
        // Names the first id not found, webView before progressBar, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
