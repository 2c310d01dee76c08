/*
 * Turns a downloaded HTML page into a Recommendation. convert checks the URL host, and other pages
 * get only the page title as name plus the URI. Amazon pages go through chains of fallbacks, where
 * each helper returns true when it fills its field, so the next one runs only on failure. Author
 * comes from the byline, and name from the product title span or from splitting the page title.
 * Category is the title's last word, and notes are review text prefixed with the title.
 */
package net.brasatix.recommender.html;

import java.net.URL;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.model.Recommendation;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DocumentToRecommendationConverter implements IDocumentToRecommendationConverter {
    private ILoggerFactory logger;

    @Inject
    public DocumentToRecommendationConverter(ILoggerFactory logger) {
        this.logger = logger;
    }

    private boolean isAmazon(URL url) {
        if (url.getHost().toLowerCase().contains("amazon.com")) {
            return true;
        }

        if (url.getHost().toLowerCase().contains("amazon.co.uk")) {
            return true;
        }

        return false;
    }

    /**
     * The first span with id productTitle wins. When it exists, the page title is not split for a
     * name.
     */
    private boolean convertTitleSpan(Recommendation recommendation, Document doc) {
        // get the title span
        Elements pageTitleElements = doc.select("span#productTitle");
        Element pageTitleElement = pageTitleElements.first();
        if (pageTitleElement != null) {
            recommendation.setName(pageTitleElement.text());
            return true;
        }
        return false;
    }

    private boolean convertAmazonTitleWithSeparators(String separator,
                                                     Recommendation recommendation,
                                                     String title,
                                                     boolean hasAuthor) {
        // String.split takes a regex, but neither separator used here has special characters, and
        // only the first two pieces are read. For example, "Amazon.co.uk: Some Book: Books" split
        // on ":" gives "Amazon.co.uk", " Some Book" and " Books", so the first branch sets the
        // name to "Some Book".
        String[] components = title.split(separator);
        if (components.length > 1 && components[1] != null) {
            // store name first, the name follows it
            if (components[0].toLowerCase().contains("amazon.co")) {
                recommendation.setName(components[1].trim());
                return true;
            }

            // store name second, the name precedes it
            if (components[1].toLowerCase().contains("amazon.co")) {
                recommendation.setName(components[0].trim());
                return true;
            }

            // otherwise the first part is taken as the author, unless we already have one
            if (!hasAuthor) {
                recommendation.setBy(components[0].trim());
            }
            recommendation.setName(components[1].trim());
            return true;
        }
        // A title without the separator splits into one piece and leaves the recommendation
        // untouched.
        return false;
    }

    private boolean convertAmazonTitleWithDashes(Recommendation recommendation,
                                                 String title,
                                                 boolean hasAuthor) {
        // Dashes are tried before colons, so "Author - Title: Subtitle" splits on the dash and
        // gives the name "Title: Subtitle".
        return convertAmazonTitleWithSeparators(" - ", recommendation, title, hasAuthor);
    }

    private boolean convertAmazonTitleWithColons(Recommendation recommendation,
                                                 String title,
                                                 boolean hasAuthor) {
        return convertAmazonTitleWithSeparators(":", recommendation, title, hasAuthor);
    }

    private boolean convertAmazonTitleDefault(Recommendation recommendation, String title) {
        // fall back to the whole title
        recommendation.setName(title);
        return true;
    }

    private boolean convertAmazonTitleTrimmed(Recommendation recommendation, String title) {
        int firstColon = title.indexOf(':');
        if (firstColon >=0 ) {
            recommendation.setName(title.substring(0, firstColon));
            return true;
        }
        recommendation.setName(title);
        return true;
    }

    /**
     * Returns the text of the first match under element, or null when the selector matches
     * nothing. The author and review helpers treat null as failure.
     */
    private String getFirstElementText(Element element, String cssQuery) {
        Elements elements = element.select(cssQuery);
        Element firstElement = elements.first();
        if (firstElement != null) {
            return firstElement.text();
        }
        return null;
    }

    /**
     * The three author helpers go from the most to the least specific selector. The last one takes
     * the whole text of the byline div.
     */
    private boolean convertAmazonBylineToAuthor1(Recommendation recommendation, Document doc) {
        // get the byline span
        String author = getFirstElementText(doc, "div#byline span.author a.contributorNameID");
        if (author != null) {
            recommendation.setBy(author);
            return true;
        }
        return false;
    }

    private boolean convertAmazonBylineToAuthor2(Recommendation recommendation, Document doc) {
        // get the byline span (some sort)
        String author = getFirstElementText(doc, "div#byline span.author a.a-link-normal");
        if (author != null) {
            recommendation.setBy(author);
            return true;
        }
        return false;
    }

    private boolean convertAmazonBylineToAuthor3(Recommendation recommendation, Document doc) {
        // get the byline span (some sort)
        String author = getFirstElementText(doc, "div#byline");
        if (author != null) {
            recommendation.setBy(author);
            return true;
        }
        return false;
    }

    /**
     * Reads the first nested a-section text inside the div with id revMHRL. A hit sets notes to
     * the title, then ". ", then that text.
     */
    private boolean convertReviewText1(Recommendation recommendation, String title, Document doc) {
        // get the recommendations text
        String reviewsSelector = "div#revMHRL";
        Element reviewsElement = doc.select(reviewsSelector).first();
        if (reviewsElement != null) {
            String notes = getFirstElementText(reviewsElement, "div.a-section div.a-section div.a-section");
            if (notes != null) {
                recommendation.setNotes(title + ". " + notes);
                return true;
            }
            else {
                logger.getCurrentApplicationLogger().debug("cannot find recommendations text");
            }
        } else {
            logger.getCurrentApplicationLogger().debug("cannot find recommendations div");
        }
        return false;
    }

    /**
     * This fallback reads the first span with class reviewText and uses the same notes format.
     */
    private boolean convertReviewText2(Recommendation recommendation, String title, Document doc) {
        String notes = getFirstElementText(doc, "span.reviewText");
        if (notes != null) {
            recommendation.setNotes(title + ". " + notes);
            return true;
        } else {
            logger.getCurrentApplicationLogger().debug("cannot find review text");
        }

        return false;
    }

    private Recommendation convertAmazonDocument(URL url, Document doc) {
        Recommendation recommendation = new Recommendation();
        // The title feeds the name fallbacks, the category and the notes.
        String title = doc.title();

        // get the author
        boolean hasAuthor = convertAmazonBylineToAuthor1(recommendation, doc);
        // hasAuthor is passed on, so title splitting sets by only when no byline was found.
        if (!hasAuthor) {
            hasAuthor = convertAmazonBylineToAuthor2(recommendation, doc);
        }
        if (!hasAuthor) {
            hasAuthor = convertAmazonBylineToAuthor3(recommendation, doc);
        }

        // get the name
        if (!convertTitleSpan(recommendation, doc)) {
            if (!convertAmazonTitleWithDashes(recommendation, title, hasAuthor)) {
                if (!convertAmazonTitleWithColons(recommendation, title, hasAuthor)) {
                    convertAmazonTitleDefault(recommendation, title);
                }
            }
        }

        // get the category
        // take the last word as the category
        int lastSpace = title.lastIndexOf(' ');
        // For example, "Amazon.co.uk: Some Book: Books" gives the category "Books". A title with
        // no space leaves the category unset.
        if (lastSpace >= 0) {
            recommendation.setCategory(title.substring(lastSpace + 1));
        }

        // get the text
        if (!convertReviewText1(recommendation, title, doc)) {
            convertReviewText2(recommendation, title, doc);
        }

        // When neither review source is found, notes fall back to the bare page title.
        if (recommendation.getNotes() == null) {
            recommendation.setNotes(title);
        }

        // done
        recommendation.setUri(url.toString());

        return recommendation;
    }

    @Override
    public Recommendation convert(URL url, Document doc) {
        // special case for amazon
        if (isAmazon(url)) {
            return convertAmazonDocument(url, doc);
        }

        // by default
        Recommendation recommendation = new Recommendation();
        // Non-Amazon pages get no author, category or notes.
        recommendation.setName(doc.title());
        recommendation.setUri(url.toString());
        return recommendation;
    }
}
