/*
 * Fills all ten injected fields of a MainPreferencesFragment from providers received at
 * construction: the inherited logger and db plus the eight the fragment declares itself. create
 * and the constructor take the providers in one order, and injectMembers sets the fields in that
 * same order after rejecting a null target. The static helpers each set one of the fragment's own
 * fields; none exist here for logger or db, which BasePreferencesFragment_MembersInjector offers
 * instead.
 */
package net.brasatix.recommender.fragment.preferences;

import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

public final class MainPreferencesFragment_MembersInjector
    implements MembersInjector<MainPreferencesFragment> {
  /**
   * Each provider is stored rather than its value; get runs on every injection, so repeated
   * injection can hand the fragment new instances.
   */
  private final Provider<ILoggerFactory> loggerProvider;

  private final Provider<SqlBrite> dbProvider;

  private final Provider<IExporter> exporterProvider;

  private final Provider<IImporter> importerProvider;

  private final Provider<IInserter> inserterProvider;

  private final Provider<IDatabaseCopier> databaseCopierProvider;

  private final Provider<IEmailIntentSharer> emailSenderProvider;

  private final Provider<IRecommendationRepository> recommendationRepositoryProvider;

  private final Provider<IPreferencesProvider> preferencesProvider;

  private final Provider<ITextUtils> txtUtilsProvider;

  /**
   * The constructor assigns without checks; a null provider fails only when injection reaches it.
   */
  public MainPreferencesFragment_MembersInjector(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IExporter> exporterProvider,
      Provider<IImporter> importerProvider,
      Provider<IInserter> inserterProvider,
      Provider<IDatabaseCopier> databaseCopierProvider,
      Provider<IEmailIntentSharer> emailSenderProvider,
      Provider<IRecommendationRepository> recommendationRepositoryProvider,
      Provider<IPreferencesProvider> preferencesProvider,
      Provider<ITextUtils> txtUtilsProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.exporterProvider = exporterProvider;
    this.importerProvider = importerProvider;
    this.inserterProvider = inserterProvider;
    this.databaseCopierProvider = databaseCopierProvider;
    this.emailSenderProvider = emailSenderProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.txtUtilsProvider = txtUtilsProvider;
  }

  /**
   * Takes the parameters in the constructor's order and only forwards them.
   */
  public static MembersInjector<MainPreferencesFragment> create(
      Provider<ILoggerFactory> loggerProvider,
      Provider<SqlBrite> dbProvider,
      Provider<IExporter> exporterProvider,
      Provider<IImporter> importerProvider,
      Provider<IInserter> inserterProvider,
      Provider<IDatabaseCopier> databaseCopierProvider,
      Provider<IEmailIntentSharer> emailSenderProvider,
      Provider<IRecommendationRepository> recommendationRepositoryProvider,
      Provider<IPreferencesProvider> preferencesProvider,
      Provider<ITextUtils> txtUtilsProvider) {
    return new MainPreferencesFragment_MembersInjector(
        loggerProvider,
        dbProvider,
        exporterProvider,
        importerProvider,
        inserterProvider,
        databaseCopierProvider,
        emailSenderProvider,
        recommendationRepositoryProvider,
        preferencesProvider,
        txtUtilsProvider);
  }

  /**
   * Inherited fields come first, then the fragment's own, each from a fresh get. A second call
   * overwrites every field with what the providers return at that time.
   */
  @Override
  public void injectMembers(MainPreferencesFragment instance) {
    // The check runs before any provider is asked, so a null target leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
    instance.db = dbProvider.get();
    instance.exporter = exporterProvider.get();
    instance.importer = importerProvider.get();
    instance.inserter = inserterProvider.get();
    instance.databaseCopier = databaseCopierProvider.get();
    instance.emailSender = emailSenderProvider.get();
    instance.recommendationRepository = recommendationRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.txtUtils = txtUtilsProvider.get();
  }

  /**
   * These static helpers skip the null check, read their provider once and write one field,
   * leaving the others unchanged.
   */
  public static void injectExporter(
      MainPreferencesFragment instance, Provider<IExporter> exporterProvider) {
    instance.exporter = exporterProvider.get();
  }

  public static void injectImporter(
      MainPreferencesFragment instance, Provider<IImporter> importerProvider) {
    instance.importer = importerProvider.get();
  }

  public static void injectInserter(
      MainPreferencesFragment instance, Provider<IInserter> inserterProvider) {
    instance.inserter = inserterProvider.get();
  }

  /**
   * databaseCopier supplies both the path shown in the summary and the copy operation.
   */
  public static void injectDatabaseCopier(
      MainPreferencesFragment instance, Provider<IDatabaseCopier> databaseCopierProvider) {
    instance.databaseCopier = databaseCopierProvider.get();
  }

  public static void injectEmailSender(
      MainPreferencesFragment instance, Provider<IEmailIntentSharer> emailSenderProvider) {
    instance.emailSender = emailSenderProvider.get();
  }

  /**
   * This is the repository MainPreferencesFragment closes in onDestroy.
   */
  public static void injectRecommendationRepository(
      MainPreferencesFragment instance,
      Provider<IRecommendationRepository> recommendationRepositoryProvider) {
    instance.recommendationRepository = recommendationRepositoryProvider.get();
  }

  /**
   * The nickname preference reads this store at startup and writes to it on change.
   */
  public static void injectPreferences(
      MainPreferencesFragment instance, Provider<IPreferencesProvider> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  /**
   * txtUtils decides whether a nickname counts as empty for the summaries.
   */
  public static void injectTxtUtils(
      MainPreferencesFragment instance, Provider<ITextUtils> txtUtilsProvider) {
    instance.txtUtils = txtUtilsProvider.get();
  }
}
