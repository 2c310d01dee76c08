/*
 * Exposes the Activity held by BaseActivityModule as a Factory, taking no other dependencies. Each
 * get call asks the module afresh and checks the result for null.
 */
package net.brasatix.recommender.ioc;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_GetActivityContextFactory implements Factory<Activity> {
  private final BaseActivityModule module;

  public BaseActivityModule_GetActivityContextFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null Activity from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(BaseActivityModule module) {
    return new BaseActivityModule_GetActivityContextFactory(module);
  }

  /** Proxies {@link BaseActivityModule#getActivityContext()}. */
  public static Activity proxyGetActivityContext(BaseActivityModule instance) {
    return instance.getActivityContext();
  }
}
