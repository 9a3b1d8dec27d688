package com.velvatix.africacup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvatix.africacup.R;

import java.util.ArrayList;

/**
 * Lists one player name per row for a single position group passed in by TeamDetailRecAdapter.
 */
public class TeamPostionDetailRecyAdapter extends RecyclerView.Adapter<TeamPostionDetailRecyAdapter.ViewHolder> {
    Context context;
    private ArrayList<String> countery1List ;

    /**
     * Position must lie between 0 and the current size, or ArrayList.add throws before the view is
     * notified.
     */
    public void add(int position, String item) {
        countery1List.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present, because indexOf gives -1 otherwise and remove(-1) throws. Only the
     * first equal entry is removed.
     */
    public void remove(String item) {
        int position = countery1List.indexOf(item);
        countery1List.remove(position);
        notifyItemRemoved(position);
    }



    // Provide a suitable constructor (depends on the kind of dataset)
    public TeamPostionDetailRecyAdapter(ArrayList<String> navlist, Context context) {
        this.context=context;
        // The list is held by reference. The group list comes from TeamDetailRecAdapter's fields,
        // so edits here change that list too.
        this.countery1List=navlist;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_player_pos, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.countery1Nametxt.setText(countery1List.get(position));

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return countery1List.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public TextView countery1Nametxt;


        public ViewHolder(View v) {
            super(v);
            countery1Nametxt = v.findViewById(R.id.playerInpos);

        }
    }
}
