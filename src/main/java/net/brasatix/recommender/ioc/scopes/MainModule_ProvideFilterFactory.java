/*
 * Dagger Factory for IFilterCollection. get() pulls a FilterCollection from filterProvider, sends
 * it through MainModule.provideFilter and throws on a null result. create() builds the factory,
 * and the static proxy calls provideFilter directly.
 */
package net.brasatix.recommender.ioc.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.model.FilterCollection;
import net.brasatix.recommender.model.IFilterCollection;

public final class MainModule_ProvideFilterFactory implements Factory<IFilterCollection> {
  private final MainModule module;

  private final Provider<FilterCollection> filterProvider;

  public MainModule_ProvideFilterFactory(
      MainModule module,
      Provider<FilterCollection> filterProvider) {
    this.module = module;
    this.filterProvider = filterProvider;
  }

  /**
   * Resolves the provider anew on every call, then applies the module mapping.
   */
  @Override
  public IFilterCollection get() {
    // checkNotNull turns a null from provideFilter into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideFilter(filterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFilterCollection> create(
      MainModule module,
      Provider<FilterCollection> filterProvider) {
    return new MainModule_ProvideFilterFactory(module, filterProvider);
  }

  /** Proxies {@link MainModule#provideFilter(FilterCollection)}. */
  public static IFilterCollection proxyProvideFilter(
      MainModule instance,
      FilterCollection filter) {
    // Uses the caller's FilterCollection, with no provider and no null check.
    return instance.provideFilter(filter);
  }
}
