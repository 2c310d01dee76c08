package net.brasatix.recommender.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows a separate empty view, in its place, while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Any change in the adapter's data rechecks whether the list is empty.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        // Only onChanged is overridden, so item-range notifications such as notifyItemInserted do
        // not recheck emptiness.
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no adapter, or an adapter with no items, the empty view is shown and the list hidden.
     */
    private void checkIfEmpty() {
        // Without an empty view, the list's visibility is left alone.
        if (emptyView != null) {
            boolean isEmpty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
            setVisibility(isEmpty ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The adapter must not be null here, although checkIfEmpty itself allows a null adapter.
        adapter.registerAdapterDataObserver(emptyObserver);
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Setting the empty view after the adapter shows the right one at once.
        checkIfEmpty();
    }
}
