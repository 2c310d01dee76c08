package net.brasatix.recommender.activity.preferences;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.brasatix.recommender.R;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;

/**
 * this is here to add the toolbar to the preferences
 */
public class PreferencesActivity extends PreferenceActivity {

    /**
     * Set by attachToolbar, which onCreate must call before anything uses this field.
     */
    private Toolbar toolbar;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachToolbar();

        // This must run after attachToolbar, because it reads the toolbar and its navigation icon.
        fixToolbarTextAndIconColor(Color.WHITE);

        // The fragment is added only on first creation. After a restore the fragment manager
        // brings the fragment back, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().
                    beginTransaction().
                    add(R.id.prefs_wrapper, new MainPreferencesFragment()).
                    commit();
        }
    }

    /**
     * Wraps the existing content in a layout that holds a toolbar. The layout is expected to
     * contain R.id.toolbar and R.id.prefs_wrapper.
     */
    private void attachToolbar() {
        final ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        // The content is taken before removeAllViews, so it can be moved into the container.
        final View content = contentView.getChildAt(0); // this is the content

        LinearLayout toolbarContainer = (LinearLayout) View.inflate(this, R.layout.activity_preferences, null);

        // set to Nothingness
        contentView.removeAllViews();

        // move the content into the toolbar LinearLayout
        toolbarContainer.addView(content);

        // add the whole shabang (LinearLayout with Toolbar and content) to the contentView
        contentView.addView(toolbarContainer);

        toolbar = (Toolbar) toolbarContainer.findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * SRC_ATOP paints the icon's pixels in the colour. This relies on the navigation icon
     * already being set, otherwise getNavigationIcon returns null.
     */
    private void fixToolbarTextAndIconColor(final int color) {
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        PorterDuffColorFilter whiteFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        toolbar.getNavigationIcon().setColorFilter(whiteFilter);
    }
}
