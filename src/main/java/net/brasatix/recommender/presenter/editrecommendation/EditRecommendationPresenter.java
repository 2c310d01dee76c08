/*
 * Presenter behind the recommendation edit form. It reads the stored original and the current form
 * values from the bound view, and turns user actions into repository writes and event-bus
 * messages. onCreate fills the form from the original and may hide the browse button, so the view
 * binding and setIsFromShareReceiver must both come before it. Saving either updates an existing
 * row by id or creates a new one and announces it; moving rewrites the row with the opposite type
 * and announces the move. onDestroy closes the repository, so no repository call may follow it.
 */
package net.brasatix.recommender.presenter.editrecommendation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.data.repository.IRecommendationRepository;
import net.brasatix.recommender.data.repository.IdAndValues;
import net.brasatix.recommender.event.IEventBus;
import net.brasatix.recommender.event.RecommendationAddedEvent;
import net.brasatix.recommender.event.RecommendationMovedEvent;
import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.BasePresenter;

/**
 * EditRecommendationPresenter
 *
 * This is the "business logic" for editing a Recommendation
 *
 * There is a generated class called EditRecommendationPresenter_Factory which is used to construct this class
 *
 */
public class EditRecommendationPresenter
        extends BasePresenter<IEditRecommendationView>
        implements IEditRecommendationPresenter
{
    /**
     * Source of the application logger used when opening a link.
     */
    private ILoggerFactory logger;
    /**
     * Closed in onDestroy.
     */
    private IRecommendationRepository repository;
    private Context context;
    private IEventBus eventBus;

    // when set the browse button is hidden
    private boolean isFromShareReceiver;

    @Inject
    public EditRecommendationPresenter(
            ILoggerFactory logger,
            IRecommendationRepository repository,
            Context context,
            IEventBus eventBus) {
        this.logger = logger;
        this.repository = repository;
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public void setIsFromShareReceiver(boolean isFromShareReceiver)
    {
        this.isFromShareReceiver = isFromShareReceiver;
    }

    @Override
    public void onCreate()
    {
        // Read here, so setIsFromShareReceiver must be called before onCreate to take effect.
        if (isFromShareReceiver)
        {
            view.hideBrowseButton();
        }

        Recommendation original = view.getRecommendation();
        view.copyToUi(original);
    }

    @Override
    public void onDestroy()
    {
        repository.close();
    }

    /**
     * Treats an empty form field and a null original as equal, because an unset field is null
     * while the form shows an empty string. For example, "" against null is clean, but "abc"
     * against null is dirty. fromUI must not be null, since equals is called on it.
     */
    private boolean isFieldDirty(String fromUI, String original)
    {
        if (fromUI.equals(original))
        {
            return false;
        }

        // the form field is empty and the original string is null and we start with a null string
        if (fromUI.isEmpty() && original == null)
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean hasBeenEdited()
    {
        Recommendation original = view.getRecommendation();
        Recommendation fromUI = view.getRecommendationFromUi();

        // A null original means a new recommendation, so any non-empty field counts as an edit.
        // Each form getter must return non-null for length() to work.
        if (original == null)
        {
            // we have a new Recommendation - if the form is not empty then exit
            if (fromUI.getName().length() > 0)
            {
                return true;
            }
            if (fromUI.getBy().length() > 0)
            {
                return true;
            }
            if (fromUI.getCategory().length() > 0)
            {
                return true;
            }
            if (fromUI.getNotes().length() > 0)
            {
                return true;
            }
            if (fromUI.getUri().length() > 0)
            {
                return true;
            }
            if (fromUI.getSource().length() > 0)
            {
                return true;
            }
        }
        else
        {
            // we have existing Recommendation - if any field is 'dirty' then exit
            if (isFieldDirty(fromUI.getName(), original.getName()))
            {
                return true;
            }
            if (isFieldDirty(fromUI.getBy(), original.getBy()))
            {
                return true;
            }
            if (isFieldDirty(fromUI.getCategory(), original.getCategory()))
            {
                return true;
            }
            if (isFieldDirty(fromUI.getNotes(), original.getNotes()))
            {
                return true;
            }
            if (isFieldDirty(fromUI.getUri(), original.getUri()))
            {
                return true;
            }
            if (isFieldDirty(fromUI.getSource(), original.getSource()))
            {
                return true;
            }
        }

        // Reached when a new form is empty or no compared field differs. The type is not compared,
        // so a type change alone reports no edit.
        return false;
    }

    @Override
    public void deleteRecommendation(Recommendation recommendationToUse)
    {
        if (recommendationToUse != null)
        {
            // The repository takes a string key, so id 42 becomes "42". A null recommendation is
            // skipped.
            repository.delete(String.valueOf(recommendationToUse.getId()));
        }
    }

    @Override
    public void saveRecommendation(Recommendation recommendationToUse)
    {

        // The stored values come from the form. recommendationToUse supplies only the id and, for
        // an update, the type.
        Recommendation afterEdit = view.getRecommendationFromUi();

        // check if already exists in the database
        if ((recommendationToUse != null) && (recommendationToUse.getId() != -1))
        {
            // An id of -1 marks a recommendation not yet stored. An update keeps the existing type
            // and replaces the other fields with the form values.
            IdAndValues idAndValues = new IdAndValues();
            idAndValues.id = recommendationToUse.getId();
            idAndValues.contentValues =
                    new Recommendation.Builder()
                            .name(afterEdit.getName())
                            .by(afterEdit.getBy())
                            .category(afterEdit.getCategory())
                            .notes(afterEdit.getNotes())
                            .uri(afterEdit.getUri())
                            .updated()
                            .type(recommendationToUse.getType())
                            .source(afterEdit.getSource())
                            .build();
            repository.update(idAndValues);
        }
        else
        {
            // A new row takes its type from the view, and the same type is sent in the added
            // event.
            ContentValues values = new Recommendation.Builder()
                .name(afterEdit.getName())
                .by(afterEdit.getBy())
                .category(afterEdit.getCategory())
                .notes(afterEdit.getNotes())
                .uri(afterEdit.getUri())
                .updated()
                .type(view.getRecommendationType())
                .source(afterEdit.getSource())
                .build();
            repository.create(values);
            eventBus.send(new RecommendationAddedEvent(view.getRecommendationType()));
        }
    }

    @Override
    public void moveRecommendation(Recommendation recommendation)
    {
        Recommendation afterEdit = view.getRecommendationFromUi();
        // Form values are used, so unsaved edits are written along with the move. The new type is
        // the toggle of the passed recommendation's type, which must not be null.
        afterEdit.setType(recommendation.getType().toggleType());

        IdAndValues idAndValues = new IdAndValues();
        idAndValues.id = recommendation.getId();
        idAndValues.contentValues = new Recommendation.Builder().fromRecommendation(afterEdit).build();
        repository.update(idAndValues);
        // The event carries both the old type, read from the unchanged argument, and the new one.
        eventBus.send(new RecommendationMovedEvent(recommendation.getType(), afterEdit.getType()));
    }

    @Override
    public void browseToUri()
    {
        Recommendation afterEdit = view.getRecommendationFromUi();
        try
        {
            // java.net.URL rejects a string without a known protocol, such as plain text, by
            // throwing MalformedURLException; that leads to the warning and user message below.
            URL uriToDisplay = new URL(afterEdit.getUri());
            logger.getCurrentApplicationLogger().debug("browseToUri uri {}", uriToDisplay.toString());
            Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse(uriToDisplay.toString()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the injected Context is not an
            // Activity.
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        } catch (MalformedURLException e) {
            logger.getCurrentApplicationLogger().warn("cannot browse to url {}", afterEdit.getUri(), e);
            view.showMessage(R.string.error_browse_url);
        }
    }
}
