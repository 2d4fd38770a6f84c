/*
 * Binds a title-and-icon row that uses no variables. The constructor maps three views, hands the
 * icon and title to the base class and keeps the root LinearLayout. A single dirty flag only
 * records that a rebind is pending, and executeBindings clears that flag and updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import live.cricket.scores.app.R;

public class TitleIconItemBinding extends ItemBindingBase {

  /**
   * Puts the title and icon ids in slots 1 and 2 of the three-slot array mapBindings fills; slot 0
   * is cast to the root LinearLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * All bits are set at first; the constructor's invalidateAll makes it 1 and executeBindings
   * makes it 0, which is what hasPendingBindings checks.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mboundView0;

  public TitleIconItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // the views are mapped once and shared by the super call and the fields
  private TitleIconItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings.
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.icon, 2);
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
