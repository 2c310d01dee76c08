/*
 * Declares the full name of the application's C2D_MESSAGE permission as a string constant.
 */
package net.brasatix.recommender;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE="net.brasatix.recommender.permission.C2D_MESSAGE";
  }
}
