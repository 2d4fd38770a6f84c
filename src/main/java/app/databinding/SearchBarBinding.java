/*
 * Gives typed access to a search layout's text input, icon, suggestion RecyclerView and a text
 * view under a root LinearLayout. The constructor stores each view as passed, and getRoot returns
 * the root. Nothing here finds or checks views, so the caller must supply views from the matching
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final TextView emptyText;

    public SearchBarBinding(@NonNull LinearLayout root, @NonNull EditText searchInput,
                            @NonNull AppCompatImageView searchIcon, @NonNull RecyclerView suggestionList,
                            @NonNull TextView emptyText) {
        this.root = root;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.suggestionList = suggestionList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
