package net.brasatix.recommender.fragment.recommendation;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * List adapter for the source bottom sheet: one row per source name. The sheet's item click
 * listener reads the tapped value back with getItem.
 */
public class SourceAdapter extends ArrayAdapter<String> {
    private final ITextUtils textUtils;

    public SourceAdapter(Context context, ITextUtils textUtils) {
        super(context, R.layout.list_item_source);
        this.textUtils = textUtils;
    }

    /**
     * Replaces the rows with the given sources. The empty source the query returns for rows that
     * have none is left out, as there is nothing to pick.
     */
    public void call(List<String> sources) {
        setNotifyOnChange(false);
        clear();
        for (String source : sources) {
            if (!textUtils.isEmpty(source)) {
                add(source);
            }
        }
        notifyDataSetChanged();
    }
}
