package net.brasatix.recommender.presenter.editrecommendationactivity;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.analytics.IEventLogger;
import net.brasatix.recommender.exceptions.ExternalStorageException;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.model.RecommendationType;
import net.brasatix.recommender.preferences.IPreferencesProvider;
import net.brasatix.recommender.presenter.BasePresenter;
import net.brasatix.recommender.sharing.IEmailIntentSharer;
import net.brasatix.recommender.sharing.INdefMessageSharer;
import net.brasatix.recommender.sharing.IntentShareResult;
import net.brasatix.recommender.sharing.NdefMessageShareResult;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * EditRecommendationActivityPresenter
 *
 * The "business logic" for the edit screen's title and menu; the form itself belongs to
 * EditRecommendationPresenter.
 *
 * There is a generated class called EditRecommendationActivityPresenter_Factory which is used to construct this class
 */
public class EditRecommendationActivityPresenter
        extends BasePresenter<IEditRecommendationActivityView>
        implements IEditRecommendationActivityPresenter
{
    private IPreferencesProvider preferences;
    private ITextUtils txtUtils;
    private IEmailIntentSharer emailSender;
    private INdefMessageSharer nfcSender;
    private IEventLogger eventLogger;

    @Inject
    public EditRecommendationActivityPresenter(
            IPreferencesProvider preferences,
            ITextUtils txtUtils,
            IEmailIntentSharer emailSender,
            INdefMessageSharer nfcSender,
            IEventLogger eventLogger) {
        this.preferences = preferences;
        this.txtUtils = txtUtils;
        this.emailSender = emailSender;
        this.nfcSender = nfcSender;
        this.eventLogger = eventLogger;
    }

    /**
     * The view must already be bound; the title tells adding a new recommendation from editing a
     * stored one.
     */
    @Override
    public void onCreate()
    {
        // A passed recommendation that is null counts as new and gets the add title.
        if (isStored(view.getRecommendationFromPassedIntent()))
        {
            view.setMainTitleTextId(R.string.title_edit_recommendation);
        }
        else
        {
            view.setMainTitleTextId(R.string.title_add_recommendation);
        }
    }

    /**
     * A recommendation passed as null, or with id -1, has not been saved yet.
     */
    private boolean isStored(Recommendation recommendation)
    {
        // -1 matches the id Recommendation starts with before it is stored.
        return (recommendation != null) && (recommendation.getId() != -1);
    }

    @Override
    public boolean canMove(Recommendation recommendation)
    {
        // Moving, sharing and deleting all need a stored row, so all three use the same check.
        return isStored(recommendation);
    }

    @Override
    public boolean canShare(Recommendation recommendation)
    {
        return isStored(recommendation);
    }

    @Override
    public boolean canDelete(Recommendation recommendation)
    {
        return isStored(recommendation);
    }

    /**
     * Names the list the recommendation would move to, which is the other type.
     */
    @Override
    public int getMoveMenuTextId(RecommendationType type)
    {
        // Any other type, which can only be TO_TRY, offers the move back to recommendations.
        if (type == RecommendationType.RECOMMENDATION)
        {
            return R.string.action_move_to_try;
        }
        return R.string.action_move_to_recommendations;
    }

    /**
     * Stamps the user's nickname as the source on a copy of the passed recommendation, so the
     * original held by the edit form is left alone; an empty nickname keeps the source.
     */
    private Recommendation getRecommendationToShare()
    {
        Recommendation recommendation = new Recommendation(view.getRecommendationFromPassedIntent());
        // The view supplies the preference key, so the presenter never holds the key itself.
        String nickname = preferences.getPreferenceString(view.getNicknameKey());
        if (!txtUtils.isEmpty(nickname))
        {
            recommendation.setSource(nickname);
        }
        return recommendation;
    }

    @Override
    public void shareRecommendation()
    {
        Recommendation recommendation = getRecommendationToShare();

        // The share is logged before the intent is built, so it is counted even when building
        // fails on storage.
        eventLogger.logShareRecommendation(recommendation, "edit");
        try
        {
            // Building the email intent can fail on external storage. When it does, a message is
            // shown and no share starts.
            IntentShareResult shareResult = emailSender.getIntent(recommendation);
            view.startIntent(shareResult.SendIntent, R.string.email_share_text);
        }
        catch (ExternalStorageException e)
        {
            view.showMessage(R.string.storage_error);
        }
    }

    @Override
    public void beamRecommendation()
    {
        Recommendation recommendation = getRecommendationToShare();

        // "edit-nfc" separates beams from email shares in the event log.
        eventLogger.logShareRecommendation(recommendation, "edit-nfc");
        NdefMessageShareResult ndefMsg = nfcSender.getMessage(recommendation);
        // Unlike the email path, nothing here is caught, and the confirmation shows as soon as the
        // message is handed to the view.
        view.sendNfcMessage(ndefMsg.Message);
        view.showMessage(R.string.nfc_beam);
    }
}
