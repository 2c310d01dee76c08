package net.brasatix.recommender.model;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import static net.brasatix.recommender.model.FilterCollection.FilterType.Category;
import static net.brasatix.recommender.model.FilterCollection.FilterType.CategoryAndSearch;
import static net.brasatix.recommender.model.FilterCollection.FilterType.None;
import static net.brasatix.recommender.model.FilterCollection.FilterType.Search;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's filter: which query it asks for, and the arguments bound to that query's
 * placeholders (type, search text, then each category).
 */
public class FilterCollectionTest {

    private static FilterCollection filterOffering(String... categories) {
        FilterCollection filter = new FilterCollection();
        filter.setCategories(Arrays.asList(categories));
        return filter;
    }

    @Test
    public void typeFollowsTheSearchTextAndTheSelectedCategories() {
        FilterCollection filter = filterOffering("CD", "Film");
        assertEquals(None, filter.getFilterType());
        filter.setSearchFilter("br");
        assertEquals(Search, filter.getFilterType());
        filter.toggleSelectionByName("Film");
        assertEquals(CategoryAndSearch, filter.getFilterType());
        filter.setSearchFilter("");
        assertEquals(Category, filter.getFilterType());
        filter.setSearchFilter(null);
        assertEquals(Category, filter.getFilterType());
        filter.clearSelection();
        assertEquals(None, filter.getFilterType());
    }

    @Test
    public void argumentsComeInPlaceholderOrder() {
        FilterCollection filter = filterOffering("CD", "Film", "Stage");
        filter.toggleSelectionByName("Stage");
        filter.toggleSelectionByName("CD");
        assertEquals("?,?", filter.getSelectedAsParameterPlaceholder());
        assertArrayEquals(new String[]{"1", "Stage", "CD"}, filter.getSelectedAsArray(RecommendationType.TO_TRY));

        filter.setSearchFilter("br");
        assertArrayEquals(new String[]{"0", "br", "Stage", "CD"}, filter.getSelectedAsArray(RecommendationType.RECOMMENDATION));
    }

    @Test
    public void togglingTwiceTurnsACategoryOffAgain() {
        FilterCollection filter = filterOffering("CD", "Film");
        filter.toggleSelectionByName("Film");
        assertTrue(filter.isSelected("Film"));
        assertFalse(filter.isSelected("CD"));

        filter.toggleSelectionByName("Film");
        assertFalse(filter.isSelected("Film"));
        assertEquals(Collections.emptyList(), filter.getSelected());
        assertEquals(None, filter.getFilterType());
    }

    @Test
    public void anEmptySelectionBindsOnlyTheTypeAndTheSearch() {
        FilterCollection filter = filterOffering();
        assertEquals("", filter.getSelectedAsParameterPlaceholder());
        assertArrayEquals(new String[]{"0"}, filter.getSelectedAsArray(RecommendationType.RECOMMENDATION));
        filter.setSearchFilter("br");
        assertArrayEquals(new String[]{"0", "br"}, filter.getSelectedAsArray(RecommendationType.RECOMMENDATION));
    }

    @Test
    public void aSelectedCategoryNoLongerOfferedIsDropped() {
        FilterCollection filter = filterOffering("CD", "Film");
        filter.toggleSelectionByName("CD");
        filter.toggleSelectionByName("Film");
        filter.setCategories(Arrays.asList("Film", "Stage"));
        assertEquals(Arrays.asList("Film", "Stage"), filter.getCategories());
        assertEquals(Collections.singletonList("Film"), filter.getSelected());
        assertEquals("?", filter.getSelectedAsParameterPlaceholder());
    }
}
