package net.brasatix.recommender.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

/**
 * Gives the one SLF4J logger named after the application; every instance returns the same logger.
 */
public class SlfLoggerFactory implements ILoggerFactory
{
    private static final String LOGGER_NAME = "Recommender";

    @Inject
    public SlfLoggerFactory()
    {
    }

    @Override
    public Logger getCurrentApplicationLogger()
    {
        // The fixed name means every call, from any instance, reaches the logger of that one name.
        return LoggerFactory.getLogger(LOGGER_NAME);
    }
}
