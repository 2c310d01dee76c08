/*
 * Implements Dagger's Factory for the import presenter interface. get() takes the concrete
 * presenter from presenterProvider, passes it through the module's provide method and rejects a
 * null result. create() wraps a module and a provider, while the static proxy calls the module
 * method directly with neither a provider nor a null check.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.presenter.importrecommendationactivity.IImportRecommendationActivityPresenter;
import net.brasatix.recommender.presenter.importrecommendationactivity.ImportRecommendationActivityPresenter;

public final class ImportRecommendationModule_ProvideActivityPresenterFactory implements Factory<IImportRecommendationActivityPresenter> {
  /**
   * The module whose provide method maps the concrete presenter to the interface.
   */
  private final ImportRecommendationModule module;

  /**
   * Queried once on each call to get().
   */
  private final Provider<ImportRecommendationActivityPresenter> presenterProvider;

  public ImportRecommendationModule_ProvideActivityPresenterFactory(
      ImportRecommendationModule module,
      Provider<ImportRecommendationActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IImportRecommendationActivityPresenter get() {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideActivityPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the module and the provider; no presenter is created until
   * get() runs.
   */
  public static Factory<IImportRecommendationActivityPresenter> create(
      ImportRecommendationModule module,
      Provider<ImportRecommendationActivityPresenter> presenterProvider) {
    return new ImportRecommendationModule_ProvideActivityPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ImportRecommendationModule#provideActivityPresenter(ImportRecommendationActivityPresenter)}. */
  public static IImportRecommendationActivityPresenter proxyProvideActivityPresenter(
      ImportRecommendationModule instance,
      ImportRecommendationActivityPresenter presenter) {
    // Skips both the provider and the null check.
    return instance.provideActivityPresenter(presenter);
  }
}
