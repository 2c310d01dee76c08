package net.brasatix.recommender.event;

import net.brasatix.recommender.model.RecommendationType;

/**
 * Sent when a new recommendation has been saved into the list of the given type.
 */
public class RecommendationAddedEvent
{
    /**
     * Set once in the constructor and never changed; null is stored as given.
     */
    private final RecommendationType type;

    public RecommendationAddedEvent(RecommendationType type)
    {
        this.type = type;
    }

    public RecommendationType getType()
    {
        return type;
    }
}
