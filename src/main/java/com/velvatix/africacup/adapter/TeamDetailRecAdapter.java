package com.velvatix.africacup.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvatix.africacup.R;

import java.util.ArrayList;

/**
 * One row per position group. Each row holds a nested RecyclerView that lists the players in that
 * group.
 */
public class TeamDetailRecAdapter extends RecyclerView.Adapter<TeamDetailRecAdapter.ViewHolder> {
    private int[] image;
    Context context;
    private ArrayList<String> playerList;
    private ArrayList<String> playerPostion;
    ExpandableListAdapter mMenuAdapter;

    /**
     * These starting lists are replaced by the constructor arguments.
     */
    ArrayList<String> goalKeeper = new ArrayList<String>();
    ArrayList<String> defender = new ArrayList<String>();
    ArrayList<String> midel = new ArrayList<String>();
    ArrayList<String> attacker = new ArrayList<String>();

    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;


    // Provide a suitable constructor (depends on the kind of dataset)
    public TeamDetailRecAdapter(ArrayList<String> playerlist, ArrayList<String> attack,ArrayList<String> defend, ArrayList<String> midel, ArrayList<String> goalleeper, ArrayList<String> playerpostion, Context context) {
        this.context=context;
        this.playerList=playerlist;
        this.attacker=attack;
        this.goalKeeper=goalleeper;
        this.midel=midel;
        this.defender=defend;
        // playerPostion sets both the row count and which group list each row shows.
        this.playerPostion=playerpostion;

    }

    public void add(int position, String item) {
        playerPostion.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present in playerPostion, because indexOf gives -1 otherwise and remove(-1)
     * throws.
     */
    public void remove(String item) {
        int position = playerPostion.indexOf(item);
        playerPostion.remove(position);
        notifyItemRemoved(position);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_teams_details, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.postiontxt.setText(playerPostion.get(position));
        // The label must equal one of four exact strings. Any other value leaves the nested list
        // with the adapter a recycled holder had before, or with none.
        if (playerPostion.get(position).equals("حراس المرمى")){
            // A new layout manager is needed on each bind because one LayoutManager can be
            // attached to only one RecyclerView at a time.
            mLayoutManager = new LinearLayoutManager(context);
            holder.mRecyclerView.setLayoutManager(mLayoutManager);
            // mAdapter and mLayoutManager are overwritten on every bind, so they only ever refer
            // to the row bound last.
            mAdapter = new TeamPostionDetailRecyAdapter(goalKeeper, context);
            holder.mRecyclerView.setAdapter(mAdapter);
            // Fixed size lets the nested list skip re-measuring itself when its items change.
            holder.mRecyclerView.setHasFixedSize(true);

        }else if (playerPostion.get(position).equals("المدافعين")){
            mLayoutManager = new LinearLayoutManager(context);
            holder.mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new TeamPostionDetailRecyAdapter(defender, context);
            holder.mRecyclerView.setAdapter(mAdapter);
            holder.mRecyclerView.setHasFixedSize(true);

        }else if (playerPostion.get(position).equals("خط الوسط")){
            mLayoutManager = new LinearLayoutManager(context);
            holder.mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new TeamPostionDetailRecyAdapter(midel, context);
            holder.mRecyclerView.setAdapter(mAdapter);
            holder.mRecyclerView.setHasFixedSize(true);

        }else if (playerPostion.get(position).equals("مهاجمين")){
            mLayoutManager = new LinearLayoutManager(context);
            holder.mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new TeamPostionDetailRecyAdapter(attacker, context);
            holder.mRecyclerView.setAdapter(mAdapter);
            holder.mRecyclerView.setHasFixedSize(true);

        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Rows follow the position labels, not playerList.
        return playerPostion.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView postiontxt;
        public ImageView flag;
        public RecyclerView mRecyclerView;

        public ViewHolder(View v) {
            super(v);
            postiontxt = v.findViewById(R.id.playerPostxt);
            mRecyclerView = v.findViewById(R.id.playerRV);
        }
    }
}
