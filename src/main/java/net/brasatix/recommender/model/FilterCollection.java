/*
 * Holds the main screen's filter state in three fields: categories on offer, selected categories
 * and search text. It turns that state into a filter mode and into the pieces of a parameterised
 * query. The mode comes only from whether the selection is empty and whether search text is
 * present. The placeholder string and the argument array are meant to be used together, so the
 * argument order matches the order of the query's placeholders.
 */
package net.brasatix.recommender.model;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the search text and the selected categories for one main screen; the filter type says
 * which of the two are in use.
 */
public class FilterCollection implements IFilterCollection
{
    public enum FilterType
    {
        None,
        Search,
        Category,
        CategoryAndSearch
    }

    /**
     * getCategories hands out this live list, so callers see later setCategories changes.
     */
    private final List<String> categories = new ArrayList<>();
    /**
     * Selected categories, in the order they were selected.
     */
    private final List<String> selected = new ArrayList<>();
    /**
     * Starts empty, so a new collection reports None. A null set later also counts as not
     * searching.
     */
    private String searchFilter = "";

    @Inject
    public FilterCollection()
    {
    }

    @Override
    public FilterType getFilterType()
    {
        boolean searching = isSearching();
        // Example: with selected ["Books"] and search "" the result is Category; with search "tea"
        // it becomes CategoryAndSearch.
        if (selected.isEmpty()) {
            return searching ? FilterType.Search : FilterType.None;
        }
        return searching ? FilterType.CategoryAndSearch : FilterType.Category;
    }

    private boolean isSearching()
    {
        return searchFilter != null && searchFilter.length() > 0;
    }

    @Override
    public boolean setCategories(List<String> newCategories)
    {
        categories.clear();
        categories.addAll(newCategories);
        // retainAll is true only if something was dropped. Example: selected [A, B] and new
        // categories [B, C] leave [B] and return true.
        return selected.retainAll(categories);
    }

    @Override
    public List<String> getCategories()
    {
        return categories;
    }

    @Override
    public boolean isSelected(String category)
    {
        return selected.contains(category);
    }

    @Override
    public void toggleSelectionByName(String category)
    {
        // remove is false when the category was absent, so toggling adds it at the end. Two
        // toggles therefore return the selection to its first state.
        if (!selected.remove(category)) {
            selected.add(category);
        }
    }

    @Override
    public void clearSelection()
    {
        selected.clear();
    }

    @Override
    public void setSearchFilter(String search)
    {
        searchFilter = search;
    }

    @Override
    public String getSearchFilter()
    {
        return searchFilter;
    }

    @Override
    public String getSelectedAsParameterPlaceholder()
    {
        StringBuilder placeholders = new StringBuilder();
        // An empty selection yields "". Three selected give "?,?,?".
        for (int i = 0; i < selected.size(); i++) {
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
        }
        return placeholders.toString();
    }

    @Override
    public String[] getSelectedAsArray(RecommendationType type)
    {
        List<String> args = new ArrayList<>();
        // Example: TO_TRY, search "tea" and selected [Books, Films] give ["1", "tea", "Books",
        // "Films"].
        args.add(type.getValueAsString());
        if (isSearching()) {
            args.add(searchFilter);
        }
        args.addAll(selected);
        return args.toArray(new String[args.size()]);
    }
}
