/*
 * Binds the activity_matches layout: ten child views, each checked and held as a non-null field,
 * under a LinearLayout root. Either inflate overload inflates the layout detached and hands the
 * result to bind. bind checks the ids one by one and builds the binding only when all ten are
 * present, otherwise throwing with the missing id's name. Callers use the fields directly and show
 * the view from getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The matches screen (MatchesActivity): the header bar with back, refresh and share, the live
 * header, the match list with its loading and empty states, and the banner slot.
 */
public final class ActivityMatchesBinding implements ViewBinding {
    /**
     * The layout's top view, cast to LinearLayout in bind; a layout rooted in any other view type
     * cannot be bound.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is only called after bind has found all ten views, so none of these public
     * fields is ever null.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    /**
     * bannerAd and headerLayout are typed as LinearLayout, so their XML elements must be
     * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout bannerAd;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView noMatches;

    /**
     * pbLoading and noMatches are only referenced here; which one is visible at a time is up to
     * the code that owns this binding.
     */
    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView refresh;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView whatsappShare;

    /**
     * Private so the non-null promise holds: only bind, after its checks, creates instances.
     */
    private ActivityMatchesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull LinearLayout bannerAd,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatTextView noMatches,
            @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView refresh,
            @NonNull AppCompatImageView share,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView whatsappShare) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerAd = bannerAd;
        this.headerLayout = headerLayout;
        this.noMatches = noMatches;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.share = share;
        this.title = title;
        this.whatsappShare = whatsappShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's layout_ attributes have no container to
        // be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached on purpose, so the returned view is the layout's own root and not
        // the parent. bind's cast and lookups need that root, while the parent still provides
        // layout params.
        View root = inflater.inflate(R.layout.activity_matches, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null, so callers
            // that attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityMatchesBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup tried; the code after the block reads it to name the
        // missing view.
        int id;
        // Breaking out of this labeled block skips the return, so control reaches the throw only
        // when a lookup came back null.
        missingId: {
            // Lookup order decides which id is reported when several are missing. With both
            // refresh and whatsappShare absent, refresh is named, because it is checked earlier.
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.bannerAd;
            LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.noMatches;
            AppCompatTextView noMatches = ViewBindings.findChildViewById(rootView, id);
            if (noMatches == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh;
            AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            id = R.id.share;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.whatsappShare;
            AppCompatImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShare == null) {
                break missingId;
            }
            // Ten lookups succeeded by this point. This cast is the one remaining way for bind to
            // fail, with ClassCastException if the root is not a LinearLayout.
            return new ActivityMatchesBinding((LinearLayout) rootView,
                    backBtn,
                    bannerAd,
                    headerLayout,
                    noMatches,
                    pbLoading,
                    recyclerView,
                    refresh,
                    share,
                    title,
                    whatsappShare);
        }
        // Resolves the int id to a name of the form package:id/entry, so the message names the
        // view, such as ...:id/pbLoading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
