/*
 * Supplies NdefMessageSharer instances for dependency injection. Each get builds a sharer from a
 * logger factory and an exporter taken from their providers. It then runs the members injector on
 * it before returning, so any injectable fields or methods are filled as well.
 */
package net.brasatix.recommender.sharing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.logging.ILoggerFactory;

public final class NdefMessageSharer_Factory implements Factory<NdefMessageSharer> {
  private final MembersInjector<NdefMessageSharer> ndefMessageSharerMembersInjector;
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<IExporter> exporterProvider;

  public NdefMessageSharer_Factory(MembersInjector<NdefMessageSharer> ndefMessageSharerMembersInjector, Provider<ILoggerFactory> loggerProvider, Provider<IExporter> exporterProvider) {
    this.ndefMessageSharerMembersInjector = ndefMessageSharerMembersInjector;
    this.loggerProvider = loggerProvider;
    this.exporterProvider = exporterProvider;
  }

  /**
   * Each call constructs a new sharer and fetches both dependencies again; nothing is cached by
   * this factory.
   */
  @Override
  public NdefMessageSharer get() {
    return MembersInjectors.injectMembers(ndefMessageSharerMembersInjector, new NdefMessageSharer(loggerProvider.get(), exporterProvider.get()));
  }

  /**
   * Static entry point that bundles the members injector and the two providers into a new factory.
   */
  public static Factory<NdefMessageSharer> create(MembersInjector<NdefMessageSharer> ndefMessageSharerMembersInjector, Provider<ILoggerFactory> loggerProvider, Provider<IExporter> exporterProvider) {
    return new NdefMessageSharer_Factory(ndefMessageSharerMembersInjector, loggerProvider, exporterProvider);
  }
}
