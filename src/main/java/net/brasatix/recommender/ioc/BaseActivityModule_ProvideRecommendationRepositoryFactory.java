/*
 * Supplies the IRecommendationRepository binding through
 * BaseActivityModule.provideRecommendationRepository. Each get call first obtains a
 * RecommendationRepository from repositoryProvider, then lets the module return it as the
 * interface type. The result is null-checked and not cached here, so each call repeats the
 * provider lookup.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.RecommendationRepository;

public final class BaseActivityModule_ProvideRecommendationRepositoryFactory implements Factory<IRecommendationRepository> {
  private final BaseActivityModule module;
  private final Provider<RecommendationRepository> repositoryProvider;

  public BaseActivityModule_ProvideRecommendationRepositoryFactory(
      BaseActivityModule module,
      Provider<RecommendationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IRecommendationRepository get() {
    // Turns a null module result into a NullPointerException with this message, so consumers never
    // get a null repository.
    return Preconditions.checkNotNull(
        module.provideRecommendationRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRecommendationRepository> create(
      BaseActivityModule module,
      Provider<RecommendationRepository> repositoryProvider) {
    return new BaseActivityModule_ProvideRecommendationRepositoryFactory(module, repositoryProvider);
  }

  /** Proxies {@link BaseActivityModule#provideRecommendationRepository}. */
  public static IRecommendationRepository proxyProvideRecommendationRepository(
      BaseActivityModule instance,
      RecommendationRepository repository) {
    // Hands the caller's repository straight to the module, bypassing repositoryProvider and the
    // null check done in get.
    return instance.provideRecommendationRepository(repository);
  }
}
