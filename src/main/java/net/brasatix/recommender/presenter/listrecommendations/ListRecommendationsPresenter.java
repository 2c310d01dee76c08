/*
 * Drives a recommendation list: it subscribes to the repository for the view's type, pushes each
 * emitted list to the view, and announces a NewFilterAppliedEvent on the bus. Actions work on the
 * view's selected items. Email and NFC sharing first stamp the stored nickname as source, moving
 * flips each item's type and saves it, and deleting removes items by id. At most one repository
 * subscription is held at a time. setFilter replaces it, and onDestroy releases it before closing
 * the repository.
 */
package net.brasatix.recommender.presenter.listrecommendations;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.IdAndValues;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.NewFilterAppliedEvent;
import net.brasatix.recommender.event.RecommendationMovedEvent;
import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.model.FilterCollection;
import net.brasatix.recommender.model.IFilterCollection;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.presenter.BasePresenter;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.sharing.IntentShareResult;
import net.brasatix.recommender.sharing.NdefMessageShareResult;
import net.brasatix.recommender.wrapper.ITextUtils;

import rx.Subscription;
import rx.functions.Action1;

public class ListRecommendationsPresenter extends BasePresenter<IListRecommendationsView>
        implements IListRecommendationsPresenter {

    private IRecommendationRepository repository;
    /**
     * The live repository query that feeds the list, or null when none is active.
     */
    private Subscription recommendationsSubscription;
    private IEventBus eventBus;
    private IEmailIntentSharer emailSender;
    private INdefMessageSharer nfcSender;
    private IEventLogger eventLogger;
    private IPreferencesProvider preferences;
    private ITextUtils txtUtils;

    @Inject
    public ListRecommendationsPresenter(IRecommendationRepository repository,
                                        IEventBus eventBus,
                                        IEmailIntentSharer emailSender,
                                        INdefMessageSharer nfcSender,
                                        IEventLogger eventLogger,
                                        IPreferencesProvider preferences,
                                        ITextUtils txtUtils) {
        this.repository = repository;
        this.eventBus = eventBus;
        this.emailSender = emailSender;
        this.nfcSender = nfcSender;
        this.eventLogger = eventLogger;
        this.preferences = preferences;
        this.txtUtils = txtUtils;
    }

    @Override
    public void onCreate() {
        // A null filter takes the unfiltered branch of setFilter, so the screen opens showing
        // every recommendation of the view's type.
        setFilter(null);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before closing the repository means no further lists reach the view after
        // teardown.
        if (recommendationsSubscription!=null) {
            recommendationsSubscription.unsubscribe();
            recommendationsSubscription = null;
        }
        repository.close();
    }

    /**
     * Returns the selected items with their source set to the nickname preference found under the
     * view's key. When that preference is empty, each item keeps its own source.
     */
    private List<Recommendation> getRecommendationsToShare() {
        List<Recommendation> recommendations = view.copySelectedRecommendations();
        String nickname = preferences.getPreferenceString(view.getNicknameKey());
        if (!txtUtils.isEmpty(nickname)) {
            for (Recommendation r : recommendations) {
                r.setSource(nickname);
            }
        }
        return recommendations;
    }

    @Override
    public void shareRecommendations() {
        List<Recommendation> recommendations = getRecommendationsToShare();

        // The label records which screen and channel the share came from; the NFC path logs a
        // different one.
        eventLogger.logShareRecommendations(recommendations, "main-multi");
        try {
            IntentShareResult shareResult = emailSender.getIntent(recommendations);
            view.startIntent(shareResult.SendIntent, R.string.email_share_text);
        } catch (ExternalStorageException e) {
            view.showMessage(R.string.storage_error);
        }
    }

    @Override
    public void beamRecommendations() {
        List<Recommendation> recommendations = getRecommendationsToShare();

        eventLogger.logShareRecommendations(recommendations, "main-multi-nfc");
        NdefMessageShareResult ndefMsg = nfcSender.getMessage(recommendations);
        view.sendNfcMessage(ndefMsg.Message);
        view.showMessage(R.string.nfc_beam);
    }

    @Override
    public void moveRecommendations() {
        // Each selected item's type is flipped by toggleType, and the whole item is then saved.
        // The builder turns the changed recommendation into content values, which are written
        // under the item's id.
        List<Recommendation> recommendations = view.copySelectedRecommendations();
        RecommendationType oldType = RecommendationType.RECOMMENDATION;
        for (Recommendation r : recommendations) {
            oldType = r.getType();
            r.setType(r.getType().toggleType());

            IdAndValues idAndValues = new IdAndValues();
            idAndValues.id = r.getId();
            idAndValues.contentValues = new Recommendation.Builder().fromRecommendation(r).build();
            repository.update(idAndValues);
        }
        if (recommendations.size() > 0 && recommendations.get(0) != null) {
            // just send an event for the first recommendation in the list
            eventBus.send(new RecommendationMovedEvent(oldType, recommendations.get(0).getType()));
        }
    }

    @Override
    public void deleteRecommendations() {
        List<Recommendation> recommendations = view.copySelectedRecommendations();
        for (Recommendation r : recommendations) {
            // The repository deletes by id given as a string, so each numeric id is converted; an
            // empty selection deletes nothing.
            repository.delete(String.valueOf(r.getId()));
        }
    }

    @Override
    public void setFilter(IFilterCollection filters) {
        // Dropping the previous query first keeps results from an old filter from overwriting
        // those of the new one.
        if (recommendationsSubscription!=null) {
            recommendationsSubscription.unsubscribe();
            recommendationsSubscription = null;
        }

        // A null filter and a filter of type None both take the unfiltered branch. The empty-list
        // text is set to match before any results arrive.
        if ((filters != null) && (filters.getFilterType() != FilterCollection.FilterType.None)) {
            view.setFilteredEmptyText();
            recommendationsSubscription = repository.getByTypeWithFilter(view.getRecommendationType(), filters, new Action1<List<Recommendation>>() {
                @Override
                public void call(List<Recommendation> recommendations) {
                    // Each emission replaces the whole displayed list, then tells bus listeners
                    // that a filter was applied for the view's current type.
                    view.setRecommendations(recommendations);
                    eventBus.send(new NewFilterAppliedEvent(view.getRecommendationType()));
                }
            });
        } else {
            view.setNonFilteredEmptyText();
            recommendationsSubscription = repository.getByType(view.getRecommendationType(), new Action1<List<Recommendation>>() {
                @Override
                public void call(List<Recommendation> recommendations) {
                    view.setRecommendations(recommendations);
                    eventBus.send(new NewFilterAppliedEvent(view.getRecommendationType()));
                }
            });
        }
    }
}
