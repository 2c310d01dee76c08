/*
 * Builds ImportFromJson objects for Dagger. Each get() takes an ObjectMapper, a logger factory and
 * a text utils object from the providers, builds the importer with them, and runs the members
 * injector on it before returning it. create() wraps the same four collaborators in a new factory.
 */
package net.brasatix.recommender.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * Runs the members injector on each newly built ImportFromJson.
 */
public final class ImportFromJson_Factory implements Factory<ImportFromJson> {
  /**
   * Applied only after construction, so injected members can rely on the constructor's arguments.
   */
  private final MembersInjector<ImportFromJson> importFromJsonMembersInjector;
  /**
   * Providers are held instead of values, so each get() does a fresh lookup and none happens at
   * factory build time.
   */
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<ITextUtils> textUtilsProvider;

  public ImportFromJson_Factory(MembersInjector<ImportFromJson> importFromJsonMembersInjector, Provider<ObjectMapper> objectMapperProvider, Provider<ILoggerFactory> loggerProvider, Provider<ITextUtils> textUtilsProvider) {
    this.importFromJsonMembersInjector = importFromJsonMembersInjector;
    this.objectMapperProvider = objectMapperProvider;
    this.loggerProvider = loggerProvider;
    this.textUtilsProvider = textUtilsProvider;
  }

  @Override
  public ImportFromJson get() {
    // MembersInjectors.injectMembers hands back the instance it injected, so the caller gets the
    // newly built importer.
    return MembersInjectors.injectMembers(importFromJsonMembersInjector, new ImportFromJson(objectMapperProvider.get(), loggerProvider.get(), textUtilsProvider.get()));
  }

  /**
   * Static entry point with the constructor's arguments, returned as the plain Factory interface.
   */
  public static Factory<ImportFromJson> create(MembersInjector<ImportFromJson> importFromJsonMembersInjector, Provider<ObjectMapper> objectMapperProvider, Provider<ILoggerFactory> loggerProvider, Provider<ITextUtils> textUtilsProvider) {
    return new ImportFromJson_Factory(importFromJsonMembersInjector, objectMapperProvider, loggerProvider, textUtilsProvider);
  }
}
