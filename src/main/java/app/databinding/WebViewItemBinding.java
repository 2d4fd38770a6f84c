/*
 * Holds direct references to the views of a web item layout: a LinearLayout root plus an image, a
 * progress bar and a WebView. It has no data variables and no rebinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WebViewItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public WebViewItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the LinearLayout root given to the constructor.
        return rootView;
    }
}
