/*
 * Adapts the native related-post layout to RelatedPostBinding. The same views are kept under
 * AppCompat types for the subclass's styling.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of item_related_native_post: a related post row (RelatedPostBinding) whose title and time
 * texts the subclass styles.
 */
public abstract class ShareBarBindingBase extends RelatedPostBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView whatsappShare;

    public ShareBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView titleText, AppCompatImageView image,
                               AppCompatTextView descriptionText, AppCompatImageView share,
                               AppCompatImageView whatsappShare) {
        // Views are remapped for the parent: whatsappShare becomes container and descriptionText
        // becomes time. As a result, the parent's fields and the typed fields here point at the
        // same views.
        super(_bindingComponent, _root, _localFieldCount, titleText, image, whatsappShare, share,
                descriptionText);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.whatsappShare = whatsappShare;
    }
}
