/*
 * Declares the Dagger component for the main activity, built from BaseActivityModule and
 * MainModule on top of IApplicationComponent. It injects the activity and exposes the filter
 * collection and the presenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Component;

import net.brasatix.recommender.activity.main.MainActivity;
import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.presenter.mainactivity.IMainActivityPresenter;

@SuppressWarnings("unused")
@ActivityScope
@Component(
        modules = {
                BaseActivityModule.class,
                MainModule.class
        },
        dependencies = { IApplicationComponent.class }
)

public interface IMainComponent {

    void inject(MainActivity activity);

    // Both accessors resolve through MainModule, which binds each interface to its concrete class.
    IFilterCollection getFilter();
    IMainActivityPresenter getPresenter();
}
