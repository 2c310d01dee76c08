/*
 * Feeds recommendation rows to a RecyclerView and tracks which positions the user has selected.
 * Rows show a title and subtitle; a tap toggles the row's selection while the adapter is
 * selectable and otherwise goes to the click listener, and a long click notifies the listener and
 * toggles the row. call replaces the list and drops all selections, while the getters turn the
 * selected positions back into items. The fragment flips the selectable flag and clears selections
 * as its action mode opens and closes.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brasatix.recommender.R;
import net.brasatix.recommender.fragment.IRecommendationClickListener;
import net.brasatix.recommender.model.Recommendation;

public class RecommendationRecyclerAdapter extends RecyclerView.Adapter<RecommendationRecyclerAdapter.RecyclerViewHolder> {

    /**
     * May become null through the constructor or call; getItemCount treats null as an empty list.
     */
    private List<Recommendation> items = Collections.emptyList();
    private IRecommendationClickListener clickListener;
    private boolean isSelectable = false;
    /**
     * Keys are adapter positions; toggleSelection deletes entries instead of storing false, so
     * every entry present means selected.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public RecommendationRecyclerAdapter(List<Recommendation> items) {
        this.items = items;
    }

    public void setClickListener(IRecommendationClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recommendation, viewGroup, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        /** Set the items to the View */
        holder.bind(items.get(position), isSelectable());
        // The row's selected state mirrors whether its position is in selectedPositions.
        holder.view.setSelected(isItemSelected(position));
        holder.view.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            if (isSelectable()) {
                toggleSelection(position);
            }
            //The whole row click
            else if (clickListener != null) {
                clickListener.onRecommendationClicked(items.get(position));
            }
        }});

        holder.view.setLongClickable(true);
        holder.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (clickListener != null) {
                    clickListener.onRecommendationLongClicked(items.get(position));
                    // The listener runs before the toggle, so the long-pressed row becomes the
                    // first selection: long-pressing row 3 with nothing selected puts 3 into the
                    // set and redraws row 3.
                    toggleSelection(position);
                    return true;
                }
                // Without a listener the long click is left unconsumed.
                return false;
            }
        });
    }

    public void call(List<Recommendation> items) {
        this.items = items;
        // Positions refer to the old list, so the selection is reset together with the data.
        selectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private boolean isItemSelected(int position) {
        return selectedPositions.get(position);
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    private boolean isSelectable() {
        return isSelectable;
    }

    /**
     * Selectable mode is left as it is; only the selected set is emptied and every row rebound.
     */
    public void clearSelections() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Indicates the list item at the specified position is selected.
     * @param position Position of the item to toggle the selection state
     */
    public void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position); //remove the entry
        } else {
            selectedPositions.put(position, true); //add the entry
        }
        notifyItemChanged(position);
    }

    public int getSelectedItemCount() {
        // Equals the number of selected rows, because unselected positions have no entry.
        return selectedPositions.size();
    }

    /**
     * SparseBooleanArray keeps keys sorted, so positions come out ascending.
     */
    public List<Integer> getSelectedItemPositions() {
        List<Integer> selections = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            selections.add(selectedPositions.keyAt(i));
        }
        return selections;
    }

    /**
     * Example: selections {4, 1} yield positions [1, 4], then new Recommendation objects built
     * from items 1 and 4 in that order.
     */
    public List<Recommendation> getSelectedRecommendations() {
        List<Integer> selections = getSelectedItemPositions();

        List<Recommendation> selectedItems = new ArrayList<>(selections.size());
        for (int pos : selections) {
            selectedItems.add(new Recommendation(items.get(pos)));
        }
        return selectedItems;
    }

    /**
     * An inner class, so the unqualified setSelectable call in bind reaches the enclosing adapter.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.recommendation_row_label) TextView label;
        @BindView(R.id.recommendation_row_sub_label) TextView subLabel;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            ButterKnife.bind(this, itemView);
        }

        /**
         * setSelectable here is the adapter's method, and forSelect comes from isSelectable(), so
         * it stores the value already held.
         */
        public void bind(Recommendation item, boolean forSelect) {
            view.setClickable(true);
            setSelectable(forSelect);

            if (forSelect) {
                // The selectable background is set only while selection mode is on.
                view.setBackgroundResource(R.drawable.selectable_list_item);
            }

            label.setText(item.getTitle());
            subLabel.setText(item.getSubTitle());
        }
    }
}
