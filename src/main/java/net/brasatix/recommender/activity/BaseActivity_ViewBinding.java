package net.brasatix.recommender.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;

/**
 * Binds the toolbar every activity layout holds; the activities' own bindings extend this one.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  protected T target;

  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar, so a layout missing it fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is a usage error rather than something to ignore.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Leaves the activity holding no reference to the toolbar view once unbound.
    target.toolbar = null;

    this.target = null;
  }
}
