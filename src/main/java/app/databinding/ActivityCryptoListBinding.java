/*
 * Holds typed references to the seven views of the activity_crypto_list layout and its
 * LinearLayout root, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind, which looks up every id and only then calls the private constructor. A
 * missing view therefore throws rather than producing a binding with some fields empty. The view
 * the caller shows is the one getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The crypto list screen (CryptoListActivity): back, title and the price alerts, the coin list in
 * its pull-to-refresh layout, the first load's progress and the empty watchlist's text.
 */
public final class ActivityCryptoListBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the passed view to LinearLayout, so a layout whose top
     * element is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is non-null, because the constructor is reached only after bind has
     * checked each lookup against null.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView priceAlerts;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private ActivityCryptoListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull AppCompatTextView emptyText,
            @NonNull AppCompatTextView priceAlerts,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.emptyText = emptyText;
        this.priceAlerts = priceAlerts;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCryptoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCryptoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as attachToRoot, even when attachToParent is true. The parent still
        // supplies layout params, and attaching is done by hand below. Had inflate attached, it
        // would return the parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_crypto_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityCryptoListBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Labeled block: any break skips the return and falls through to the exception below, so
        // reaching the return means all seven views exist.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first one
            // is reported; if emptyText and titleText are both missing, the message names
            // emptyText.
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.priceAlerts;
            AppCompatTextView priceAlerts = ViewBindings.findChildViewById(rootView, id);
            if (priceAlerts == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new ActivityCryptoListBinding((LinearLayout) rootView,
                    backBtn,
                    emptyText,
                    priceAlerts,
                    progressBar,
                    recyclerView,
                    swipeRefresh,
                    titleText);
        }
        // getResourceName turns the int id into its full package:type/entry name, ending for
        // example in id/backBtn, which is readable in a crash log where the raw integer is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
