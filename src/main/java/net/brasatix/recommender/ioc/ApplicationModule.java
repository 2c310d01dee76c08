/*
 * Supplies the app-wide object graph as singletons. A few methods build objects themselves: the
 * application as Context, private SharedPreferences, a RecommenderDatabaseHelper wrapped by
 * SqlBrite into a BriteDatabase, and a lenient Jackson ObjectMapper that feeds a Retrofit
 * converter. The rest are pass-through bindings that return a constructor-injected implementation
 * under its interface, so swapping an implementation means changing only its parameter type here.
 * The database chain runs SqlBrite and SQLiteOpenHelper into provideDatabase, and the two
 * IAsyncConvertUrlToRecommendation bindings are told apart only by the names "html" and
 * "wikipedia".
 */
package net.brasatix.recommender.ioc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.brasatix.recommender.AndroidApplication;
import net.brasatix.recommender.analytics.EventLogger;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.RecommenderDatabaseHelper;
import net.brasatix.recommender.data.utility.DatabaseCopier;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.RxEventBus;
import net.brasatix.recommender.file.AssetFile;
import net.brasatix.recommender.file.IAssetFile;
import net.brasatix.recommender.file.ITextFileWriter;
import net.brasatix.recommender.file.ImageGetter;
import net.brasatix.recommender.file.TextFileWriter;
import net.brasatix.recommender.html.DocumentDownloader;
import net.brasatix.recommender.html.DocumentToRecommendationConverter;
import net.brasatix.recommender.html.IDocumentDownloader;
import net.brasatix.recommender.html.IDocumentToRecommendationConverter;
import net.brasatix.recommender.json.ExportToJson;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.json.ImportFromJson;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.logging.SlfLoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.preferences.PreferencesProvider;
import net.brasatix.recommender.receiving.AsyncConvertHtmlToRecommendation;
import net.brasatix.recommender.receiving.AsyncConvertWikipediaToRecommendation;
import net.brasatix.recommender.receiving.DatabaseInserter;
import net.brasatix.recommender.receiving.IAsyncConvertUrlToRecommendation;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;
import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;
import net.brasatix.recommender.receiving.IntentContentTypeFinder;
import net.brasatix.recommender.receiving.IntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IntentUnpackerFromNfcBeam;
import net.brasatix.recommender.receiving.IntentUnpackerFromText;
import net.brasatix.recommender.receiving.IntentUnpackerFromUrl;
import net.brasatix.recommender.rest.wikipedia.IQueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.IQueryService;
import net.brasatix.recommender.rest.wikipedia.QueryResultToRecommendationConverter;
import net.brasatix.recommender.rest.wikipedia.QueryService;
import net.brasatix.recommender.sharing.BeamAvailabilityProvider;
import net.brasatix.recommender.sharing.EmailSharer;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.sharing.NdefMessageSharer;
import net.brasatix.recommender.wrapper.ITextUtils;
import net.brasatix.recommender.wrapper.TextUtilsWrapper;

import retrofit.converter.Converter;
import retrofit.converter.JacksonConverter;

import rx.schedulers.Schedulers;

@dagger.Module
public class ApplicationModule {
    /**
     * The single source of Context and preferences for the whole graph; it is set once in the
     * constructor and never replaced.
     */
    private final AndroidApplication application;
    /**
     * Built with the module and passed straight to the database helper; it is a separate instance
     * from the SlfLoggerFactory that provideLogger receives through injection.
     */
    private final ILoggerFactory logger = new SlfLoggerFactory();
    /**
     * Name of the SharedPreferences file; changing it makes the app read a different, initially
     * empty preferences file.
     */
    private static final String PREF_NAME = "net.brasatix.recommender";

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    /**
     * Returns the application rather than any activity, so objects that keep this Context hold the
     * application.
     */
    @Provides @Singleton Context provideApplicationContext() {
        return application;
    }

    /**
     * MODE_PRIVATE limits the file to this app; Android caches the SharedPreferences object per
     * name, so repeated lookups share state.
     */
    @Provides @Singleton SharedPreferences provideSharedPreferences() {
        return application.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }

    @Provides @Singleton SQLiteOpenHelper provideOpenHelper() {
        // Calls provideApplicationContext directly instead of taking Context as a parameter, which
        // works because that method only returns the application field; the helper gets the
        // module's own logger, not the injected ILoggerFactory.
        return new RecommenderDatabaseHelper(provideApplicationContext(), logger);
    }

    @Provides @Singleton SqlBrite provideSqlBrite() {
        // The logger's empty body drops every SqlBrite log message.
        return SqlBrite.create(new SqlBrite.Logger() {
            @Override public void log(String message) {
            }
        });
    }

    /**
     * Depends on both singletons above, so SqlBrite and the open helper exist before the
     * BriteDatabase is built.
     */
    @Provides @Singleton BriteDatabase provideDatabase(SqlBrite sqlBrite, SQLiteOpenHelper helper) {
        // Query observables from the returned database do their work on RxJava's io scheduler.
        return sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
    }

    @Provides @Singleton ObjectMapper provideObjectMapper() {
        ObjectMapper objectMapper  = new ObjectMapper();
        // With FAIL_ON_UNKNOWN_PROPERTIES off, deserialization skips JSON fields that have no
        // matching Java property instead of throwing, so extra fields, for instance in a response
        // parsed through the Retrofit converter below, do not fail the read.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }

    @Provides @Singleton Converter provideRetrofitConverter() {
        // Calls provideObjectMapper directly, so the converter gets its own mapper with the same
        // configuration rather than the injected singleton; settings made inside
        // provideObjectMapper reach both.
        return new JacksonConverter(provideObjectMapper());
    }

    @Provides @Singleton IAssetFile provideAssetFile(AssetFile file) {
        return file;
    }

    @Provides @Singleton IBeamAvailabilityProvider provideBeamAvailabilityProvider(BeamAvailabilityProvider provider) {
        return provider;
    }

    @Provides @Singleton IDatabaseCopier provideCopier(DatabaseCopier copier) {
        return copier;
    }

    @Provides @Singleton IDocumentToRecommendationConverter provideDocumentConverter(DocumentToRecommendationConverter converter) {
        return converter;
    }

    @Provides @Singleton IDocumentDownloader provideDocumentDownloader(DocumentDownloader downloader) {
        return downloader;
    }

    @Provides @Singleton IEmailIntentSharer provideEmailSharer(EmailSharer sharer) {
        return sharer;
    }

    @Provides @Singleton IEventBus provideEventBus(RxEventBus eventBus) {
        return eventBus;
    }

    @Provides @Singleton IEventLogger provideEventLogger(EventLogger eventLogger) {
        return eventLogger;
    }

    @Provides @Singleton IExporter provideExporter(ExportToJson exporter) {
        return exporter;
    }

    @Provides @Singleton Html.ImageGetter provideGetter(ImageGetter getter) {
        return getter;
    }

    @Provides @Singleton @Named("html") IAsyncConvertUrlToRecommendation provideHtmlAsyncConvert(AsyncConvertHtmlToRecommendation converter) {
        return converter;
    }

    @Provides @Singleton IImporter provideImporter(ImportFromJson importer) {
        return importer;
    }

    @Provides @Singleton IInserter provideInserter(DatabaseInserter inserter) {
        return inserter;
    }

    @Provides @Singleton IIntentContentTypeFinder provideIntentContentTypeFinder(IntentContentTypeFinder finder) {
        return finder;
    }

    @Provides @Singleton IIntentUnpackerFromContentResolver provideIntentUnpackerFromContentResolver(IntentUnpackerFromContentResolver unpacker) {
        return unpacker;
    }

    @Provides @Singleton IIntentUnpackerFromNfcBeam provideIntentUnpackerFromNfcBeam(IntentUnpackerFromNfcBeam unpacker) {
        return unpacker;
    }

    @Provides @Singleton IIntentUnpackerFromText provideIntentUnpackerFromText(IntentUnpackerFromText unpacker) {
        return unpacker;
    }

    @Provides @Singleton IIntentUnpackerFromUrl provideIntentUnpackerUrl(IntentUnpackerFromUrl unpacker) {
        return unpacker;
    }

    /**
     * The ILoggerFactory bound here is an injected SlfLoggerFactory, not the module's own logger
     * field.
     */
    @Provides @Singleton ILoggerFactory provideLogger(SlfLoggerFactory loggerFactory) {
        return loggerFactory;
    }

    @Provides @Singleton INdefMessageSharer provideNdefMessageSharer(NdefMessageSharer sharer) {
        return sharer;
    }

    @Provides @Singleton IPreferencesProvider providePreferences(PreferencesProvider prefs) {
        return prefs;
    }

    @Provides @Singleton ITextFileWriter provideTextFileWriter(TextFileWriter writer) {
        return writer;
    }

    @Provides @Singleton ITextUtils provideTextUtils(TextUtilsWrapper textUtils) {
        return textUtils;
    }

    @Provides @Singleton @Named("wikipedia") IAsyncConvertUrlToRecommendation provideWikipediaAsyncConverter(
            AsyncConvertWikipediaToRecommendation converter) {
        return converter;
    }

    @Provides @Singleton IQueryResultToRecommendationConverter provideWikipediaConverter(QueryResultToRecommendationConverter converter) {
        return converter;
    }

    @Provides @Singleton IQueryService provideWikipediaService(QueryService service) {
        return service;
    }
}
