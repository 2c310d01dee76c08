/*
 * Dagger module that lets requests for ISelectRecommendationPresenter be served by
 * SelectRecommendationPresenter.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Module;
import dagger.Provides;

import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationPresenter;
import net.brasatix.recommender.presenter.selectrecommendation.SelectRecommendationPresenter;

@SuppressWarnings("unused")
@Module
public class SelectRecommendationModule {

    /**
     * Receives the presenter that Dagger constructs and returns it unchanged under the interface
     * type.
     */
    @Provides
    @ActivityScope
    ISelectRecommendationPresenter providePresenter(SelectRecommendationPresenter presenter) {
        return presenter;
    }
}
