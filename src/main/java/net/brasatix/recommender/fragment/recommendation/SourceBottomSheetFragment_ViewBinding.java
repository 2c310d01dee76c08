package net.brasatix.recommender.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;

// Generated code from Butter Knife. Do not modify!
public class SourceBottomSheetFragment_ViewBinding<T extends SourceBottomSheetFragment> implements Unbinder {
  protected T target;

  /**
   * Binds the sheet's list in the view that BaseBottomSheetFragment.setupDialog inflates.
   */
  @UiThread
  public SourceBottomSheetFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when the view has no R.id.source_list, or it is not a ListView.
    target.sourceList = Utils.findRequiredViewAsType(source, R.id.source_list, "field 'sourceList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sourceList = null;

    this.target = null;
  }
}
