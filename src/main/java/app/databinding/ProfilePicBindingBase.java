/*
 * Declares the views and bindable variables of one platform entry: the item, its position and the
 * click listener. The subclass implements the setters that store them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.content.item.NewsItem;
import app.feed.ui.PostClickListener;

/**
 * Base of one platform entry of a hashtags card: its picture in a card frame and its name.
 */
public abstract class ProfilePicBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView profileCard;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The setters are named setItem and setListener while the fields are newsItem and
     * postClickListener, so match them by type.
     */
    @Bindable
    public NewsItem newsItem;
    @Bindable
    public Integer position;
    @Bindable
    public PostClickListener postClickListener;

    /**
     * Keeps all five views it receives, in parameter order; profileImage sits inside profileCard
     * in the layout.
     */
    public ProfilePicBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView profileCard, CircleImageView profileImage, TextView nameText,
                                 RelativeLayout imageLayout, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileCard = profileCard;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.imageLayout = imageLayout;
        this.labelText = labelText;
    }

    public abstract void setItem(@Nullable NewsItem item);

    public abstract void setListener(@Nullable PostClickListener listener);

    public abstract void setPosition(@Nullable Integer position);
}
