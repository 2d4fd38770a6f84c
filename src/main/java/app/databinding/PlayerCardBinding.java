/*
 * Holds direct references to the views of a player card layout, so callers reach them without
 * repeated lookups. It implements ViewBinding, and getRoot returns the RelativeLayout passed as
 * rootView. Every field is final and is set once by the constructor. The constructor takes its
 * views by position, and several fields receive arguments whose parameter names differ from the
 * field names, so the argument order alone decides which view each field points to.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlayerCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView menuButton;

    /**
     * Receives footerText, the last constructor parameter.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatImageView refreshButton;
    /**
     * Receives the constructor's progressBar argument, not loadingBar; the two are separate
     * ProgressBar arguments.
     */
    @NonNull
    public final ProgressBar syncProgressBar;

    @NonNull
    public final TextView statusText;
    /**
     * Receives the logoImage argument.
     */
    @NonNull
    public final AppCompatImageView badgeImage;
    /**
     * Receives the winnerPrizeAmount argument.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * Receives videoSeekBar, while timeText and durationText below take currentTime and totalTime.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView durationText;
    /**
     * Receives the searchButton argument, while previousButton takes repeatButton.
     */
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final AppCompatImageView previousButton;

    /**
     * Arguments are matched purely by position, and many share a type, such as the
     * AppCompatImageView buttons and the LinearLayouts. Swapping two arguments of the same type
     * still compiles but wires a field to the wrong view.
     */
    public PlayerCardBinding(@NonNull RelativeLayout rootView,
                              @NonNull AppCompatImageView closeButton,
                              @NonNull LinearLayout headerLayout,
                              @NonNull ScrollView contentScrollView,
                              @NonNull AppCompatImageView shareButton,
                              @NonNull RelativeLayout footerLayout,
                              @NonNull CardView cardView,
                              @NonNull AppCompatImageView iconImage,
                              @NonNull AppCompatTextView titleText,
                              @NonNull AppCompatImageView menuButton,
                              @NonNull AppCompatImageView refreshButton,
                              @NonNull LinearLayout errorLayout,
                              @NonNull LinearLayout emptyLayout,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull ProgressBar loadingBar,
                              @NonNull AppCompatImageView skipButton,
                              @NonNull ProgressBar progressBar,
                              @NonNull TextView statusText,
                              @NonNull LinearLayout wrapContent,
                              @NonNull AppCompatImageView logoImage,
                              @NonNull AppCompatSeekBar videoSeekBar,
                              @NonNull AppCompatTextView currentTime,
                              @NonNull AppCompatTextView totalTime,
                              @NonNull AppCompatImageView repeatButton,
                              @NonNull AppCompatImageView searchButton,
                              @NonNull TextView winnerPrizeAmount,
                              @NonNull TextView footerText)
    {
        // Assignments follow the field order rather than the parameter order, so check each
        // mapping by the names on both sides.
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.shareButton = shareButton;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.footerText = footerText;
        this.contentLayout=contentLayout;
        this.loadingBar = loadingBar;
        this.refreshButton = refreshButton;
        this.syncProgressBar = progressBar;
        this.statusText = statusText;
        this.badgeImage = logoImage;
        this.subtitleText = winnerPrizeAmount;
        this.seekBar = videoSeekBar;
        this.timeText = currentTime;
        this.durationText = totalTime;
        this.nextButton = searchButton;
        this.previousButton = repeatButton;

    }
    /**
     * Satisfies ViewBinding by returning the RelativeLayout passed as rootView, the single view to
     * add to a parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
