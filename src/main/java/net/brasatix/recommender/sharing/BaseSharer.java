/*
 * Builds the plain-text body shared with other people and a fixed line promoting the app.
 * getShareText lists the recommendations and ends with getViralityText. Every line break comes
 * from getNewline, so a subclass can change the separator by overriding it.
 */
package net.brasatix.recommender.sharing;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;

public class BaseSharer implements ISharer {

    @Override
    public String getShareText(List<Recommendation> recommendations) {

        StringBuilder text = new StringBuilder();
        text.append("I Recommend")
                .append(getNewline());

        // For one recommendation with title T, uri U and notes N this adds "\nT\nU\nN\n------\n"
        // after the "I Recommend\n" header. A null value is written as the text "null". An empty
        // list leaves only the header, a blank line and the closing text.
        for (Recommendation recommendation: recommendations) {
            text.append(getNewline())
                    .append(recommendation.getTitle())
                    .append(getNewline())
                    .append(recommendation.getUri())
                    .append(getNewline())
                    .append(recommendation.getNotes())
                    .append(getNewline())
                    .append("------")
                    .append(getNewline());
        }

        // The promotional text follows a blank line and is followed by one more newline, so the
        // result always ends with two newlines.
        text.append(getNewline())
            .append(getViralityText())
            .append(getNewline());

        return text.toString();
    }

    /**
     * Returns one fixed sentence and a store link, each followed by a newline.
     */
    @Override
    public String getViralityText() {
        StringBuilder text = new StringBuilder();

        text.append("If you want to keep recommendations organised on your phone then try out the app, its free. ")
                .append(getNewline())
                .append("https://play.google.com/store/apps/details?id=net.brasatix.recommender")
                .append(getNewline());

        return text.toString();
    }

    /**
     * The only source of line breaks in this class; EmailSharer and NdefMessageSharer keep the
     * default "\n".
     */
    protected String getNewline()
    {
        return "\n";
    }
}
