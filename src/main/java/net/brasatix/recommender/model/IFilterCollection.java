package net.brasatix.recommender.model;

import java.util.List;

/**
 * The main screen's filter: search text on the name and a set of selected categories, which
 * combine. The categories on offer are held here too, so the filter drawer can list them.
 */
public interface IFilterCollection
{
    /**
     * Derived from whether any category is selected and whether the search text is non-empty.
     */
    FilterCollection.FilterType getFilterType();

    /**
     * Replaces the categories on offer; selected categories that are no longer on offer are
     * dropped, and true is returned if one was.
     */
    boolean setCategories(List<String> categories);
    List<String> getCategories();

    boolean isSelected(String category);
    /**
     * Selects the category if it is not selected, otherwise deselects it.
     */
    void toggleSelectionByName(String category);
    void clearSelection();

    /**
     * Null or empty text means no search.
     */
    void setSearchFilter(String search);
    String getSearchFilter();

    /**
     * One "?" per selected category, comma separated, e.g. "?,?,?" for three.
     */
    String getSelectedAsParameterPlaceholder();

    /**
     * The query arguments in placeholder order: the type's value, the search text when searching,
     * then each selected category.
     */
    String[] getSelectedAsArray(RecommendationType type);
}
