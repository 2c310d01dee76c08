/*
 * Binds the activity's floating button, collapsing toolbar and backdrop image from the given root
 * view after the base binding has run, and clears them again on unbind. Each lookup is required,
 * so a missing or wrongly typed view fails at bind time rather than later.
 */
package net.brasatix.recommender.activity.editRecommendation;

import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity_ViewBinding;

public class EditRecommendationActivity_ViewBinding<T extends EditRecommendationActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public EditRecommendationActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.backdropImageView = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdropImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind, which may clear this.target, so that the fields below can
    // still be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.fab = null;
    target.collapsingToolbar = null;
    target.backdropImageView = null;
  }
}
