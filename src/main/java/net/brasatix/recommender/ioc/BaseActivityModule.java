package net.brasatix.recommender.ioc;

import android.app.Activity;

import dagger.Provides;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;

/**
 * Bindings that live as long as one activity: the activity itself and the recommendation
 * repository, one of each per component built from this module.
 */
@dagger.Module
public class BaseActivityModule {
    private final Activity activity;

    public BaseActivityModule(Activity activity) {
        // The module keeps this activity, so any component built from it holds the activity as
        // long as the component lives.
        this.activity = activity;
    }

    /**
     * The activity, for code that needs an activity rather than the application context.
     */
    @Provides @ActivityScope Activity getActivityContext() {
        return activity;
    }

    /**
     * Binds the interface to the concrete class, which Dagger builds through its injectable
     * constructor.
     */
    @Provides @ActivityScope IRecommendationRepository provideRecommendationRepository(RecommendationRepository repository) {
        return repository;
    }
}
