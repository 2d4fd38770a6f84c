/*
 * Holds the four views of the cricket tabs layout so the activity reaches them without repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind, which finds the
 * back button, loading bar, tabs list and pager under that root. Only bind calls the private
 * constructor, and only once all four are found, so the final fields of a binding are never null.
 */
package newsfeed.sdk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import live.cricket.scores.app.R;

/**
 * The cricket tabs screen (PWACricketTabsActivity): back, the tabs strip and the pages with
 * their progress.
 */
public final class ActivityPwaCricketTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvCricketTabs;

    @NonNull
    public final ViewPager2 vpCricketFeed;

    private ActivityPwaCricketTabsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvCricketTabs,
            @NonNull ViewPager2 vpCricketFeed) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.pbLoading = pbLoading;
        this.rvCricketTabs = rvCricketTabs;
        this.vpCricketFeed = vpCricketFeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPwaCricketTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPwaCricketTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that the inflated root comes back rather than the
        // parent, and the root is attached by hand below.
        View root = inflater.inflate(R.layout.activity_pwa_cricket_tabs, parent, false);
        // A null parent works only with attachToParent false; with true, addView is called on null
        // and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityPwaCricketTabsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the view it
        // was seeking, and the code after the block reports that id. The block ends normally only
        // by returning.
        missingId: {
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.rvCricketTabs;
            RecyclerView rvCricketTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvCricketTabs == null) {
                break missingId;
            }
            id = R.id.vpCricketFeed;
            ViewPager2 vpCricketFeed = ViewBindings.findChildViewById(rootView, id);
            if (vpCricketFeed == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPwaCricketTabsBinding((LinearLayout) rootView,
                    backBtn,
                    pbLoading,
                    rvCricketTabs,
                    vpCricketFeed);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message ends in
        // id/pbLoading when the loading bar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
