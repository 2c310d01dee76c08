package net.brasatix.recommender.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.squareup.sqlbrite.SqlBrite;

import javax.inject.Inject;

import net.brasatix.recommender.AndroidApplication;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.logging.ILoggerFactory;

/**
 * Base class for the support library fragments. The logger and db fields are filled by the
 * subclass's component through BaseFragment_MembersInjector; each subclass builds and injects its
 * own component.
 */
public abstract class BaseFragment extends Fragment {
    @Inject protected ILoggerFactory logger;
    @Inject protected SqlBrite db;

    /**
     * The application's component, the parent every fragment component is built on. The activity
     * must be attached.
     */
    protected IApplicationComponent getApplicationComponent(Activity activity) {
        // Throws ClassCastException unless the application object is an AndroidApplication.
        return ((AndroidApplication) activity.getApplication()).getApplicationComponent();
    }

    /**
     * True once a members injector has run on this fragment.
     */
    protected boolean isInjected() {
        // logger is the marker: fields start null and only injection sets it.
        return logger != null;
    }
}
