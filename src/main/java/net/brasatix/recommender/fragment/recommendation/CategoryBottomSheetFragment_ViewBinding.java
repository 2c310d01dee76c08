/*
 * Butter Knife binding for the category sheet. The constructor finds the list in the inflated view
 * and stores it in the target's categoryList field. unbind clears that field and its own reference
 * to the target, and it may run only once per binding.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;

// Generated code from Butter Knife. Do not modify!
public class CategoryBottomSheetFragment_ViewBinding<T extends CategoryBottomSheetFragment> implements Unbinder {
  protected T target;

  /**
   * Binds the sheet's list in the view that BaseBottomSheetFragment.setupDialog inflates.
   */
  @UiThread
  public CategoryBottomSheetFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.category_list is missing or is not a ListView, naming the field in its
    // message.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryList = null;

    this.target = null;
  }
}
