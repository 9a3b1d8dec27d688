package com.velvatix.africacup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvatix.africacup.R;

import java.util.ArrayList;

/**
 * Team rows pair a name from counterylist with a drawable id from image at the same index.
 */
public class PlayerRecyAdapter extends RecyclerView.Adapter<PlayerRecyAdapter.ViewHolder> {
    /**
     * Drawable resource ids read by position. The array must have at least as many entries as
     * countery1List has rows.
     */
    private int[] image;
    Context context;
    private ArrayList<String> countery1List ;
    private ArrayList<String> flagList ;


    /**
     * Only the name list grows. Image is a fixed-size array, so every position bound afterwards
     * still needs an entry there.
     */
    public void add(int position, String item) {
        countery1List.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present, because indexOf gives -1 otherwise and remove(-1) throws.
     */
    public void remove(String item) {
        int position = countery1List.indexOf(item);
        countery1List.remove(position);
        notifyItemRemoved(position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public PlayerRecyAdapter(ArrayList<String> counterylist,ArrayList<String> flaglist,int[] image, Context context) {
        this.context=context;
        this.countery1List=counterylist;
        this.flagList=flaglist;
        this.image=image;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_teams, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.countery1Nametxt.setText(countery1List.get(position));
        // The value is a resource id, so the image comes from the app's own resources rather than
        // a download.
        holder.flag.setImageResource(image[position]);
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
        public TextView countery1Nametxt;
        public ImageView flag;

        public ViewHolder(View v) {
            super(v);
            countery1Nametxt = v.findViewById(R.id.counteryNametxt);
            flag= v.findViewById(R.id.counteryFlag);
        }
    }
}
