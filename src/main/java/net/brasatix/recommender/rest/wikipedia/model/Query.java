package net.brasatix.recommender.rest.wikipedia.model;

import java.util.Map;

/**
 * The "query" object; pages are keyed by page id, "-1" for a title that has no page.
 */
public class Query {
    /**
     * Null when the reply has no "pages" object; the converter checks for it.
     */
    private Map<String, Page> pages;

    public Map<String, Page> getPages() {
        return pages;
    }

    public void setPages(Map<String, Page> pages) {
        this.pages = pages;
    }
}
