/*
 * Connects the fragment's list, empty-view layout and empty-text fields to the views with matching
 * ids inside the inflated root, and clears those fields again on unbind. Each lookup fails when
 * its id is missing or the view has a different type. A binding instance can be unbound once; the
 * target reference is dropped afterwards.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.view.EmptyRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class RecommendationListFragment_ViewBinding<T extends RecommendationListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendationListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the one reported if the lookup fails.
    target.rvRecommendations = Utils.findRequiredViewAsType(source, R.id.rvRecommendations, "field 'rvRecommendations'", EmptyRecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layoutNoData'", LinearLayout.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'textNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRecommendations = null;
    target.layoutNoData = null;
    target.textNoData = null;

    // Dropping the target is what makes a later unbind call fail.
    this.target = null;
  }
}
