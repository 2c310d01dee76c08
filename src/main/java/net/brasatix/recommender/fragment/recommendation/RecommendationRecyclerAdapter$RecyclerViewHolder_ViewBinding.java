/*
 * Connects a row holder's label and sub-label fields to the row views with matching ids, and nulls
 * them again on unbind. A lookup fails when the id is missing or the view is not a TextView, and a
 * second unbind throws.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;

// Generated code from Butter Knife. Do not modify!
public class RecommendationRecyclerAdapter$RecyclerViewHolder_ViewBinding<T extends RecommendationRecyclerAdapter.RecyclerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendationRecyclerAdapter$RecyclerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.recommendation_row_label, "field 'label'", TextView.class);
    target.subLabel = Utils.findRequiredViewAsType(source, R.id.recommendation_row_sub_label, "field 'subLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.label = null;
    target.subLabel = null;

    this.target = null;
  }
}
