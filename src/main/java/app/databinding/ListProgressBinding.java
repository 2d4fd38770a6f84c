/*
 * Holds a list layout's root RelativeLayout, its ProgressBar and its RecyclerView, and returns the
 * root from getRoot. It stores the views it is given and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListProgressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All three views are stored as given, without checks.
     */
    public ListProgressBinding(
            @NonNull final RelativeLayout root,
            @NonNull final ProgressBar progressBar,
            @NonNull final RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
