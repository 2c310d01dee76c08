/*
 * Holds a compile-time flag, set to true, marking this as a production build.
 */
package net.brasatix.recommender;

public class RecommenderBuildConfig
{
    public static final boolean PRODUCTION = true;
}
