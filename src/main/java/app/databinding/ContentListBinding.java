/*
 * Holds direct references to the views of a list layout: a root RelativeLayout, a button, an
 * image, a RecyclerView, a title and a message text, and two progress bars. It neither inflates
 * nor looks up views and binds no data; it keeps the views it is given and returns the root from
 * getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar footerProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Each argument is stored as given, without checks, so a null passed despite the annotations
     * would show up only when that field is used.
     */
    public ContentListBinding(
            @NonNull final RelativeLayout root,
            @NonNull final AppCompatButton button,
            @NonNull final AppCompatImageView image,
            @NonNull final ProgressBar progressBar,
            @NonNull final ProgressBar footerProgress,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView messageText) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.progressBar = progressBar;
        this.footerProgress = footerProgress;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
