/*
 * Holds typed references to the six views of activity_feed_language, under a LinearLayout root.
 * Each inflate overload creates the tree and passes it to bind. bind finds every required child by
 * id once and hands them to the private constructor, so the screen uses the public fields without
 * further lookups. If any id is absent, bind halts at the first one and throws a
 * NullPointerException naming that resource, so renaming or deleting one of these views in the
 * layout fails at binding time.
 */
package newsfeed.sdk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The languages screen (FeedLanguageActivity): back, title and hint, the languages grid with
 * its progress and the proceed button.
 */
public final class ActivityFeedLanguageBinding implements ViewBinding {
    /**
     * What getRoot returns. bind casts the incoming view to LinearLayout, so another root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reached only from bind, once all six lookups have succeeded, which is what keeps every field
     * non-null.
     */
    private ActivityFeedLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnProceed,
            @NonNull AppCompatImageView ivBack,
            @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvLanguages,
            @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.ivBack = ivBack;
        this.pbLoading = pbLoading;
        this.rvLanguages = rvLanguages;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; when attachToParent is true, addView below
        // adds it, and bind sees the same root either way.
        View root = inflater.inflate(R.layout.activity_feed_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityFeedLanguageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the missing
        // view's id; the return is reached only when all six exist.
        missingId: {
            id = R.id.btnProceed;
            // The search covers the children of rootView, not rootView itself.
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }
            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ActivityFeedLanguageBinding((LinearLayout) rootView,
                    btnProceed,
                    ivBack,
                    pbLoading,
                    rvLanguages,
                    tvSubTitle,
                    tvTitle);
        }
        // Example: a layout lacking pbLoading yields a message ending with <package>:id/pbLoading.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first gap is reported; the lookups after it do not run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
