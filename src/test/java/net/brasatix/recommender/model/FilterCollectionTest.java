/*
 * Checks that FilterCollection's filter type follows two inputs: whether the search text is
 * non-empty and whether any category is selected. It steps through None, Search, CategoryAndSearch
 * and Category, then back to None.
 */
package net.brasatix.recommender.model;

import java.util.Arrays;

import org.junit.Test;

import static net.brasatix.recommender.model.FilterCollection.FilterType.Category;
import static net.brasatix.recommender.model.FilterCollection.FilterType.CategoryAndSearch;
import static net.brasatix.recommender.model.FilterCollection.FilterType.None;
import static net.brasatix.recommender.model.FilterCollection.FilterType.Search;
import static org.junit.Assert.assertEquals;

/**
 * The main screen's filter: which query it asks for.
 */
public class FilterCollectionTest {

    @Test
    public void typeFollowsTheSearchTextAndTheSelectedCategories() {
        FilterCollection filter = new FilterCollection();
        // Setting the category list selects none of the categories, so the type stays None.
        filter.setCategories(Arrays.asList("CD", "Film"));
        assertEquals(None, filter.getFilterType());
        filter.setSearchFilter("br");
        assertEquals(Search, filter.getFilterType());
        // Toggling Film selects it, and together with the search text this gives
        // CategoryAndSearch.
        filter.toggleSelectionByName("Film");
        assertEquals(CategoryAndSearch, filter.getFilterType());
        // An empty search text counts as no search.
        filter.setSearchFilter("");
        assertEquals(Category, filter.getFilterType());
        // clearSelection drops Film, and with no search left the type returns to None.
        filter.clearSelection();
        assertEquals(None, filter.getFilterType());
    }
}
