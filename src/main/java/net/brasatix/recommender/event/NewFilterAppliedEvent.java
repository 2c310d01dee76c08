package net.brasatix.recommender.event;

import net.brasatix.recommender.model.RecommendationType;

/**
 * Sent each time the list of the given type has been refreshed for the current filter.
 */
public class NewFilterAppliedEvent
{
    /**
     * Set once in the constructor and never changed; null is stored as given.
     */
    private final RecommendationType type;

    public NewFilterAppliedEvent(RecommendationType type)
    {
        this.type = type;
    }

    public RecommendationType getType()
    {
        return type;
    }
}
