/*
 * Fills the injectable fields of a help screen from a fixed set of providers. The providers are
 * captured once at construction, either directly or through create. injectMembers then sets the
 * three base-activity fields through the base injector before the asset reader and image getter of
 * this class. The static per-field methods let a single field be set from a provider without
 * building an injector.
 */
package net.brasatix.recommender.activity.help;

import android.text.Html;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.activity.BaseActivity_MembersInjector;
import net.brasatix.recommender.file.IAssetFile;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IBeamAvailabilityProvider> beamAvailabilityProvider;

  private final Provider<IAssetFile> assetFileProvider;

  private final Provider<Html.ImageGetter> getterProvider;

  public HelpActivity_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IAssetFile> assetFileProvider,
      Provider<Html.ImageGetter> getterProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.beamAvailabilityProvider = beamAvailabilityProvider;
    this.assetFileProvider = assetFileProvider;
    this.getterProvider = getterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IBeamAvailabilityProvider> beamAvailabilityProvider,
      Provider<IAssetFile> assetFileProvider,
      Provider<Html.ImageGetter> getterProvider) {
    return new HelpActivity_MembersInjector(
        loggerProvider, dbProvider, beamAvailabilityProvider, assetFileProvider, getterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the logger, database and beam check are set alongside
    // the help-specific fields.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    BaseActivity_MembersInjector.injectBeamAvailability(instance, beamAvailabilityProvider);
    // Each call asks the provider again, so whether the activity gets a shared or a fresh object
    // depends on how that provider is scoped.
    instance.assetFile = assetFileProvider.get();
    instance.getter = getterProvider.get();
  }

  public static void injectAssetFile(
      HelpActivity instance, Provider<IAssetFile> assetFileProvider) {
    instance.assetFile = assetFileProvider.get();
  }

  public static void injectGetter(
      HelpActivity instance, Provider<Html.ImageGetter> getterProvider) {
    instance.getter = getterProvider.get();
  }
}
