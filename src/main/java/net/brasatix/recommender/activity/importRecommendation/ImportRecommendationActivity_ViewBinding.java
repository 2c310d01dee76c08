/*
 * Binds the floating action button of the import screen to the activity's fab field after the
 * parent binding has bound its views, and clears it on unbind.
 */
package net.brasatix.recommender.activity.importRecommendation;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity_ViewBinding;

public class ImportRecommendationActivity_ViewBinding<T extends ImportRecommendationActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ImportRecommendationActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ImportRecommendationActivity target = this.target;

    super.unbind();

    // Cleared through the local copy taken before super.unbind(), so the field is released even
    // after the parent has finished its own unbinding.
    target.fab = null;
  }
}
