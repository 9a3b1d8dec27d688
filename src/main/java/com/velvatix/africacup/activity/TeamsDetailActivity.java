/*
 * Reads the whole squads.json raw resource into one string and takes the object of the team named
 * in Constant.countery. It copies each position's array of names into that position's own list and
 * also into the flat playerList. The four lists and the labels then go to TeamDetailRecAdapter,
 * which draws one row per label. Constant.countery must be set before this screen starts, because
 * onCreate reads it for both the title and the lookup.
 */
package com.velvatix.africacup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velvatix.africacup.R;
import com.velvatix.africacup.adapter.TeamDetailRecAdapter;
import com.velvatix.africacup.other.Constant;

import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the squad of the team named in Constant.countery, read from res/raw/squads.json, one row
 * per position with the players of that position in a nested list.
 */
public class TeamsDetailActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    ArrayList<String> playerList = new ArrayList<>();
    ArrayList<String> goalKeeper = new ArrayList<>();
    ArrayList<String> defender = new ArrayList<>();
    ArrayList<String> midel = new ArrayList<>();
    ArrayList<String> attacker = new ArrayList<>();
    /**
     * The labels TeamDetailRecAdapter matches, which are also the keys of each team in squads.json.
     */
    ArrayList<String> postionList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        getSupportActionBar().setTitle(Constant.countery);

        mRecyclerView = findViewById(R.id.teamDetailRV);

        // These are filled before parsing because the entries are the JSON keys read below.
        // Indexes 0 to 3 feed goalKeeper, defender, midel and attacker.
        postionList.add("حراس المرمى");
        postionList.add("المدافعين");
        postionList.add("خط الوسط");
        postionList.add("مهاجمين");

        // The \A delimiter matches only at the start of the input, so next() returns the entire
        // file as one token.
        String squads = new Scanner(getResources().openRawResource(R.raw.squads), "UTF-8").useDelimiter("\\A").next();
        try {
            // A team that the file lacks throws here and leaves every position empty.
            JSONObject team = new JSONObject(squads).getJSONObject(Constant.countery);
            // The positions are read in order. A missing key throws partway through, so the
            // positions before it keep their players and the rest stay empty.
            addPlayers(team.getJSONArray(postionList.get(0)), goalKeeper);
            addPlayers(team.getJSONArray(postionList.get(1)), defender);
            addPlayers(team.getJSONArray(postionList.get(2)), midel);
            addPlayers(team.getJSONArray(postionList.get(3)), attacker);
        } catch (JSONException e) {
        }

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The argument order here differs from the lookup order above, so keep each list in its
        // own parameter when changing either one.
        mAdapter = new TeamDetailRecAdapter(playerList, attacker, defender, midel, goalKeeper, postionList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Appends every name in the array to both the given position list and playerList. As a result,
     * playerList ends up in goalKeeper, defender, midel, attacker order.
     */
    private void addPlayers(JSONArray players, ArrayList<String> position) throws JSONException {
        for (int i = 0; i < players.length(); i++) {
            String name = players.getString(i);
            position.add(name);
            playerList.add(name);
        }
    }
}
