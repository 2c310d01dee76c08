/*
 * Opens the named file through an OutputStreamWriter with an explicit UTF-8 charset and writes the
 * whole text. The writer is closed in a finally block, so the file handle is released whether or
 * not the write succeeded, and an IOException from opening, writing or closing each goes to the
 * application logger.
 */
package net.brasatix.recommender.file;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;

/**
 * Writes a string to a file as UTF-8, replacing what was there. Failures are logged, not thrown.
 */
public class TextFileWriter implements ITextFileWriter
{
    private ILoggerFactory logger;

    @Inject
    public TextFileWriter(ILoggerFactory logger)
    {
        this.logger = logger;
    }

    @Override
    public void writeStringToFile(String filename, String text)
    {
        // Starts as null so the finally block can tell whether the stream was ever opened; if the
        // FileOutputStream constructor throws, there is nothing to close.
        Writer writer = null;
        try
        {
            writer = new OutputStreamWriter(new FileOutputStream(filename), "UTF-8");
            writer.write(text);
        }
        catch (IOException e)
        {
            logger.getCurrentApplicationLogger().error("Error writing {}", filename, e);
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    // Closing also flushes the writer's buffer, so text still held there reaches
                    // the file only at this point, and a failure here can leave the file partly
                    // written.
                    writer.close();
                }
            }
            catch (IOException e)
            {
                logger.getCurrentApplicationLogger().error("Error closing {}", filename, e);
            }
        }
    }
}
