package net.brasatix.recommender.event;

/**
 * Sent when a database query subscription has failed and must be made again; it names the
 * subscription.
 */
public class DbSubscriptionRestartRequired
{
    /**
     * Held as given; the constructor does not check for null.
     */
    private final String subscriptionName;

    public DbSubscriptionRestartRequired(String subscriptionName)
    {
        this.subscriptionName = subscriptionName;
    }

    public String getSubscriptionName()
    {
        return subscriptionName;
    }
}
