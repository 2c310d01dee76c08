/*
 * Declares the activity-scoped component: it takes shared services from IApplicationComponent and
 * the Activity and repository from BaseActivityModule, injects MainPreferencesFragment, and caches
 * both getters' results per instance.
 */
package net.brasatix.recommender.ioc;

import android.app.Activity;

import dagger.Component;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.fragment.preferences.MainPreferencesFragment;

@Component(
        dependencies = { IApplicationComponent.class },
        modules = { BaseActivityModule.class})
@ActivityScope
public interface IBaseActivityComponent {

    // Classes that can be injected by this Component
    void inject(MainPreferencesFragment fragment);

    Activity getActivityContext();
    IRecommendationRepository getRecommendationRepository();
}
