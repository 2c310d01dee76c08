/*
 * Reads a whole text file from the app's assets into one string, using the logger factory only for
 * debug and error lines. Failures never escape: an IOException is logged, and whatever was read so
 * far is returned, which may be empty.
 */
package net.brasatix.recommender.file;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;

public class AssetFile implements IAssetFile
{
    private ILoggerFactory logger;

    @Inject
    public AssetFile(
            ILoggerFactory loggerFactory)
    {
        this.logger = loggerFactory;
    }

    @Override
    public String getFileContents(Context context, String filename)
    {
        StringBuffer sb = new StringBuffer();
        InputStream is = null;
        BufferedReader in = null;

        try
        {
            is = context.getAssets().open(filename);
            // available() is only an estimate; it is logged and does not limit the read.
            logger.getCurrentApplicationLogger().debug("Opened {} Available {}", filename, is.available());
            in = new BufferedReader(new InputStreamReader(is));
            if (is != null)
            {
                String line;

                while ((line = in.readLine()) != null) sb.append(line);
            }
        }
        catch (IOException e)
        {
            logger.getCurrentApplicationLogger().error("Error reading {}", filename, e);
        }
        finally
        {
            // Errors while closing are logged separately and do not change the returned text.
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                logger.getCurrentApplicationLogger().error("Error closing {}", filename, e);
            }
        }
        return sb.toString();
    }
}
