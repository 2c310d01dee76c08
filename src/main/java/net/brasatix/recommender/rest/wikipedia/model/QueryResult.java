package net.brasatix.recommender.rest.wikipedia.model;

/**
 * Body of a Wikipedia query API reply: {"batchcomplete":"","query":{"pages":{...}}}.
 */
public class QueryResult {
    /**
     * Null when the body has no "query"; the converter then keeps only the link.
     */
    private Query query;

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }
}
