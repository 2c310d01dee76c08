/*
 * Binds RecommendationEditFragment's views from an inflated layout and routes three button clicks
 * to its handler methods. The constructor looks up six text fields and the browse button by id,
 * failing with the quoted field or method name if a view is missing or of the wrong type, and
 * keeps each clickable view so unbind can detach its listener. unbind clears the fragment's view
 * fields and the listeners, then its own target, so a second call throws.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;

public class RecommendationEditFragment_ViewBinding<T extends RecommendationEditFragment> implements Unbinder {
  protected T target;

  private View browseButtonView;
  private View categoriesButtonView;
  private View sourcesButtonView;

  @UiThread
  public RecommendationEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is stored in its own field.
    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_name, "field 'txtName'", EditText.class);
    target.txtBy = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_by, "field 'txtBy'", EditText.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_category, "field 'txtCategory'", EditText.class);
    target.txtSource = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_source, "field 'txtSource'", EditText.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_notes, "field 'txtNotes'", EditText.class);
    target.txtUri = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_uri, "field 'txtUri'", EditText.class);
    // One view serves both as the btnBrowse field and as the onClickBrowse trigger.
    view = Utils.findRequiredView(source, R.id.launch_browser_button, "field 'btnBrowse' and method 'onClickBrowse'");
    target.btnBrowse = Utils.castView(view, R.id.launch_browser_button, "field 'btnBrowse'", ImageButton.class);
    browseButtonView = view;
    // The debouncing listener ignores repeat clicks delivered before the first one has been
    // handled, so a quick double tap calls onClickBrowse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrowse();
      }
    });
    // The category and source expanders have no field in the fragment, only a click method.
    view = Utils.findRequiredView(source, R.id.expand_categories, "method 'onClickCategories'");
    categoriesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_sources, "method 'onClickSources'");
    sourcesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSources();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard keeps it single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtName = null;
    target.txtBy = null;
    target.txtCategory = null;
    target.txtSource = null;
    target.txtNotes = null;
    target.txtUri = null;
    target.btnBrowse = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    browseButtonView.setOnClickListener(null);
    browseButtonView = null;
    categoriesButtonView.setOnClickListener(null);
    categoriesButtonView = null;
    sourcesButtonView.setOnClickListener(null);
    sourcesButtonView = null;

    this.target = null;
  }
}
