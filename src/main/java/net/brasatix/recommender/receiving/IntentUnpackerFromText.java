package net.brasatix.recommender.receiving;

import android.content.Intent;

import javax.inject.Inject;

import net.brasatix.recommender.file.ITextFileWriter;
import net.brasatix.recommender.model.Recommendation;

public class IntentUnpackerFromText implements IIntentUnpackerFromText {

    private ITextFileWriter textFileWriter;

    @Inject
    public IntentUnpackerFromText (
            ITextFileWriter textFileWriter
    ) {
        this.textFileWriter = textFileWriter;
    }

    private boolean containsAmazonUrl(String text) {
        if (text.contains("http://www.amazon")) {
            return true;
        }
        if (text.contains("http://amzn.to")) {
            return true;
        }
        return false;
    }

    @Override
    public Recommendation getRecommendationFromText(
            Intent intent
    ) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // A missing extra gives null rather than an empty recommendation.
        if (text == null) {
            return null;
        }

        // Shop-link text lacking " by" moves to the link branch. If the book parser returns null,
        // the link parser is not tried and the text is kept as a plain name.
        if (containsAmazonUrl(text) && text.contains(" by")) {
            Recommendation recommendation = getRecommendationFromKindleText(text);
            if (recommendation != null) {
                return recommendation;
            }
        } else if (text.contains("http://") || text.contains("https://")) {
            Recommendation recommendation = getRecommendationFromUrlText(text);
            if (recommendation != null) {
                return recommendation;
            }
        }

        // just save the text
        Recommendation recommendation = new Recommendation();
        recommendation.setName(text);
        return recommendation;
    }

    private Recommendation getRecommendationFromUrlText(String text) {
        Recommendation recommendation = new Recommendation();

        // assume the URL will be at the end of the string
        int httpIndex = text.indexOf("http://");
        if (httpIndex < 0) {
            httpIndex = text.indexOf("https://");
        }
        if (httpIndex < 0) {
            // nothing useful
            return null;
        }

        String url = text.substring(httpIndex);
        int spaceIndex = url.indexOf(' ');
        if (spaceIndex >= 0) {
            url = url.substring(0, spaceIndex);
        }

        recommendation.setUri(url);
        recommendation.setCategory("WebSite");
        if (url.endsWith(".xml")) {
            recommendation.setCategory("Podcast");
        }
        // Checked last, so a link matching this host becomes App even when it ends in .xml.
        if (url.contains("//play.google.com/")) {
            recommendation.setCategory("App");
        }

        // assume the name preceeds the URL
        recommendation.setName(text.substring(0, httpIndex).replace(" - ", " ").trim());
        return recommendation;
    }

    private Recommendation getRecommendationFromKindleText(String text) {
        Recommendation recommendation = new Recommendation();

        // assume the moment in the text starts with 'through'
        if (text.contains(" by")) {
            int bylineIndex = text.indexOf(" by");
            if (bylineIndex >= 0) {
                // The +4 skips " by" and the character after it, so something must follow it or
                // null is returned.
                if (text.length() > bylineIndex + 4) {
                    // now find the end of the title
                    String title = text.substring(0, bylineIndex);
                    int throughIndex = title.indexOf("through");
                    // The +8 and +9 drop "through " or "finished ". For 'I read through "Dune"',
                    // "through" is at 7, so the title starts at 15 and is Dune once the quotes are
                    // removed. "finished" is only tried when "through" is absent or too near the
                    // end.
                    if (throughIndex >= 0 && title.length() > throughIndex + 8) {
                        title = title.substring(throughIndex + 8);
                    } else {
                        int finishedIndex = title.indexOf("finished");
                        if (finishedIndex >= 0) {
                            if (title.length() > finishedIndex + 9) {
                                title = title.substring(finishedIndex + 9);
                            }
                        }
                    }
                    String commentString = "this book and think you might like it -";
                    if (title.startsWith(commentString)) {
                        // Skips the fixed sentence and the one space after it.
                        title = title.substring(commentString.length() + 1);
                    }
                    if (title.startsWith("\"")) {
                        title = title.substring(1);
                    }
                    if (title.endsWith("\"")) {
                        title = title.substring(0, title.length() -1);
                    }
                    recommendation.setName(title);

                    // The author is cut at the fixed trailing phrase and then at the first
                    // newline, so "Frank Herbert\nGreat read" yields "Frank Herbert".
                    String author = text.substring(bylineIndex + 4);
                    int endIndex = author.indexOf(" on Kindle");
                    if (endIndex >= 0) {
                        author = author.substring(0, endIndex);
                    }
                    // there may be a comment after the author name
                    endIndex = author.indexOf("\n");
                    if (endIndex >= 0) {
                        author = author.substring(0, endIndex);
                    }

                    recommendation.setBy(author);
                    recommendation.setCategory("Book");
                    return recommendation;
                }
            }
        }

        return null;
    }
}
