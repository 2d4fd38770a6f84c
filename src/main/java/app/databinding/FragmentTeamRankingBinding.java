/*
 * Binds a layout holding one child LinearLayout, container, under a LinearLayout root. inflate
 * routes through bind, which either finds container and builds the binding or throws with the
 * missing id's resource name. Callers reach the inner layout through container and the outer one
 * through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

/**
 * The team rankings tab (TeamRankingFragment): the container its list or grid view is added to.
 */
public final class FragmentTeamRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The inner layout, found by id below the root; it is a different object from the one getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout container;

    private FragmentTeamRankingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not the parent, reaches bind; the view is added to
        // parent only when attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_team_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by its id; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentTeamRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            // A view with this id that is not a LinearLayout throws ClassCastException at the
            // implicit cast.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout for this cast to succeed.
            return new FragmentTeamRankingBinding((LinearLayout) rootView,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
