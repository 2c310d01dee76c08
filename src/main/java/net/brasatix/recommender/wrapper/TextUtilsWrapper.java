/*
 * Does the emptiness check by delegating to Android's TextUtils, which treats null as empty.
 */
package net.brasatix.recommender.wrapper;

import android.text.TextUtils;

import javax.inject.Inject;

public class TextUtilsWrapper implements ITextUtils {
    @Inject
    public TextUtilsWrapper() {
    }

    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
