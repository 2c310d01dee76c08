/*
 * Declares writing a string of text to a file named by the caller.
 */
package net.brasatix.recommender.file;

public interface ITextFileWriter
{
    void writeStringToFile(String filename, String text);
}
