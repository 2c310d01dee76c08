/*
 * Builds ExportToJson objects for Dagger. Each get() asks the three providers for an ObjectMapper,
 * a logger factory and a text utils object, passes them to the constructor in that order, and then
 * gives the new object to the members injector before returning it. The factory keeps no other
 * state, so calls to get() do not depend on each other.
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
 * Runs the members injector on each newly built ExportToJson.
 */
public final class ExportToJson_Factory implements Factory<ExportToJson> {
  /**
   * Runs after the constructor, so any injected field or method on ExportToJson sees the
   * constructor's collaborators already set.
   */
  private final MembersInjector<ExportToJson> exportToJsonMembersInjector;
  /**
   * The providers themselves are kept rather than their values, so each lookup happens at every
   * get() and not when the factory is built.
   */
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<ILoggerFactory> loggerProvider;
  private final Provider<ITextUtils> textUtilsProvider;

  public ExportToJson_Factory(MembersInjector<ExportToJson> exportToJsonMembersInjector, Provider<ObjectMapper> objectMapperProvider, Provider<ILoggerFactory> loggerProvider, Provider<ITextUtils> textUtilsProvider) {
    this.exportToJsonMembersInjector = exportToJsonMembersInjector;
    this.objectMapperProvider = objectMapperProvider;
    this.loggerProvider = loggerProvider;
    this.textUtilsProvider = textUtilsProvider;
  }

  @Override
  public ExportToJson get() {
    // The providers are called left to right, ObjectMapper first, and
    // MembersInjectors.injectMembers returns the same instance it was given once injection is
    // done.
    return MembersInjectors.injectMembers(exportToJsonMembersInjector, new ExportToJson(objectMapperProvider.get(), loggerProvider.get(), textUtilsProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and returns the factory typed only as a
   * Factory.
   */
  public static Factory<ExportToJson> create(MembersInjector<ExportToJson> exportToJsonMembersInjector, Provider<ObjectMapper> objectMapperProvider, Provider<ILoggerFactory> loggerProvider, Provider<ITextUtils> textUtilsProvider) {
    return new ExportToJson_Factory(exportToJsonMembersInjector, objectMapperProvider, loggerProvider, textUtilsProvider);
  }
}
