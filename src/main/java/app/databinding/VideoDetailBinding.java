/*
 * Holds final references to the views of a video detail screen. These include an ExoPlayer
 * StyledPlayerView, a YouTubePlayerView, an AdvancedWebView and seven tab text views. It
 * implements ViewBinding, and getRoot returns the RelativeLayout passed first to the constructor.
 * The constructor is the only place any field is set, and it takes every view by position. Several
 * fields receive arguments whose parameter names differ from theirs, so callers must match the
 * parameter order exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

public final class VideoDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * A CircleImageView, which draws its image clipped to a circle. It receives the avatarImage
     * argument, while iconImage receives avatarImage1.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Receives the playerContainer argument, a FrameLayout distinct from adContainer below.
     */
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Receives the btItem argument.
     */
    @NonNull
    public final ImageView tabImage;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView likesText;

    /**
     * tabText1 through tabText7 each receive the parameter of the same name, and those parameters
     * sit consecutively near the end of the constructor.
     */
    @NonNull
    public final AppCompatTextView tabText1;

    @NonNull
    public final AppCompatTextView tabText2;

    @NonNull
    public final AppCompatTextView tabText3;

    @NonNull
    public final AppCompatTextView tabText4;

    @NonNull
    public final AppCompatTextView tabText5;

    @NonNull
    public final AppCompatTextView tabText6;

    @NonNull
    public final AppCompatTextView tabText7;

    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;

    /**
     * Receives the youTubePlayerView argument.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayer;

    /**
     * Receives the videoTitle argument.
     */
    @NonNull
    public final TextView countText;

    /**
     * Receives the contentAdWebView argument.
     */
    @NonNull
    public final AdvancedWebView webView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Receives the headerTitle argument.
     */
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout tabsLayout;
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * Receives the avatarLayout argument.
     */
    @NonNull
    public final LinearLayout commentsLayout;

    /**
     * Receives the layoutNoInternet argument.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Receives the noEventAvailable argument.
     */
    @NonNull
    public final TextView errorText;
    /**
     * Receives the avatarImage1 argument.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The ExoPlayer view, passed as the last constructor argument.
     */
    @NonNull
    public final StyledPlayerView videoPlayer;

    /**
     * Arguments are matched purely by position, and many share a type, such as the LinearLayouts,
     * TextViews, ImageViews and the seven consecutive AppCompatTextView tabs. A swapped pair of
     * the same type still compiles and silently binds a field to the wrong view.
     */
    public VideoDetailBinding(@NonNull RelativeLayout rootView,
                               @NonNull LinearLayout contentAds,
                               @NonNull LinearLayout headerLayout,
                               @NonNull AppCompatImageView backButton,
                               @NonNull FrameLayout playerContainer,
                               @NonNull View divider,
                               @NonNull View overlay,
                               @NonNull AppCompatImageView shareButton,
                               @NonNull CircleImageView avatarImage,
                               @NonNull AppCompatImageView closeButton,
                               @NonNull RootLayoutBinding error,
                               @NonNull LinearLayout emptyLayout,
                               @NonNull LinearLayout errorLayout,
                               @NonNull LinearLayout commentsLayout,
                               @NonNull FrameLayout adContainer,
                               @NonNull AppCompatTextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView dateText,
                               @NonNull ImageView thumbnailImage,
                               @NonNull ImageView youTubeContainer,
                               @NonNull AppCompatImageView tabScroll,
                               @NonNull TextView authorText,
                               @NonNull TextView descriptionText,
                               @NonNull ScrollView scrollView,
                               @NonNull TextView viewsText,
                               @NonNull TextView likesText,
                               @NonNull YouTubePlayerView youTubePlayerView,
                               @NonNull AdvancedWebView contentAdWebView,
                               @NonNull LinearLayout contentLayout,
                               @NonNull LinearLayout tabsLayout,
                               @NonNull ProgressBar loadingBar,
                               @NonNull LinearLayout layoutNoInternet,
                               @NonNull TextView videoTitle,
                               @NonNull ImageView btItem,
                               @NonNull TextView noEventAvailable,
                               @NonNull LinearLayout avatarLayout,
                               @NonNull ImageView avatarImage1,
                               @NonNull TextView headerTitle,
                               @NonNull AppCompatTextView tabText1,
                               @NonNull AppCompatTextView tabText2,
                               @NonNull AppCompatTextView tabText3,
                               @NonNull AppCompatTextView tabText4,
                               @NonNull AppCompatTextView tabText5,
                               @NonNull AppCompatTextView tabText6,
                               @NonNull AppCompatTextView tabText7,
                               @NonNull StyledPlayerView videoPlayer)
    {
        // Assignments follow no fixed order, so when adding a view, check that the field names the
        // intended parameter, as tabImage, countText and errorText do with differently named
        // arguments.
        this.rootView = rootView;
        this.backButton = backButton;
        this.youtubePlayer = youTubePlayerView;
        this.avatarImage = avatarImage;
        this.authorText = authorText;
        this.dateText = dateText;
        this.thumbnailImage = thumbnailImage;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.playerContainer = playerContainer;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.adContainer = adContainer;
        this.tabImage = btItem;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.tabText5 = tabText5;
        this.tabText6 = tabText6;
        this.tabText7 = tabText7;
        this.divider = divider;
        this.overlay = overlay;
        this.countText = videoTitle;
        this.webView = contentAdWebView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerText = headerTitle;
        this.tabsLayout = tabsLayout;
        this.loadingBar = loadingBar;
        this.shareButton = shareButton;
        this.commentsLayout = avatarLayout;
        this.emptyLayout = layoutNoInternet;
        this.errorText = noEventAvailable;
        this.iconImage = avatarImage1;
        this.videoPlayer = videoPlayer;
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
