/*
 * Binds the views of the coin details layout to typed fields, so screen code reaches them without
 * repeated lookups. inflate builds the view tree from activity_crypto_coin_details and hands it to
 * bind. bind looks up each of the eleven child views by id and passes them, with the root, to the
 * private constructor. The fields are final and filled once, so every binding holds a full set of
 * views, and a layout lacking one of them makes bind throw instead. getRoot returns the
 * LinearLayout at the top of the layout.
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
import androidx.viewpager2.widget.ViewPager2;

import live.cricket.scores.app.R;

/**
 * A coin's details (CryptoCoinDetailsActivity): back, its name and watchlist star, image, symbol,
 * price and change, its new price alert, the tabs and their pages (the price chart, the coin's
 * news) and the progress.
 */
public final class ActivityCryptoCoinDetailsBinding implements ViewBinding {
    /**
     * Top view of the layout, cast to LinearLayout in bind, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once by the constructor from bind's lookups, and is never null
     * after construction.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView coinChange;

    @NonNull
    public final AppCompatImageView coinImage;

    @NonNull
    public final AppCompatTextView coinPrice;

    @NonNull
    public final AppCompatTextView coinSymbol;

    @NonNull
    public final AppCompatImageView cryptoSelected;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView setPriceAlert;

    @NonNull
    public final RecyclerView tabsList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to create a binding; the constructor stores the views
     * without checking them.
     */
    private ActivityCryptoCoinDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull AppCompatTextView coinChange,
            @NonNull AppCompatImageView coinImage,
            @NonNull AppCompatTextView coinPrice,
            @NonNull AppCompatTextView coinSymbol,
            @NonNull AppCompatImageView cryptoSelected,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView setPriceAlert,
            @NonNull RecyclerView tabsList,
            @NonNull AppCompatTextView titleText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.coinChange = coinChange;
        this.coinImage = coinImage;
        this.coinPrice = coinPrice;
        this.coinSymbol = coinSymbol;
        this.cryptoSelected = cryptoSelected;
        this.progressBar = progressBar;
        this.setPriceAlert = setPriceAlert;
        this.tabsList = tabsList;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params written on the root in XML are not applied and
     * the root stays unattached.
     */
    @NonNull
    public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the root and not the parent is returned; a
        // non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_crypto_coin_details, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityCryptoCoinDetailsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a failed lookup it still names the
        // missing view.
        int id;
        // A failed lookup leaves this labeled block with break and skips the return, so only the
        // throw after the block runs.
        missingId: {
            id = R.id.backBtn;
            // findChildViewById returns null when no descendant has the id; a view with the id but
            // of another type fails the cast with a ClassCastException instead.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.coinChange;
            AppCompatTextView coinChange = ViewBindings.findChildViewById(rootView, id);
            if (coinChange == null) {
                break missingId;
            }
            id = R.id.coinImage;
            AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
            if (coinImage == null) {
                break missingId;
            }
            id = R.id.coinPrice;
            AppCompatTextView coinPrice = ViewBindings.findChildViewById(rootView, id);
            if (coinPrice == null) {
                break missingId;
            }
            id = R.id.coinSymbol;
            AppCompatTextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (coinSymbol == null) {
                break missingId;
            }
            id = R.id.cryptoSelected;
            AppCompatImageView cryptoSelected = ViewBindings.findChildViewById(rootView, id);
            if (cryptoSelected == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.setPriceAlert;
            AppCompatTextView setPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (setPriceAlert == null) {
                break missingId;
            }
            id = R.id.tabsList;
            RecyclerView tabsList = ViewBindings.findChildViewById(rootView, id);
            if (tabsList == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed; a layout whose top view is not a
            // LinearLayout fails this cast with a ClassCastException.
            return new ActivityCryptoCoinDetailsBinding((LinearLayout) rootView,
                    backBtn,
                    coinChange,
                    coinImage,
                    coinPrice,
                    coinSymbol,
                    cryptoSelected,
                    progressBar,
                    setPriceAlert,
                    tabsList,
                    titleText,
                    viewPager);
        }
        // getResourceName turns the numeric id into its full name in the package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // If viewPager were missing, the message would end with its name, in the form
        // :id/viewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
