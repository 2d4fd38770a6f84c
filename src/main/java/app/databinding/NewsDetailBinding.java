/*
 * Holds the views of a news detail screen: header and footer texts, left and right layouts, a
 * progress bar and a web view, all inside a root LinearLayout. The constructor only stores the
 * given views, and getRoot returns that root so callers can attach it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.utils.ExtendedWebView;

public final class NewsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExtendedWebView webView;

  public NewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull AppCompatTextView footerText,
      @NonNull ProgressBar progressBar, @NonNull ExtendedWebView webView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the same LinearLayout passed as rootView, not any of the child views.
    return rootView;
  }
}
