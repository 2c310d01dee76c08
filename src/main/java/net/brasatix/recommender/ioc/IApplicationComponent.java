/*
 * Declares the application-wide Dagger component, backed by ApplicationModule and marked
 * @Singleton. It exposes shared services as provision methods and offers injection for three
 * activities. Dependent components such as IBaseActivityComponent can only reach bindings listed
 * here. Removing a method that the activity component calls, such as provideLogger or
 * provideDatabase, breaks that component's wiring.
 */
package net.brasatix.recommender.ioc;

import android.content.Context;
import android.text.Html;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Component;

import javax.inject.Singleton;

import net.brasatix.recommender.activity.help.HelpActivity;
import net.brasatix.recommender.activity.preferences.OpenSourceLicensesActivity;
import net.brasatix.recommender.activity.preferences.PreferencesActivity;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.utility.IDatabaseCopier;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.file.IAssetFile;
import net.brasatix.recommender.json.IExporter;
import net.brasatix.recommender.json.IImporter;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;
import net.brasatix.recommender.receiving.IIntentUnpackerFromText;
import net.brasatix.recommender.receiving.IIntentUnpackerFromUrl;
import net.brasatix.recommender.sharing.IBeamAvailabilityProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * Singleton-scoped bindings in ApplicationModule are cached per instance of this component, so
 * every caller of one instance shares them.
 */
@Singleton
@Component(modules = { ApplicationModule.class })
public interface IApplicationComponent {

    Context context();

    Html.ImageGetter provideImageGetter();

    // ILoggerFactory, SqlBrite and ITextUtils are re-exposed through the activity component's
    // null-checking adapters and reach MainPreferencesFragment by injection.
    ILoggerFactory provideLogger();
    IEventLogger provideEventLogger();
    SqlBrite provideSqlBrite();
    ITextUtils provideTextUtils();

    IExporter provideExporter();
    IImporter provideImporter();
    IInserter provideInserter();
    IDatabaseCopier provideCopier();

    // None of these intent-related bindings is consumed by IBaseActivityComponent; they are only
    // available to code that holds this component directly.
    IIntentContentTypeFinder provideIntentContentTypeFinder();
    IIntentUnpackerFromContentResolver provideIntentUnpackerFromContentResolver();
    IIntentUnpackerFromUrl provideIntentUnpackerUrl();
    IIntentUnpackerFromText provideIntentUnpackerFromText();
    IIntentUnpackerFromNfcBeam provideIntentUnpackerFromNfcBeam();

    IPreferencesProvider providePreferences();
    IEmailIntentSharer provideEmailSharer();
    IBeamAvailabilityProvider provideBeamAvailabilityProvider();
    INdefMessageSharer provideNfcSharer();

    // The activity component passes the event bus and database into its recommendation repository,
    // alongside the logger.
    IEventBus provideEventBus();
    BriteDatabase provideDatabase();

    IAssetFile provideAssetFile();

    // Classes that can be injected by this Component
    void inject(HelpActivity activity);
    void inject(OpenSourceLicensesActivity activity);
    void inject(PreferencesActivity activity);
}
