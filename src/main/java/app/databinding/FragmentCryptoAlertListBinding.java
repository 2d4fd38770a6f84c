/*
 * Binds the fragment_crypto_alert_list layout: eight child views, each held as a non-null field
 * under a LinearLayout root. Both inflate overloads inflate detached, optionally attach to a
 * parent, and call bind. bind checks every id and builds the binding only when all are present;
 * otherwise it throws naming the first missing id. The owner shows getRoot and works with the
 * fields, switching between the list, loading and empty views as it needs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The price alerts screen (CryptoAlertFragment): back, the title, the alert list with its
 * loading and empty states, and the two ways to add an alert.
 */
public final class FragmentCryptoAlertListBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts its argument to LinearLayout, so a differently rooted
     * layout fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is non-null, because the constructor runs only after bind has found
     * each view.
     */
    @NonNull
    public final AppCompatTextView addPriceAlertTitle;

    @NonNull
    public final AppCompatImageView backBtn;

    /**
     * cryptoPriceAlert and noPriceAlerts are typed as LinearLayout, so their XML elements must be
     * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout cryptoPriceAlert;

    @NonNull
    public final LinearLayout noPriceAlerts;

    @NonNull
    public final AppCompatTextView noPriceCryptoPriceAlert;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView priceAlertsTitle;

    @NonNull
    public final RecyclerView rvPosts;

    /**
     * Private, so the only path to an instance is bind, after all eight lookups have succeeded.
     */
    private FragmentCryptoAlertListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView addPriceAlertTitle,
            @NonNull AppCompatImageView backBtn,
            @NonNull LinearLayout cryptoPriceAlert,
            @NonNull LinearLayout noPriceAlerts,
            @NonNull AppCompatTextView noPriceCryptoPriceAlert,
            @NonNull ProgressBar pbLoading,
            @NonNull AppCompatTextView priceAlertsTitle,
            @NonNull RecyclerView rvPosts) {
        this.rootView = rootView;
        this.addPriceAlertTitle = addPriceAlertTitle;
        this.backBtn = backBtn;
        this.cryptoPriceAlert = cryptoPriceAlert;
        this.noPriceAlerts = noPriceAlerts;
        this.noPriceCryptoPriceAlert = noPriceCryptoPriceAlert;
        this.pbLoading = pbLoading;
        this.priceAlertsTitle = priceAlertsTitle;
        this.rvPosts = rvPosts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attaching; the root's layout_ attributes have no container to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's own root, which bind
        // casts and searches; the parent is still used for layout params.
        View root = inflater.inflate(R.layout.fragment_crypto_alert_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, so
            // attaching needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentCryptoAlertListBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed one it holds the id to report.
        int id;
        // Any break leaves this labeled block before the return, sending control to the throw
        // below.
        missingId: {
            // Lookup order sets which id is reported: if both pbLoading and rvPosts are missing,
            // pbLoading is named because it is checked first.
            id = R.id.addPriceAlertTitle;
            AppCompatTextView addPriceAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (addPriceAlertTitle == null) {
                break missingId;
            }
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.cryptoPriceAlert;
            LinearLayout cryptoPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (cryptoPriceAlert == null) {
                break missingId;
            }
            id = R.id.noPriceAlerts;
            LinearLayout noPriceAlerts = ViewBindings.findChildViewById(rootView, id);
            if (noPriceAlerts == null) {
                break missingId;
            }
            id = R.id.noPriceCryptoPriceAlert;
            AppCompatTextView noPriceCryptoPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (noPriceCryptoPriceAlert == null) {
                break missingId;
            }
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.priceAlertsTitle;
            AppCompatTextView priceAlertsTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceAlertsTitle == null) {
                break missingId;
            }
            id = R.id.rvPosts;
            RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
            if (rvPosts == null) {
                break missingId;
            }
            // All eight views were found; the cast of the root is the last step that can fail.
            return new FragmentCryptoAlertListBinding((LinearLayout) rootView,
                    addPriceAlertTitle,
                    backBtn,
                    cryptoPriceAlert,
                    noPriceAlerts,
                    noPriceCryptoPriceAlert,
                    pbLoading,
                    priceAlertsTitle,
                    rvPosts);
        }
        // Turns the int id into a package:id/entry name, ending for example in id/rvPosts, so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
