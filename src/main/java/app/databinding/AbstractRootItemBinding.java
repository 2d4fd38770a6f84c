/*
 * Declares a base binding for a row whose outer LinearLayout is kept in root, with one bindable
 * feed card set through the abstract setFeed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class AbstractRootItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout root;
  // variables
  @Bindable
  public FeedCard mFeed;

  /**
   * The root field is the LinearLayout argument, kept apart from the _root view given to
   * ViewDataBinding.
   */
  public AbstractRootItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setFeed(@Nullable FeedCard Feed);
}
