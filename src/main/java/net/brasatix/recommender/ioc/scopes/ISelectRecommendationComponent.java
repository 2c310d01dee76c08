/*
 * Declares the Dagger component for the recommendation select fragment. It combines
 * BaseActivityModule and SelectRecommendationModule with IApplicationComponent as a dependency.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.Component;

import net.brasatix.recommender.fragment.recommendation.RecommendationSelectFragment;
import net.brasatix.recommender.ioc.ActivityScope;
import net.brasatix.recommender.ioc.BaseActivityModule;
import net.brasatix.recommender.ioc.IApplicationComponent;
import net.brasatix.recommender.ioc.IBaseActivityComponent;
import net.brasatix.recommender.presenter.selectrecommendation.ISelectRecommendationPresenter;

/**
 * Unlike its sibling components, this one extends IBaseActivityComponent, so it also inherits
 * whatever that interface declares.
 */
@SuppressWarnings("unused")
@ActivityScope
@Component(
        modules = {
                BaseActivityModule.class,
                SelectRecommendationModule.class
        },
        dependencies = { IApplicationComponent.class }
)
public interface ISelectRecommendationComponent extends IBaseActivityComponent {

    // Fills the fragment's injectable members; the caller supplies the fragment instance.
    void inject(RecommendationSelectFragment fragment);

    // Served by SelectRecommendationModule's binding of the concrete presenter.
    ISelectRecommendationPresenter getPresenter();
}
