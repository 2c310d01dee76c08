package net.brasatix.recommender.fragment.preferences;

import android.app.Activity;
import android.preference.PreferenceFragment;

import com.squareup.sqlbrite.SqlBrite;

import javax.inject.Inject;

import net.brasatix.recommender.AndroidApplication;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.DaggerIBaseActivityComponent;
import net.brasatix.recommender.ioc.IBaseActivityComponent;
import net.brasatix.recommender.logging.ILoggerFactory;

/**
 * Base class for the framework preference fragments; it builds the base activity component the
 * subclasses inject themselves from.
 */
public abstract class BasePreferencesFragment extends PreferenceFragment {
    @Inject protected ILoggerFactory logger;
    @Inject protected SqlBrite db;

    /**
     * Null until the first call; after that every call returns this same graph.
     */
    private IBaseActivityComponent component;

    /**
     * Built once and kept, so a second injection reuses the same graph. The activity must be
     * attached.
     */
    protected IBaseActivityComponent getBaseActivityComponent(Activity activity) {
        if (component == null) {
            // The module keeps this activity, so the graph holds the first activity passed in, and
            // later calls ignore their argument.
            component = DaggerIBaseActivityComponent.builder()
                    .iApplicationComponent(((AndroidApplication) activity.getApplication()).getApplicationComponent())
                    .baseActivityModule(new BaseActivityModule(activity))
                    .build();
        }
        return component;
    }

    /**
     * True once a members injector has run on this fragment.
     */
    protected boolean isInjected() {
        // Null until a subclass injects; fields start null.
        return logger != null;
    }
}
