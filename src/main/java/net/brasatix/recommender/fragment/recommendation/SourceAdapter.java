package net.brasatix.recommender.fragment.recommendation;

import android.content.Context;

import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * List adapter for the source bottom sheet: one row per source name. The sheet's item click
 * listener reads the tapped value back with getItem.
 */
public class SourceAdapter extends CategoryAdapter {
    public SourceAdapter(Context context, ITextUtils textUtils) {
        // Same rows and empty-name filtering as CategoryAdapter; only the type differs.
        super(context, textUtils);
    }
}
