package net.brasatix.recommender.presenter.editrecommendationactivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * This class is used by daggers generated code to satisfy dependencies - do not edit
 *
 * This class creates a new instance of our presenter
 */
public final class EditRecommendationActivityPresenter_Factory implements Factory<EditRecommendationActivityPresenter> {
    private final MembersInjector<EditRecommendationActivityPresenter> editRecommendationActivityPresenterMembersInjector;
    private final Provider<IPreferencesProvider> preferencesProvider;
    private final Provider<ITextUtils> txtUtilsProvider;
    private final Provider<IEmailIntentSharer> emailSenderProvider;
    private final Provider<INdefMessageSharer> nfcSenderProvider;
    private final Provider<IEventLogger> eventLoggerProvider;

    public EditRecommendationActivityPresenter_Factory(
            MembersInjector<EditRecommendationActivityPresenter> editRecommendationActivityPresenterMembersInjector,
            Provider<IPreferencesProvider> preferencesProvider,
            Provider<ITextUtils> txtUtilsProvider,
            Provider<IEmailIntentSharer> emailSenderProvider,
            Provider<INdefMessageSharer> nfcSenderProvider,
            Provider<IEventLogger> eventLoggerProvider)
    {
        this.editRecommendationActivityPresenterMembersInjector = editRecommendationActivityPresenterMembersInjector;
        this.preferencesProvider = preferencesProvider;
        this.txtUtilsProvider = txtUtilsProvider;
        this.emailSenderProvider = emailSenderProvider;
        this.nfcSenderProvider = nfcSenderProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public EditRecommendationActivityPresenter get()
    {
      return MembersInjectors.injectMembers(
              editRecommendationActivityPresenterMembersInjector,
             new EditRecommendationActivityPresenter(
                     preferencesProvider.get(),
                     txtUtilsProvider.get(),
                     emailSenderProvider.get(),
                     nfcSenderProvider.get(),
                     eventLoggerProvider.get()
                     ));
    }

    public static Factory<EditRecommendationActivityPresenter> create(
            MembersInjector<EditRecommendationActivityPresenter> editRecommendationActivityPresenterMembersInjector,
            Provider<IPreferencesProvider> preferencesProvider,
            Provider<ITextUtils> txtUtilsProvider,
            Provider<IEmailIntentSharer> emailSenderProvider,
            Provider<INdefMessageSharer> nfcSenderProvider,
            Provider<IEventLogger> eventLoggerProvider)
    {
        return new EditRecommendationActivityPresenter_Factory(
                editRecommendationActivityPresenterMembersInjector,
                preferencesProvider,
                txtUtilsProvider,
                emailSenderProvider,
                nfcSenderProvider,
                eventLoggerProvider);
    }
}
