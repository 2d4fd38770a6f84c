/*
 * Binds the coin-picker layout to six typed view fields through the same inflate-then-bind path as
 * the other screen bindings. bind looks up the back button, header, progress bar, list, search
 * icon and search field in that order. It either builds the binding or throws, naming the first id
 * that is absent. The root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The coin picker of a new price alert (AlertFragment): back, the title, the search field and
 * its icon, the coin list and its progress.
 */
public final class FragmentCryptoAlertSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Here the id recyclerView really is a RecyclerView, unlike the LinearLayout that carries the
     * same id in the price screen's binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatEditText searchText;

    private FragmentCryptoAlertSelectBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull AppCompatTextView headerText,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCryptoAlertSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root itself when asked, so bind always sees the layout
     * root. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentCryptoAlertSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crypto_alert_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentCryptoAlertSelectBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw below can name the first missing view.
        int id;
        missingId: {
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.headerText;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // If a view with this id exists but is not a RecyclerView, the implicit cast throws
            // ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.searchIcon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.searchText;
            AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root class throws
            // ClassCastException.
            return new FragmentCryptoAlertSelectBinding((LinearLayout) rootView,
                    backBtn,
                    headerText,
                    progressBar,
                    recyclerView,
                    searchIcon,
                    searchText);
        }
        // The message carries the package:type/entry name of the missing id, for example one
        // ending in ":id/searchText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
