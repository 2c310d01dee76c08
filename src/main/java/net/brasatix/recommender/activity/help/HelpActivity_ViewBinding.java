/*
 * Links the help text view from the layout to the activity field, and clears that field again on
 * unbind after the parent binding has released its views.
 */
package net.brasatix.recommender.activity.help;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity_ViewBinding;

public class HelpActivity_ViewBinding<T extends HelpActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Fails at once if the layout has no view with this id or that view is not a TextView.
    target.txtHelp = Utils.findRequiredViewAsType(source, R.id.txtHelp, "field 'txtHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;

    super.unbind();

    target.txtHelp = null;
  }
}
