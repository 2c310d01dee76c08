/*
 * Binds the two edit-recommendation presenter interfaces to their concrete classes by returning
 * the injected instance unchanged. Because of @ActivityScope, a component that uses this module
 * keeps one of each for its lifetime.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Provides;

import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.presenter.editrecommendation.EditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendation.IEditRecommendationPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.EditRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.editrecommendationactivity.IEditRecommendationActivityPresenter;

@dagger.Module
public class EditRecommendationModule {
    @Provides
    @ActivityScope
    IEditRecommendationActivityPresenter provideActivityPresenter(EditRecommendationActivityPresenter presenter) {
        return presenter;
    }

    @Provides
    @ActivityScope
    IEditRecommendationPresenter providePresenter(EditRecommendationPresenter presenter) {
        return presenter;
    }
}
