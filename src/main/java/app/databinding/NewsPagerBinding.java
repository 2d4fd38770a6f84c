/*
 * Holds the views of a pager layout: a RelativeLayout root with a progress bar, a RecyclerView and
 * a ViewPager2, all passed in ready through the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class NewsPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  public NewsPagerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  /**
   * ViewBinding's root is the RelativeLayout itself, so callers add or show this view to display
   * the whole layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
