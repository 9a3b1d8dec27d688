package com.velvatix.africacup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvatix.africacup.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one match per row from eight parallel lists. Index i in every list belongs to the same
 * match, so each list needs at least as many entries as countery1List.
 */
public class HomeRecyAdapter extends RecyclerView.Adapter<HomeRecyAdapter.ViewHolder> {
    Context context;
    private ArrayList<String> countery1List ;
    private ArrayList<String> countery2List ;
    private ArrayList<String> roundList ;
    private ArrayList<String> score1List ;
    private ArrayList<String> score2List ;
    private ArrayList<String> timeList ;
    private ArrayList<String> flag1List ;
    private ArrayList<String> flag2List ;



    /**
     * Only countery1List grows here. The row count rises by one while the other seven lists keep
     * their size. Position must lie between 0 and the current size.
     */
    public void add(int position, String item) {
        countery1List.add(position, item);
        notifyItemInserted(position);
    }



    /**
     * The item must be in the list, because indexOf returns -1 otherwise and remove(-1) throws.
     * Only the first equal entry is removed.
     */
    public void remove(String item) {
        int position = countery1List.indexOf(item);
        countery1List.remove(position);
        notifyItemRemoved(position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public HomeRecyAdapter(ArrayList<String> countery1list,ArrayList<String> countery2list,ArrayList<String> roundlist,ArrayList<String> score1list,ArrayList<String> score2list,ArrayList<String> timelist,ArrayList<String> flag1list,ArrayList<String> flag2list, Context context) {
        // The lists are kept by reference. Changes the caller makes to them show up only after a
        // matching notify call.
        this.context=context;
        this.countery1List=countery1list;
        this.countery2List=countery2list;
        this.roundList=roundlist;
        this.score1List=score1list;
        this.score2List=score2list;
        this.timeList=timelist;
        this.flag1List=flag1list;
        this.flag2List=flag2list;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.countery1Nametxt.setText(countery1List.get(position));
        holder.countery2Nametxt.setText(countery2List.get(position));
        holder.score1txt.setText(score1List.get(position));
        holder.score2txt.setText(score2List.get(position));
        // The round value is shown after a fixed Arabic prefix.
        holder.roundtxt.setText("الدور "+roundList.get(position));
        holder.timetxt.setText(timeList.get(position));
        // Each flag is loaded from the string at the same index as the names, so flag1List and
        // flag2List must stay aligned with countery1List.
        Picasso.with(context).load(flag1List.get(position)).into(holder.flag1);
        Picasso.with(context).load(flag2List.get(position)).into(holder.flag2);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows countery1List alone, yet every other list is read at each index
        // below it.
        return countery1List.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView countery1Nametxt;
        public TextView countery2Nametxt;
        public TextView score1txt;
        public TextView score2txt;
        public TextView roundtxt;
        public TextView timetxt;
        public ImageView flag1;
        public ImageView flag2;

        public ViewHolder(View v) {
            super(v);
            countery1Nametxt = v.findViewById(R.id.countery1Txt);
            countery2Nametxt = v.findViewById(R.id.countery2Txt);
            score1txt = v.findViewById(R.id.countery1ScoreTxt);
            score2txt = v.findViewById(R.id.countery2ScoreTxt);
            roundtxt = v.findViewById(R.id.grouptxt);
            timetxt = v.findViewById(R.id.matchTimetxt);
            flag1 = v.findViewById(R.id.flag1Image);
            flag2 = v.findViewById(R.id.flag2Image);
        }
    }
}
