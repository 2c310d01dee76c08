package net.brasatix.recommender.logging;

import org.slf4j.Logger;

/**
 * Hands out the logger the application writes to.
 */
public interface ILoggerFactory
{
    /**
     * Callers here ask for the logger at each use rather than keeping it.
     */
    Logger getCurrentApplicationLogger();
}
