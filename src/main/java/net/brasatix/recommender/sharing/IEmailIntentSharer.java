/*
 * Marks intent sharers used for email without adding methods, so injection can ask for the email
 * variant by type.
 */
package net.brasatix.recommender.sharing;

public interface IEmailIntentSharer extends IIntentSharer {
}
