package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A related post row as RelatedPostsAdapter fills it: title, image, publish time, the share button
 * and container, the second share target (the WhatsApp button).
 */
public abstract class RelatedPostBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View container;
    @NonNull
    public final View share;
    @NonNull
    public final TextView time;

    public RelatedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView title, ImageView image, View container, View share,
                              TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.container = container;
        this.share = share;
        this.time = time;
    }
}
