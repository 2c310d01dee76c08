package net.brasatix.recommender.event;

import net.brasatix.recommender.model.RecommendationType;

/**
 * Sent when recommendations move from one list to the other; the old type comes first and only
 * the new type is kept.
 */
public class RecommendationMovedEvent
{
    /**
     * The only field, so listeners learn the destination list but never the source.
     */
    private final RecommendationType newType;

    public RecommendationMovedEvent(RecommendationType oldType, RecommendationType newType)
    {
        this.newType = newType;
    }

    public RecommendationType getNewType()
    {
        return newType;
    }
}
