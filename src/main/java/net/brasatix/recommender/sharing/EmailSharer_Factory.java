/*
 * Supplies EmailSharer instances for dependency injection. Each get constructs a sharer from a
 * logger factory and an exporter pulled from their providers. It then passes the sharer through
 * the members injector so any injectable fields or methods are filled before it is returned.
 */
package net.brasatix.recommender.sharing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.logging.ILoggerFactory;

public final class EmailSharer_Factory implements Factory<EmailSharer> {
  private final MembersInjector<EmailSharer> emailSharerMembersInjector;
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<IExporter> exporterProvider;

  public EmailSharer_Factory(MembersInjector<EmailSharer> emailSharerMembersInjector, Provider<ILoggerFactory> loggerProvider, Provider<IExporter> exporterProvider) {
    this.emailSharerMembersInjector = emailSharerMembersInjector;
    this.loggerProvider = loggerProvider;
    this.exporterProvider = exporterProvider;
  }

  @Override
  public EmailSharer get() {
    // Constructor injection happens first and members injection second, so injected members see a
    // fully constructed object.
    return MembersInjectors.injectMembers(emailSharerMembersInjector, new EmailSharer(loggerProvider.get(), exporterProvider.get()));
  }

  /**
   * Static entry point that bundles the members injector and both providers into a new factory.
   */
  public static Factory<EmailSharer> create(MembersInjector<EmailSharer> emailSharerMembersInjector, Provider<ILoggerFactory> loggerProvider, Provider<IExporter> exporterProvider) {
    return new EmailSharer_Factory(emailSharerMembersInjector, loggerProvider, exporterProvider);
  }
}
