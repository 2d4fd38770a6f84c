/*
 * Binds the activity_pwa_cricket layout's root and its two children, backBtn and tvInterest, as
 * typed non-null fields. inflate builds the view tree detached, optionally adds it to a parent,
 * and passes it to bind. bind creates the binding only if both ids are found, and otherwise throws
 * naming the absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The cricket web page screen (PWACricketActivity): back, the page's title and the frame its
 * page fragment goes in.
 */
public final class ActivityPwaCricketBinding implements ViewBinding {
    /**
     * The top view of the layout; bind's cast requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView tvInterest;

    /**
     * Reached only from bind after both lookups have succeeded, which is what makes the fields
     * safe to mark non-null.
     */
    private ActivityPwaCricketBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull AppCompatTextView tvInterest) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.tvInterest = tvInterest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPwaCricketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPwaCricketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root rather than the parent,
        // which is the view bind must cast and search; attaching happens on the next line if
        // requested.
        View root = inflater.inflate(R.layout.activity_pwa_cricket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityPwaCricketBinding bind(@NonNull View rootView) {
        // Ends up holding whichever id was last looked up, so a failed lookup leaves the missing
        // view's id here.
        int id;
        // A break from this labeled block skips the return and goes to the throw; with only two
        // lookups, the message names either backBtn or tvInterest.
        missingId: {
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.tvInterest;
            AppCompatTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvInterest == null) {
                break missingId;
            }
            return new ActivityPwaCricketBinding((LinearLayout) rootView,
                    backBtn,
                    tvInterest);
        }
        // Converts the int id to its full resource name, ending for example in id/tvInterest, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
