/*
 * Binds views from the main layout to fields of a MainActivity and wires one view's clicks to its
 * onClick method. The constructor looks up each view by id in the source view and stores it on the
 * target. unbind clears those fields and detaches the listener, so it belongs after the
 * constructor and should run only once. The clickable view is kept in a private field so that
 * unbind can reach it again.
 */
package net.brasatix.recommender.activity.main;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasatix.recommender.R;
import net.brasatix.recommender.activity.BaseActivity_ViewBinding;
import net.brasatix.recommender.view.LockableTabLayout;
import net.brasatix.recommender.view.LockableViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type, so a layout change shows up at bind time rather than as a null field
    // later.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", LockableTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", LockableViewPager.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'onClick'");
    view2131230859 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the clearing below does not rely on this.target
    // once the base class has unbound.
    MainActivity target = this.target;

    super.unbind();

    target.drawer = null;
    target.navigationView = null;
    target.fab = null;
    target.tabs = null;
    target.viewPager = null;
    target.searchContainer = null;
    target.searchEditText = null;

    // Removing the listener drops the anonymous class's reference to the target before the view
    // field itself is cleared.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }

  private View view2131230859;
}
