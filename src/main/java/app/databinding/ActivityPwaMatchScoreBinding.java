/*
 * Binds the activity_pwa_match_score layout: eight child views under a LinearLayout root, each a
 * non-null field. The views cover the header, a WebView inside its container with a progress bar,
 * and an offline layout with a retry text. inflate produces a detached view tree and hands it to
 * bind. bind checks each id in turn and throws with the first missing id's name, so a binding is
 * never made with absent views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The match score web page (PWAMatchScoreActivity): back, title, share, the page with its
 * spinner and the offline view with its retry button.
 */
public final class ActivityPwaMatchScoreBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the passed root to LinearLayout and fails with
     * ClassCastException for any other type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * bind looks up webContainer and webView independently, so it only requires both ids to exist
     * below the root, not that one sits inside the other.
     */
    @NonNull
    public final FrameLayout webContainer;

    /**
     * Typed as the platform WebView, so the element with this id must be a WebView or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout noInternetLayout;

    /**
     * Typed as AppCompatTextView, so the retry control is a text view; any click handling is set
     * by the owner of this binding.
     */
    @NonNull
    public final AppCompatTextView retryButton;

    /**
     * Private, with every argument already null-checked by bind, which is the only caller.
     */
    private ActivityPwaMatchScoreBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView shareButton,
            @NonNull FrameLayout webContainer,
            @NonNull WebView webView,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout noInternetLayout,
            @NonNull AppCompatTextView retryButton) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.title = title;
        this.shareButton = shareButton;
        this.webContainer = webContainer;
        this.webView = webView;
        this.progressBar = progressBar;
        this.noInternetLayout = noInternetLayout;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPwaMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is returned unattached and the root's
        // layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPwaMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own LinearLayout; with attachToRoot
        // true the inflater would return the parent and bind would cast the wrong view.
        View root = inflater.inflate(R.layout.activity_pwa_match_score, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityPwaMatchScoreBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails this still holds that view's id for the
        // message below.
        int id;
        // Each null result breaks out of this labeled block, skipping the return and falling
        // through to the throw.
        missingId: {
            // The fixed order matters for the error: if webView and retryButton are both missing,
            // webView is reported because it is checked first.
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.shareButton;
            AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.webContainer;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.noInternetLayout;
            LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }
            id = R.id.retryButton;
            AppCompatTextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // All eight lookups passed; the remaining failure is a ClassCastException if the root
            // is not a LinearLayout.
            return new ActivityPwaMatchScoreBinding((LinearLayout) rootView,
                    backBtn,
                    title,
                    shareButton,
                    webContainer,
                    webView,
                    progressBar,
                    noInternetLayout,
                    retryButton);
        }
        // getResourceName yields a package:id/entry string, for example ending in
        // id/noInternetLayout, which makes the crash message name the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
