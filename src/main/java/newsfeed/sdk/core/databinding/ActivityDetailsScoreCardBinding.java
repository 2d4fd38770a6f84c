/*
 * Holds typed references to the views of activity_details_score_card, whose root is a
 * LinearLayout. Both inflate methods build the view tree and pass it to bind. bind looks up each
 * required child by id and hands them to the private constructor, so callers use the public fields
 * instead of findViewById. If an id is missing, bind stops at the first one and throws a
 * NullPointerException naming its resource. A layout that drops or renames one of these views
 * therefore fails as soon as it is bound.
 */
package newsfeed.sdk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import live.cricket.scores.app.R;

/**
 * The match details screen (DetailsScoreCardActivity): the header bar with back, refresh and
 * share, the commentary / scorecard tabs and pages, and the banner slot.
 */
public final class ActivityDetailsScoreCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it gets to LinearLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final LinearLayout bannerAd;

    @NonNull
    public final AppCompatImageView refresh;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ViewPager2 vpCommentary;

    @NonNull
    public final AppCompatImageView whatsappShare;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; that is what
     * keeps each field non-null.
     */
    private ActivityDetailsScoreCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull LinearLayout bannerAd,
            @NonNull AppCompatImageView refresh,
            @NonNull AppCompatImageView share,
            @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView title,
            @NonNull ViewPager2 vpCommentary,
            @NonNull AppCompatImageView whatsappShare) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerAd = bannerAd;
        this.refresh = refresh;
        this.share = share;
        this.tabLayout = tabLayout;
        this.title = title;
        this.vpCommentary = vpCommentary;
        this.whatsappShare = whatsappShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so parent only supplies layout
        // params and addView below does the attaching. The tree is bound the same way in both
        // cases.
        View root = inflater.inflate(R.layout.activity_details_score_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityDetailsScoreCardBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: a failed lookup breaks out with id still holding that view's id. The
        // return inside is reached only when all eight views are found.
        missingId: {
            id = R.id.backBtn;
            // findChildViewById searches the children of rootView, not rootView itself.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.bannerAd;
            LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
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
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.vpCommentary;
            ViewPager2 vpCommentary = ViewBindings.findChildViewById(rootView, id);
            if (vpCommentary == null) {
                break missingId;
            }
            id = R.id.whatsappShare;
            AppCompatImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShare == null) {
                break missingId;
            }
            return new ActivityDetailsScoreCardBinding((LinearLayout) rootView,
                    backBtn,
                    bannerAd,
                    refresh,
                    share,
                    tabLayout,
                    title,
                    vpCommentary,
                    whatsappShare);
        }
        // Example: a layout without backBtn gives a name like <package>:id/backBtn in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named; the lookups after it are never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
