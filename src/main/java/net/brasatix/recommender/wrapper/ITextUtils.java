/*
 * A single method that checks whether a character sequence is empty.
 */
package net.brasatix.recommender.wrapper;

public interface ITextUtils {
    boolean isEmpty(CharSequence text);
}
