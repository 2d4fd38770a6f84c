/*
 * Holds plain view references for the live matches strip. Unlike the data-binding classes beside
 * it, it keeps no dirty state and never rebinds, so callers set every value on the views
 * themselves. The root is private and reachable only through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The live matches strip (LiveMatchesView, which finds the views itself): the header with its
 * ball icon, title and "View all", the notification settings row (its own binding), the match
 * list and the ad slot.
 */
public final class LiveMatchesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCricketBall;

    /**
     * A nested binding for the settings row, so its views are reached through this object rather
     * than through fields here.
     */
    @NonNull
    public final NotificationSettingsBinding notificationBinding;

    @NonNull
    public final LinearLayout liveMatchLayout;

    @NonNull
    public final AppCompatTextView liveMatchUpdatesTitle;

    @NonNull
    public final LinearLayout llAdLayout;

    @NonNull
    public final LinearLayout rlHeader;

    @NonNull
    public final RecyclerView rvLiveMatches;

    @NonNull
    public final AppCompatTextView viewAll;

    /**
     * Stores each reference as given, with no lookup and no null check. The views must arrive in
     * parameter order, and because several parameters are LinearLayout, a swapped argument still
     * compiles.
     */
    public LiveMatchesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCricketBall,
            @NonNull NotificationSettingsBinding notificationBinding,
            @NonNull LinearLayout liveMatchLayout,
            @NonNull AppCompatTextView liveMatchUpdatesTitle,
            @NonNull LinearLayout llAdLayout,
            @NonNull LinearLayout rlHeader,
            @NonNull RecyclerView rvLiveMatches,
            @NonNull AppCompatTextView viewAll) {
        this.rootView = rootView;
        this.ivCricketBall = ivCricketBall;
        this.notificationBinding = notificationBinding;
        this.liveMatchLayout = liveMatchLayout;
        this.liveMatchUpdatesTitle = liveMatchUpdatesTitle;
        this.llAdLayout = llAdLayout;
        this.rlHeader = rlHeader;
        this.rvLiveMatches = rvLiveMatches;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same outer LinearLayout that was passed in.
        return rootView;
    }
}
