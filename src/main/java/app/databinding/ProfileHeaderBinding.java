/*
 * Abstract data binding base for a header row with a round profile image and name, status and time
 * texts. It keeps these four views in final fields set by its constructor, and passes the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * The views are stored as passed, without checks. Because the fields are final, the same view
     * instances stay bound for the life of the binding.
     */
    public ProfileHeaderBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final CircleImageView profileImage,
            final AppCompatTextView nameText,
            final AppCompatTextView statusText,
            final AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
