/*
 * Abstract data-binding base for a stats row that holds four TextViews and a bindable FeedCard
 * item. The constructor stores the views and hands the component, root and local field count to
 * ViewDataBinding. Subclasses implement setItem and decide how the item reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class StatsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView commentsText;

    @Bindable
    public FeedCard item;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView sharesText;

    @NonNull
    public final TextView viewsText;

    public StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView likesText, TextView commentsText, TextView sharesText, TextView viewsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.sharesText = sharesText;
        this.viewsText = viewsText;
    }

    public abstract void setItem(@Nullable FeedCard item);
}
