/*
 * Declares reading a named asset file's contents as a string, given a Context.
 */
package net.brasatix.recommender.file;

import android.content.Context;

public interface IAssetFile
{
    String getFileContents(Context context, String filename);
}
