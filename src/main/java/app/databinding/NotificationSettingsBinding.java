/*
 * Binds a notification settings layout by finding its alert title and switch under a root
 * LinearLayout. bind checks the two views in order and builds the binding only when both exist.
 * The title is required by bind and the constructor but is not stored, so callers reach only the
 * root and the switch.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.cricket.scores.app.R;

public final class NotificationSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SwitchCompat notificationSwitch;

    public NotificationSettingsBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView notificationAlertsTitle,
                                       @NonNull SwitchCompat notificationSwitch) {
        this.root = root;
        this.notificationSwitch = notificationSwitch;
    }

    @NonNull
    public static NotificationSettingsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the last view looked up, so the exception names the title's ID
        // when the title is missing and the switch's ID otherwise.
        int id = R.id.notificationAlertsTitle;
        AppCompatTextView notificationAlertsTitle = ViewBindings.findChildViewById(rootView, id);
        if (notificationAlertsTitle != null) {
            id = R.id.notificationSwitch;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch != null) {
                return new NotificationSettingsBinding((LinearLayout) rootView, notificationAlertsTitle, notificationSwitch);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
