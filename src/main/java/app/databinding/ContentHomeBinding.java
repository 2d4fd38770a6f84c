/*
 * Gives typed access to a home content layout's views, including two cards, a list, a progress
 * bar, an avatar image and title and footer texts under a root LinearLayout. The constructor
 * stores each view once in a final field, and getRoot returns that root. No view is looked up or
 * checked here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentHomeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final CardView mediaCard;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CardView postCard;

    /**
     * Parameters come in a different order from the field declarations, with titleText second and
     * itemList last, so callers must follow this signature rather than the field list.
     */
    public ContentHomeBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView titleText,
                              @NonNull AppCompatImageView avatarImage, @NonNull CardView postCard,
                              @NonNull LinearLayout bodyLayout, @NonNull CardView mediaCard,
                              @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView footerText,
                              @NonNull RecyclerView itemList) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.bodyLayout = bodyLayout;
        this.loadingBar = loadingBar;
        this.mediaCard = mediaCard;
        this.itemList = itemList;
        this.footerText = footerText;
        this.titleText = titleText;
        this.postCard = postCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
