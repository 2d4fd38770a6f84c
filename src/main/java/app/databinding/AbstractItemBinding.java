/*
 * Declares a base binding whose only state is a bindable feed card; it keeps no view references
 * and leaves setFeed to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.item.FeedCard;

public abstract class AbstractItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  public FeedCard mFeed;

  public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeed(@Nullable FeedCard Feed);
}
