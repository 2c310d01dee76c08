package net.brasatix.recommender.presenter.importrecommendationactivity;

import android.content.ContentResolver;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.RecommendationAddedEvent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.BasePresenter;
import net.brasatix.recommender.receiving.IInserter;
import net.brasatix.recommender.receiving.IIntentContentTypeFinder;
import net.brasatix.recommender.receiving.IIntentUnpackerFromContentResolver;
import net.brasatix.recommender.receiving.IIntentUnpackerFromNfcBeam;

/**
 * Unpacks the recommendations carried by a .recommendation file or an NFC beam for the view to
 * offer for selection, then stores the chosen ones.
 */
public class ImportRecommendationActivityPresenter extends BasePresenter<IImportRecommendationActivityView> implements IImportRecommendationActivityPresenter {

    private ILoggerFactory logger;
    private IIntentContentTypeFinder intentTypeFinder;
    private IIntentUnpackerFromContentResolver contentUnpacker;
    private IIntentUnpackerFromNfcBeam nfcUnpacker;
    private IInserter inserter;
    private IEventBus eventBus;
    private IEventLogger eventLogger;

    @Inject
    public ImportRecommendationActivityPresenter(ILoggerFactory logger,
                                                 IIntentContentTypeFinder intentTypeFinder,
                                                 IIntentUnpackerFromContentResolver contentUnpacker,
                                                 IIntentUnpackerFromNfcBeam nfcUnpacker,
                                                 IInserter inserter,
                                                 IEventBus eventBus,
                                                 IEventLogger eventLogger) {
        this.logger = logger;
        this.intentTypeFinder = intentTypeFinder;
        this.contentUnpacker = contentUnpacker;
        this.nfcUnpacker = nfcUnpacker;
        this.inserter = inserter;
        this.eventBus = eventBus;
        this.eventLogger = eventLogger;
    }

    /**
     * Never returns null: when nothing can be read the view has been told and asked to close, and
     * the list is empty.
     */
    @Override
    public List<Recommendation> unpackIntent(Intent intent, ContentResolver contentResolver) {
        // Every case that reaches the checks below assigns both; the default case returns before
        // they are read.
        List<Recommendation> recommendations;
        String source;
        // what sort
        switch (intentTypeFinder.getTypeOfContent(intent)) {
            case ContentUri:
            // Content and file URIs share one unpacker and the source tag "import-file", so the
            // event log cannot tell them apart.
            case FileUri: {
                recommendations = contentUnpacker.getRecommendationsFromContent(intent, contentResolver);
                source = "import-file";
                break;
            }
            case RecommenderNfcBeam: {
                recommendations = nfcUnpacker.getRecommendationsFromPayload(intent);
                source = "import-nfc";
                break;
            }
            // Anything else is not an import and ends the activity at once after a message.
            default: {
                logger.getCurrentApplicationLogger().warn("ImportRecommendation cannot import intent {}", intent);
                view.showMessage(R.string.unknown_intent_type);
                view.end();
                return new ArrayList<>();
            }
        }

        // An unreadable or empty payload has nothing to offer, so the screen shows a message and
        // closes.
        if ((recommendations == null) || (recommendations.size() < 1)) {
            view.showMessage(R.string.no_recommendations_to_import);
            view.end();
            return new ArrayList<>();
        }

        // Logged and recorded only when there is something to offer; the early returns above
        // record nothing.
        logger.getCurrentApplicationLogger().debug("ImportRecommendation unpacked {} from {}", recommendations.size(), source);
        eventLogger.logReceivedRecommendations(recommendations, source);
        return recommendations;
    }

    /**
     * Stores the selection in one transaction, reports the count and closes the screen; the type
     * of the first one stored tells the main screen which tab to show.
     */
    @Override
    public void importRecommendations(List<Recommendation> recommendations) {
        // The count is what the inserter reports, not the list size, so the message shows what was
        // actually stored.
        int count = inserter.insertRecommendations(recommendations);
        logger.getCurrentApplicationLogger().debug("ImportRecommendation imported {}", count);
        // get(0) relies on a positive count meaning the list is not empty. With nothing stored no
        // event is sent and the main screen keeps its tab.
        if (count > 0) {
            eventBus.send(new RecommendationAddedEvent(recommendations.get(0).getType()));
        }
        // The message is shown and the screen closed even when the count is zero.
        view.showImportSuccessMessage(count);
        view.end();
    }
}
