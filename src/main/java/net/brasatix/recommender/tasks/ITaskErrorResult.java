/*
 * Contract for a task failure: a numeric code and a localized message.
 */
package net.brasatix.recommender.tasks;

import android.content.Context;

public interface ITaskErrorResult {
    int getCode();
    String getMessage(Context context);
}
