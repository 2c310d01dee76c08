/*
 * Holds an integer error code and turns it into a localized message from string resources when
 * asked.
 */
package net.brasatix.recommender.tasks;

import android.content.Context;

import net.brasatix.recommender.R;

public class TaskErrorResult implements ITaskErrorResult {
    public static final int UNKNOWN = 818;
    public static final int INTENT_UNPACK_BAD_URL = 819;
    public static final int INTENT_UNPACK_BAD_HTTP_READ = 820;
    public static final int INTENT_UNPACK_BAD_WIKIPEDIA_READ = 821;

    private int code;

    /**
     * Any int is accepted; nothing checks that it matches one of the constants above.
     */
    public TaskErrorResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage(Context context) {
        // Only the three intent-unpack codes have their own text; UNKNOWN and any other value, say
        // 999, fall through to error_unknown.
        switch (this.code) {
            case INTENT_UNPACK_BAD_URL:
                return context.getString(R.string.error_bad_url);
            case INTENT_UNPACK_BAD_HTTP_READ:
                return context.getString(R.string.error_read_http);
            case INTENT_UNPACK_BAD_WIKIPEDIA_READ:
                return context.getString(R.string.error_bad_wikipedia_read);
            default:
                return context.getString(R.string.error_unknown);
        }
    }
}
