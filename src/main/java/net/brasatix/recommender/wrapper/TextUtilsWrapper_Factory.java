/*
 * Dagger factory for TextUtilsWrapper; one shared factory instance returns a new wrapper on every
 * get call.
 */
package net.brasatix.recommender.wrapper;

import dagger.internal.Factory;

public final class TextUtilsWrapper_Factory implements Factory<TextUtilsWrapper> {
  private static final TextUtilsWrapper_Factory INSTANCE = new TextUtilsWrapper_Factory();

  @Override
  public TextUtilsWrapper get() {
    return new TextUtilsWrapper();
  }

  public static Factory<TextUtilsWrapper> create() {
    return INSTANCE;
  }
}
