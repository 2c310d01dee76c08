/*
 * Binds the activity's floating action button from its layout on top of the base activity's
 * bindings, and clears it again on unbind.
 */
package net.brasatix.recommender.activity.shareReceiveRecommendation;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity_ViewBinding;

public class ShareReceiveRecommendationActivity_ViewBinding<T extends ShareReceiveRecommendationActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ShareReceiveRecommendationActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Butter Knife's required lookup throws if the view under R.id.fab is missing or is not a
    // FloatingActionButton.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.fab = null;
  }
}
