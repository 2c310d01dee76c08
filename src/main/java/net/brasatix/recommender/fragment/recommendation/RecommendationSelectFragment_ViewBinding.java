/*
 * Binds the fragment's recommendation list view and no-data layout from an inflated view, and
 * clears them again. The constructor looks up both views by id and fails if either is missing or
 * of the wrong type. unbind nulls both fields and the stored target, so it may be called at most
 * once.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;

public class RecommendationSelectFragment_ViewBinding<T extends RecommendationSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendationSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvRecommendations = Utils.findRequiredViewAsType(source, R.id.lvRecommendations, "field 'lvRecommendations'", ListView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRecommendations = null;
    target.layoutNoData = null;

    this.target = null;
  }
}
