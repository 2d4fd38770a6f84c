/*
 * Gives typed access to the views of a screen built around an AdvancedWebView, with a progress
 * bar, title and status texts, and content and footer layouts under a root LinearLayout. The
 * constructor stores each view as given, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AdvancedWebView webView;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters come in a different order from the fields, with the title second and the web view
     * last, so callers must follow this signature.
     */
    public WebViewBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView titleText,
                          @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
                          @NonNull AppCompatTextView statusText, @NonNull ProgressBar progressBar,
                          @NonNull AdvancedWebView webView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.webView = webView;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
