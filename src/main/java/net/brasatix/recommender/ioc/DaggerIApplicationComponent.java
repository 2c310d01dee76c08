/*
 * Builds and holds the application's object graph from one ApplicationModule. The Builder collects
 * the module, build() hands it to the private constructor, and initialize() wires every provider
 * once. Each concrete class factory receives its dependencies' providers, goes to the module's
 * matching factory (which yields the interface type), and the result is wrapped in DoubleCheck, so
 * one instance is made on the first get() and reused after that. The inject and accessor methods
 * only read these cached providers, so every caller shares the same logger, database, exporter and
 * other objects.
 */
package net.brasatix.recommender.ioc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.activity.help.HelpActivity;
import net.brasatix.recommender.activity.help.HelpActivity_MembersInjector;
import net.brasatix.recommender.activity.preferences.OpenSourceLicensesActivity;
import net.brasatix.recommender.activity.preferences.OpenSourceLicensesActivity_MembersInjector;
import net.brasatix.recommender.activity.preferences.PreferencesActivity;
import net.brasatix.recommender.analytics.EventLogger;
import net.brasatix.recommender.analytics.EventLogger_Factory;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.utility.DatabaseCopier;
import net.brasatix.recommender.data.utility.DatabaseCopier_Factory;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.RxEventBus_Factory;
import net.brasatix.recommender.file.AssetFile;
import net.brasatix.recommender.file.AssetFile_Factory;
import net.brasatix.recommender.file.IAssetFile;
import net.brasatix.recommender.file.ITextFileWriter;
import net.brasatix.recommender.file.ImageGetter;
import net.brasatix.recommender.file.ImageGetter_Factory;
import net.brasatix.recommender.file.TextFileWriter;
import net.brasatix.recommender.file.TextFileWriter_Factory;
import net.brasatix.recommender.html.DocumentDownloader;
import net.brasatix.recommender.html.DocumentDownloader_Factory;
import net.brasatix.recommender.html.DocumentToRecommendationConverter;
import net.brasatix.recommender.html.DocumentToRecommendationConverter_Factory;
import net.brasatix.recommender.html.IDocumentDownloader;
import net.brasatix.recommender.html.IDocumentToRecommendationConverter;
import net.brasatix.recommender.json.ExportToJson;
import net.brasatix.recommender.json.ExportToJson_Factory;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.json.ImportFromJson;
import net.brasatix.recommender.json.ImportFromJson_Factory;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.logging.SlfLoggerFactory_Factory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.preferences.PreferencesProvider;
import net.brasatix.recommender.preferences.PreferencesProvider_Factory;
import net.brasatix.recommender.receiving.AsyncConvertHtmlToRecommendation;
import net.brasatix.recommender.receiving.AsyncConvertHtmlToRecommendation_Factory;
import net.brasatix.recommender.receiving.AsyncConvertWikipediaToRecommendation;
import net.brasatix.recommender.receiving.AsyncConvertWikipediaToRecommendation_Factory;
import net.brasatix.recommender.receiving.DatabaseInserter;
import net.brasatix.recommender.receiving.DatabaseInserter_Factory;
import net.brasatix.recommender.receiving.IAsyncConvertUrlToRecommendation;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;
import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;
import net.brasatix.recommender.receiving.IntentContentTypeFinder;
import net.brasatix.recommender.receiving.IntentContentTypeFinder_Factory;
import net.brasatix.recommender.receiving.IntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IntentUnpackerFromContentResolver_Factory;
import net.brasatix.recommender.receiving.IntentUnpackerFromNfcBeam;
import net.brasatix.recommender.receiving.IntentUnpackerFromNfcBeam_Factory;
import net.brasatix.recommender.receiving.IntentUnpackerFromText;
import net.brasatix.recommender.receiving.IntentUnpackerFromText_Factory;
import net.brasatix.recommender.receiving.IntentUnpackerFromUrl;
import net.brasatix.recommender.receiving.IntentUnpackerFromUrl_Factory;
import net.brasatix.recommender.rest.wikipedia.IQueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.IQueryService;
import net.brasatix.recommender.rest.wikipedia.QueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.QueryResultToRecommendationConverter_Factory;
import net.brasatix.recommender.rest.wikipedia.QueryService;
import net.brasatix.recommender.rest.wikipedia.QueryService_Factory;
import net.brasatix.recommender.sharing.BeamAvailabilityProvider;
import net.brasatix.recommender.sharing.BeamAvailabilityProvider_Factory;
import net.brasatix.recommender.sharing.EmailSharer;
import net.brasatix.recommender.sharing.EmailSharer_Factory;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.sharing.NdefMessageSharer;
import net.brasatix.recommender.sharing.NdefMessageSharer_Factory;
import net.brasatix.recommender.wrapper.ITextUtils;
import net.brasatix.recommender.wrapper.TextUtilsWrapper_Factory;

import retrofit.converter.Converter;

/**
 * All provider and injector fields are assigned only in initialize(), which the constructor runs,
 * so none is null once an instance exists; the class has no other mutable state.
 */
public final class DaggerIApplicationComponent implements IApplicationComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Most dependencies use a pair of fields: a concrete-type factory that builds a new object on
   * each get(), and an interface-typed provider from the module wrapped in DoubleCheck. In this
   * class, the concrete factory is only ever read as an argument to its matching module factory.
   */
  private Provider<PreferencesProvider> preferencesProvider;
  private Provider<IPreferencesProvider> providePreferencesProvider;
  private Provider<ILoggerFactory> provideLoggerProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<BeamAvailabilityProvider> beamAvailabilityProvider;
  private Provider<IBeamAvailabilityProvider> provideBeamAvailabilityProvider;
  /**
   * Members injectors keep the cached providers that inject() pushes into an activity's fields;
   * they hold no instances until injection runs.
   */
  private MembersInjector<OpenSourceLicensesActivity> openSourceLicensesActivityMembersInjector;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private Provider<AssetFile> assetFileProvider;
  private Provider<IAssetFile> provideAssetFileProvider;
  private Provider<ImageGetter> imageGetterProvider;
  private Provider<Html.ImageGetter> provideGetterProvider;
  private Provider<DatabaseCopier> databaseCopierProvider;
  private Provider<IDatabaseCopier> provideCopierProvider;
  private Provider<SqlBrite> provideSqlBriteProvider;
  private Provider<SQLiteOpenHelper> provideOpenHelperProvider;
  private Provider<BriteDatabase> provideDatabaseProvider;
  private Provider<EventLogger> eventLoggerProvider;
  private Provider<IEventLogger> provideEventLoggerProvider;
  private Provider<ITextUtils> provideTextUtilsProvider;
  private Provider<ObjectMapper> provideObjectMapperProvider;
  private Provider<ExportToJson> exportToJsonProvider;
  private Provider<IExporter> provideExporterProvider;
  private Provider<EmailSharer> emailSharerProvider;
  private Provider<IEmailIntentSharer> provideEmailSharerProvider;
  private Provider<NdefMessageSharer> ndefMessageSharerProvider;
  private Provider<INdefMessageSharer> provideNdefMessageSharerProvider;
  private Provider<ImportFromJson> importFromJsonProvider;
  private Provider<IImporter> provideImporterProvider;
  private Provider<DatabaseInserter> databaseInserterProvider;
  private Provider<IInserter> provideInserterProvider;
  private Provider<IEventBus> provideEventBusProvider;
  private Provider<IntentContentTypeFinder> intentContentTypeFinderProvider;
  private Provider<IIntentContentTypeFinder> provideIntentContentTypeFinderProvider;
  private Provider<IntentUnpackerFromContentResolver> intentUnpackerFromContentResolverProvider;
  private Provider<IIntentUnpackerFromContentResolver> provideIntentUnpackerFromContentResolverProvider;
  private Provider<IntentUnpackerFromNfcBeam> intentUnpackerFromNfcBeamProvider;
  private Provider<IIntentUnpackerFromNfcBeam> provideIntentUnpackerFromNfcBeamProvider;
  /**
   * The Retrofit converter is cached on its own because QueryService_Factory takes it alongside
   * the logger and ObjectMapper.
   */
  private Provider<Converter> provideRetrofitConverterProvider;
  private Provider<QueryService> queryServiceProvider;
  private Provider<IQueryService> provideWikipediaServiceProvider;
  private Provider<QueryResultToRecommendationConverter> queryResultToRecommendationConverterProvider;
  private Provider<IQueryResultToRecommendationConverter> provideWikipediaConverterProvider;
  private Provider<AsyncConvertWikipediaToRecommendation> asyncConvertWikipediaToRecommendationProvider;
  /**
   * This field and provideHtmlAsyncConvertProvider share the type
   * IAsyncConvertUrlToRecommendation, so only the field name tells the Wikipedia and HTML
   * converters apart.
   */
  private Provider<IAsyncConvertUrlToRecommendation> provideWikipediaAsyncConverterProvider;
  private Provider<TextFileWriter> textFileWriterProvider;
  private Provider<ITextFileWriter> provideTextFileWriterProvider;
  private Provider<DocumentDownloader> documentDownloaderProvider;
  private Provider<IDocumentDownloader> provideDocumentDownloaderProvider;
  private Provider<DocumentToRecommendationConverter> documentToRecommendationConverterProvider;
  private Provider<IDocumentToRecommendationConverter> provideDocumentConverterProvider;
  private Provider<AsyncConvertHtmlToRecommendation> asyncConvertHtmlToRecommendationProvider;
  private Provider<IAsyncConvertUrlToRecommendation> provideHtmlAsyncConvertProvider;
  private Provider<IntentUnpackerFromUrl> intentUnpackerFromUrlProvider;
  private Provider<IIntentUnpackerFromUrl> provideIntentUnpackerUrlProvider;
  private Provider<IntentUnpackerFromText> intentUnpackerFromTextProvider;
  private Provider<IIntentUnpackerFromText> provideIntentUnpackerFromTextProvider;

  /**
   * Private, so the graph can only be built through Builder.build(), which has already checked
   * that the module is set.
   */
  private DaggerIApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder. Every component built from it gets its own DoubleCheck
   * caches, so two components do not share cached instances.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call reads the provider fields as they stand at that
   * moment. Moving a line above the line that assigns one of its arguments would pass null into
   * that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The logger is wired first because nearly every later factory takes provideLoggerProvider as
    // an argument.
    this.provideLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideLoggerFactory.create(builder.applicationModule, SlfLoggerFactory_Factory.create()));
    this.provideSqlBriteProvider = DoubleCheck.provider(ApplicationModule_ProvideSqlBriteFactory.create(builder.applicationModule));
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    // The beam factory needs the logger and context providers, which lines above already assigned;
    // its result is cached only through the module wrapper on the next line.
    this.beamAvailabilityProvider = BeamAvailabilityProvider_Factory.create(provideLoggerProvider, provideApplicationContextProvider);
    this.provideBeamAvailabilityProvider = DoubleCheck.provider(ApplicationModule_ProvideBeamAvailabilityProviderFactory.create(builder.applicationModule, beamAvailabilityProvider));
    // This injector captures the logger, SqlBrite and beam providers;
    // inject(OpenSourceLicensesActivity) later pushes their cached values into the activity.
    this.openSourceLicensesActivityMembersInjector = OpenSourceLicensesActivity_MembersInjector.create(provideLoggerProvider, provideSqlBriteProvider, provideBeamAvailabilityProvider);
    this.assetFileProvider = AssetFile_Factory.create(provideLoggerProvider);
    this.provideAssetFileProvider = DoubleCheck.provider(ApplicationModule_ProvideAssetFileFactory.create(builder.applicationModule, assetFileProvider));
    this.imageGetterProvider = ImageGetter_Factory.create(provideApplicationContextProvider, provideLoggerProvider);
    this.provideGetterProvider = DoubleCheck.provider(ApplicationModule_ProvideGetterFactory.create(builder.applicationModule, imageGetterProvider));
    // The help injector needs two more providers than the licenses injector, the asset file and
    // the image getter, so it must come after both are assigned.
    this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(provideLoggerProvider, provideSqlBriteProvider, provideBeamAvailabilityProvider, provideAssetFileProvider, provideGetterProvider);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));
    this.preferencesProvider = PreferencesProvider_Factory.create(provideApplicationContextProvider, provideSharedPreferencesProvider);
    this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule, preferencesProvider));
    this.databaseCopierProvider = DatabaseCopier_Factory.create(provideLoggerProvider, provideApplicationContextProvider);
    this.provideCopierProvider = DoubleCheck.provider(ApplicationModule_ProvideCopierFactory.create(builder.applicationModule, databaseCopierProvider));
    this.provideOpenHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideOpenHelperFactory.create(builder.applicationModule));
    // The database is built from the cached SqlBrite and the cached open helper, so every
    // BriteDatabase user goes through one open helper.
    this.provideDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseFactory.create(builder.applicationModule, provideSqlBriteProvider, provideOpenHelperProvider));
    this.eventLoggerProvider = EventLogger_Factory.create(provideApplicationContextProvider);
    this.provideEventLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideEventLoggerFactory.create(builder.applicationModule, eventLoggerProvider));
    this.provideTextUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideTextUtilsFactory.create(builder.applicationModule, TextUtilsWrapper_Factory.create()));
    this.provideObjectMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideObjectMapperFactory.create(builder.applicationModule));
    // The no-op members injector means ExportToJson receives only constructor arguments and no
    // field injection. The ObjectMapper it gets is the same cached instance the importer uses.
    this.exportToJsonProvider = ExportToJson_Factory.create(MembersInjectors.<ExportToJson>noOp(), provideObjectMapperProvider, provideLoggerProvider, provideTextUtilsProvider);
    this.provideExporterProvider = DoubleCheck.provider(ApplicationModule_ProvideExporterFactory.create(builder.applicationModule, exportToJsonProvider));
    // The email and NFC sharers both take provideExporterProvider, so they serialize through one
    // shared exporter.
    this.emailSharerProvider = EmailSharer_Factory.create(MembersInjectors.<EmailSharer>noOp(), provideLoggerProvider, provideExporterProvider);
    this.provideEmailSharerProvider = DoubleCheck.provider(ApplicationModule_ProvideEmailSharerFactory.create(builder.applicationModule, emailSharerProvider));
    this.ndefMessageSharerProvider = NdefMessageSharer_Factory.create(MembersInjectors.<NdefMessageSharer>noOp(), provideLoggerProvider, provideExporterProvider);
    this.provideNdefMessageSharerProvider = DoubleCheck.provider(ApplicationModule_ProvideNdefMessageSharerFactory.create(builder.applicationModule, ndefMessageSharerProvider));
    // The importer shares the cached ObjectMapper and text utilities with the exporter, so both
    // directions use the same mapper configuration.
    this.importFromJsonProvider = ImportFromJson_Factory.create(MembersInjectors.<ImportFromJson>noOp(), provideObjectMapperProvider, provideLoggerProvider, provideTextUtilsProvider);
    this.provideImporterProvider = DoubleCheck.provider(ApplicationModule_ProvideImporterFactory.create(builder.applicationModule, importFromJsonProvider));
    // The inserter writes through the single cached BriteDatabase from the database line above.
    this.databaseInserterProvider = DatabaseInserter_Factory.create(provideLoggerProvider, provideDatabaseProvider);
    this.provideInserterProvider = DoubleCheck.provider(ApplicationModule_ProvideInserterFactory.create(builder.applicationModule, databaseInserterProvider));
    // The event bus is cached, so every caller of provideEventBus() gets the same bus instance and
    // its publishers and subscribers meet there.
    this.provideEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusFactory.create(builder.applicationModule, RxEventBus_Factory.create()));
    this.intentContentTypeFinderProvider = IntentContentTypeFinder_Factory.create(provideLoggerProvider);
    this.provideIntentContentTypeFinderProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentContentTypeFinderFactory.create(builder.applicationModule, intentContentTypeFinderProvider));
    // The content-resolver and NFC unpackers both take provideImporterProvider, so they share one
    // importer.
    this.intentUnpackerFromContentResolverProvider = IntentUnpackerFromContentResolver_Factory.create(provideLoggerProvider, provideImporterProvider);
    this.provideIntentUnpackerFromContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentUnpackerFromContentResolverFactory.create(builder.applicationModule, intentUnpackerFromContentResolverProvider));
    this.intentUnpackerFromNfcBeamProvider = IntentUnpackerFromNfcBeam_Factory.create(provideLoggerProvider, provideImporterProvider);
    this.provideIntentUnpackerFromNfcBeamProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentUnpackerFromNfcBeamFactory.create(builder.applicationModule, intentUnpackerFromNfcBeamProvider));
    this.provideRetrofitConverterProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitConverterFactory.create(builder.applicationModule));
    // The query service combines the logger, the shared ObjectMapper and the cached Retrofit
    // converter, so those three must be assigned before this line.
    this.queryServiceProvider = QueryService_Factory.create(provideLoggerProvider, provideObjectMapperProvider, provideRetrofitConverterProvider);
    this.provideWikipediaServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideWikipediaServiceFactory.create(builder.applicationModule, queryServiceProvider));
    this.queryResultToRecommendationConverterProvider = QueryResultToRecommendationConverter_Factory.create(provideLoggerProvider);
    this.provideWikipediaConverterProvider = DoubleCheck.provider(ApplicationModule_ProvideWikipediaConverterFactory.create(builder.applicationModule, queryResultToRecommendationConverterProvider));
    // The Wikipedia async converter depends on the cached query service and the cached result
    // converter from the two lines above.
    this.asyncConvertWikipediaToRecommendationProvider = AsyncConvertWikipediaToRecommendation_Factory.create(provideWikipediaServiceProvider, provideWikipediaConverterProvider);
    this.provideWikipediaAsyncConverterProvider = DoubleCheck.provider(ApplicationModule_ProvideWikipediaAsyncConverterFactory.create(builder.applicationModule, asyncConvertWikipediaToRecommendationProvider));
    this.textFileWriterProvider = TextFileWriter_Factory.create(provideLoggerProvider);
    this.provideTextFileWriterProvider = DoubleCheck.provider(ApplicationModule_ProvideTextFileWriterFactory.create(builder.applicationModule, textFileWriterProvider));
    this.documentDownloaderProvider = DocumentDownloader_Factory.create(provideLoggerProvider);
    this.provideDocumentDownloaderProvider = DoubleCheck.provider(ApplicationModule_ProvideDocumentDownloaderFactory.create(builder.applicationModule, documentDownloaderProvider));
    this.documentToRecommendationConverterProvider = DocumentToRecommendationConverter_Factory.create(provideLoggerProvider);
    this.provideDocumentConverterProvider = DoubleCheck.provider(ApplicationModule_ProvideDocumentConverterFactory.create(builder.applicationModule, documentToRecommendationConverterProvider));
    // The HTML async converter takes the text file writer, the document downloader and the
    // document converter. The writer here is the same cached instance the text unpacker receives.
    this.asyncConvertHtmlToRecommendationProvider = AsyncConvertHtmlToRecommendation_Factory.create(provideTextFileWriterProvider, provideDocumentDownloaderProvider, provideDocumentConverterProvider);
    this.provideHtmlAsyncConvertProvider = DoubleCheck.provider(ApplicationModule_ProvideHtmlAsyncConvertFactory.create(builder.applicationModule, asyncConvertHtmlToRecommendationProvider));
    // Both async converters have the type IAsyncConvertUrlToRecommendation, so only argument
    // position tells them apart: Wikipedia first, HTML second. Swapping them would still compile
    // but would swap their roles inside the URL unpacker.
    this.intentUnpackerFromUrlProvider = IntentUnpackerFromUrl_Factory.create(provideLoggerProvider, provideWikipediaAsyncConverterProvider, provideHtmlAsyncConvertProvider);
    this.provideIntentUnpackerUrlProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentUnpackerUrlFactory.create(builder.applicationModule, intentUnpackerFromUrlProvider));
    // The text unpacker shares the cached text file writer with the HTML converter.
    this.intentUnpackerFromTextProvider = IntentUnpackerFromText_Factory.create(provideTextFileWriterProvider);
    this.provideIntentUnpackerFromTextProvider = DoubleCheck.provider(ApplicationModule_ProvideIntentUnpackerFromTextFactory.create(builder.applicationModule, intentUnpackerFromTextProvider));
  }

  @Override
  public void inject(PreferencesActivity activity) {
    // PreferencesActivity gets nothing injected, because the no-op injector leaves every field of
    // the activity as it was.
    MembersInjectors.<PreferencesActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(OpenSourceLicensesActivity activity) {
    // Fills the activity's fields from the cached logger, SqlBrite and beam providers captured at
    // wiring time.
    openSourceLicensesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelpActivity activity) {
    // Fills the help activity's fields, including the asset file and image getter, from their
    // cached providers.
    helpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context context() {
    // The context is cached, so every call returns the same Context object the module first
    // supplied.
    return provideApplicationContextProvider.get();
  }

  @Override
  public IPreferencesProvider providePreferences() {
    // Returns one cached IPreferencesProvider, built from the cached context and
    // SharedPreferences.
    return providePreferencesProvider.get();
  }

  @Override
  public ILoggerFactory provideLogger() {
    return provideLoggerProvider.get();
  }

  @Override
  public IDatabaseCopier provideCopier() {
    // The copier is cached after its first get(), so repeated calls return the same
    // DatabaseCopier-backed object.
    return provideCopierProvider.get();
  }

  @Override
  public SqlBrite provideSqlBrite() {
    return provideSqlBriteProvider.get();
  }

  @Override
  public BriteDatabase provideDatabase() {
    // The first call builds the BriteDatabase, which also builds the SqlBrite and open helper if
    // they are not yet cached.
    return provideDatabaseProvider.get();
  }

  @Override
  public IEventLogger provideEventLogger() {
    return provideEventLoggerProvider.get();
  }

  @Override
  public ITextUtils provideTextUtils() {
    return provideTextUtilsProvider.get();
  }

  @Override
  public IBeamAvailabilityProvider provideBeamAvailabilityProvider() {
    return provideBeamAvailabilityProvider.get();
  }

  @Override
  public IEmailIntentSharer provideEmailSharer() {
    // Returns the single email sharer, which holds the same exporter that provideExporter()
    // returns.
    return provideEmailSharerProvider.get();
  }

  @Override
  public INdefMessageSharer provideNfcSharer() {
    // Exposes the NDEF sharer under the name provideNfcSharer; it is the same cached instance on
    // every call.
    return provideNdefMessageSharerProvider.get();
  }

  @Override
  public IExporter provideExporter() {
    return provideExporterProvider.get();
  }

  @Override
  public IImporter provideImporter() {
    return provideImporterProvider.get();
  }

  @Override
  public IInserter provideInserter() {
    return provideInserterProvider.get();
  }

  @Override
  public IEventBus provideEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public IIntentContentTypeFinder provideIntentContentTypeFinder() {
    return provideIntentContentTypeFinderProvider.get();
  }

  @Override
  public IIntentUnpackerFromContentResolver provideIntentUnpackerFromContentResolver() {
    return provideIntentUnpackerFromContentResolverProvider.get();
  }

  @Override
  public IIntentUnpackerFromNfcBeam provideIntentUnpackerFromNfcBeam() {
    return provideIntentUnpackerFromNfcBeamProvider.get();
  }

  @Override
  public IIntentUnpackerFromUrl provideIntentUnpackerUrl() {
    // The first call builds the URL unpacker and, through it, both async converters and their
    // services.
    return provideIntentUnpackerUrlProvider.get();
  }

  @Override
  public IIntentUnpackerFromText provideIntentUnpackerFromText() {
    return provideIntentUnpackerFromTextProvider.get();
  }

  @Override
  public IAssetFile provideAssetFile() {
    return provideAssetFileProvider.get();
  }

  @Override
  public Html.ImageGetter provideImageGetter() {
    // Returns the cached Html.ImageGetter, the same instance that inject(HelpActivity) places into
    // the help activity.
    return provideGetterProvider.get();
  }

  /**
   * Collects the one required module before construction; the builder can be reused, and each
   * build() gives a new component.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    /**
     * build() fails fast instead of letting initialize() pass a null module into every module
     * factory.
     */
    public IApplicationComponent build() {  
      if (applicationModule == null) {
        // The message uses the module's canonical class name followed by "must be set".
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during construction, so changing it later does not affect a
      // component already built.
      return new DaggerIApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so the field is either
      // unset or non-null. A second call replaces the module set earlier.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      // Returns this so that builder().applicationModule(m).build() can be written as one chain.
      return this;
    }
  }
}
