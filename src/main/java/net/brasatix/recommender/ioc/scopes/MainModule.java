/*
 * Dagger module for the main screen that binds two interfaces, IFilterCollection and
 * IMainActivityPresenter, each to its concrete class.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Module;
import dagger.Provides;

import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.model.FilterCollection;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.presenter.mainactivity.IMainActivityPresenter;
import net.brasatix.recommender.presenter.mainactivity.MainActivityPresenter;

@SuppressWarnings("unused")
@Module
public class MainModule
{
    /**
     * Dagger builds the FilterCollection and passes it in, and this method returns it as the
     * interface type.
     */
    @Provides
    @ActivityScope
    IFilterCollection provideFilter(FilterCollection filter)
    {
        return filter;
    }

    /**
     * Returns the constructed MainActivityPresenter unchanged as IMainActivityPresenter.
     */
    @Provides
    @ActivityScope
    IMainActivityPresenter providePresenter(MainActivityPresenter presenter)
    {
        return presenter;
    }
}
