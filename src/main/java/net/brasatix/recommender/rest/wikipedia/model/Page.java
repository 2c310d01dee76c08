package net.brasatix.recommender.rest.wikipedia.model;

/**
 * One page of a query reply. A missing page has a title and no extract.
 */
public class Page {
    /**
     * Both stay null when the reply leaves them out.
     */
    private String title;
    private String extract;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtract() {
        return extract;
    }

    public void setExtract(String extract) {
        this.extract = extract;
    }
}
