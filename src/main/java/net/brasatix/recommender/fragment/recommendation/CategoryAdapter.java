package net.brasatix.recommender.fragment.recommendation;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * List adapter for the category bottom sheet: one row per category name. The sheet's item click
 * listener reads the tapped value back with getItem.
 */
public class CategoryAdapter extends ArrayAdapter<String> {
    private final ITextUtils textUtils;

    public CategoryAdapter(Context context, ITextUtils textUtils) {
        super(context, R.layout.list_item_category);
        this.textUtils = textUtils;
    }

    /**
     * Replaces the rows with the given categories. The empty category the query returns for rows
     * that have none is left out, as there is nothing to pick.
     */
    public void call(List<String> categories) {
        // Stops add from redrawing per row; the single notify after the loop redraws once and
        // turns notifying back on.
        setNotifyOnChange(false);
        // The old rows go first, so a repeated call replaces the list rather than appending to it.
        clear();
        for (String category : categories) {
            if (!textUtils.isEmpty(category)) {
                add(category);
            }
        }
        notifyDataSetChanged();
    }
}
