/*
 * Shows one group's standings as a four-row table and keeps it updated from two web requests.
 * onCreate binds the row views in init, then groupTable fetches the rank list, keeps the rows
 * whose group matches, and writes name, wins, losses, draws, points and rank_no into rows one to
 * four in response order. getUsersResult posts one team's name and group, counts each returned
 * score as a win, loss or draw for one of four slots, then reorders the names by win count and
 * rewrites the figures to match. The slot names, win counters and tally lists are fields that only
 * grow, so every response ranks with all results received so far. Both requests finish
 * asynchronously, so whichever response arrives last decides the names and figures the rows show.
 */
package com.velvatix.africacup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.velvatix.africacup.R;
import com.velvatix.africacup.adapter.MySingleton;
import com.velvatix.africacup.other.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the group_table layout; its views, slot names and tallies are fields shared by both
 * network callbacks.
 */
public class GroupActvity extends AppCompatActivity {

    private RecyclerView mRecyclerHomeView;
    private RecyclerView.Adapter myHomeAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    TextView team1,team2,team3,team4;
    TextView team1Win,team2Win,team3Win,team4Win;
    TextView team1L,team2L,team3L,team4L;
    TextView team1R,team2R,team3R,team4R;
    TextView team1D,team2D,team3D,team4D;
    TextView team1Pts,team2Pts,team3Pts,team4Pts;
    TextView group;
    /**
     * Team name for each of the four slots. The teamNDetatails methods set one before its request,
     * groupTable fills any still null from its rows, and getUsersResult writes them into the name
     * column in win order.
     */
    String team1Rank,team2Rank,team3Rank,team4Rank;

    /**
     * Loaded in onCreate and shown only through displayInterstitial.
     */
    InterstitialAd interstitial;

    /**
     * Wins counted for slots 1 to 4; they start at zero, only go up, and serve only to order the
     * rows in getUsersResult.
     */
    int pointer1Win = 0;
    int pointer2Win = 0;
    int pointer3Win = 0;
    int pointer4Win = 0;
    int pointerLose = 0;
    int pointerD = 0;

    ArrayList<String> team1List = new ArrayList<>();
    ArrayList<String> team2List = new ArrayList<>();
    ArrayList<String> groubList = new ArrayList<>();
    ArrayList<String> roundList = new ArrayList<>();
    ArrayList<String> score1List = new ArrayList<>();
    ArrayList<String> score2List = new ArrayList<>();
    ArrayList<String> timeList = new ArrayList<>();
    ArrayList<String> dateList = new ArrayList<>();
    ArrayList<String> flag1List = new ArrayList<>();
    ArrayList<String> flag2List = new ArrayList<>();

    /**
     * One element is added per tallied win, draw or loss of a slot. Only the list sizes are read;
     * the stored 3, 1 or 0 is never summed, since points are recomputed from the counts.
     */
    ArrayList<Integer> team1WinList = new ArrayList<>();
    ArrayList<Integer> team1DList = new ArrayList<>();
    ArrayList<Integer> team1LList = new ArrayList<>();
    ArrayList<Integer> team1PList = new ArrayList<>();
    ArrayList<Integer> team2WinList = new ArrayList<>();
    ArrayList<Integer> team2DList = new ArrayList<>();
    ArrayList<Integer> team2LList = new ArrayList<>();
    ArrayList<Integer> team2PList = new ArrayList<>();
    ArrayList<Integer> team3WinList = new ArrayList<>();
    ArrayList<Integer> team3DList = new ArrayList<>();
    ArrayList<Integer> team3LList = new ArrayList<>();
    ArrayList<Integer> team3PList = new ArrayList<>();
    ArrayList<Integer> team4WinList = new ArrayList<>();
    ArrayList<Integer> team4DList = new ArrayList<>();
    ArrayList<Integer> team4LList = new ArrayList<>();
    ArrayList<Integer> team4PList = new ArrayList<>();

    /**
     * Parallel lists of the rank-list rows that match the group, in response order and padded with
     * empty strings to four; index i feeds row i+1. They are fields, so a later groupTable call
     * appends after the rows already there and indexes 0 to 3 still hold the earlier ones.
     */
    ArrayList<String> teamList = new ArrayList<>();
    ArrayList<String> winList = new ArrayList<>();
    ArrayList<String> loseList = new ArrayList<>();
    ArrayList<String> equalList = new ArrayList<>();
    ArrayList<String> pointList = new ArrayList<>();
    ArrayList<String> rankList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks the views up in it.
        setContentView(R.layout.group_table);
        init();
        // Runs after init, since the response callback writes straight into the bound views;
        // Constant.groubName gives the group to show.
        groupTable(Constant.groubName);

        // The banner and the interstitial reuse one AdRequest.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        interstitial.loadAd(adRequest);
    }
    /**
     * Does nothing if the interstitial has not finished loading, so an early call simply skips the
     * ad.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * Fetches the whole rank list and keeps only rows whose group equals the argument exactly, by
     * String.equals, so case and spacing must match. On a network error or a parse failure the
     * table is left as it was, since neither handler writes anything.
     */
    public void groupTable(final String group){

        // Without a method argument this JsonArrayRequest is a GET to Constant.rankList; its
        // listener runs once the array arrives.
        JsonArrayRequest req = new JsonArrayRequest(Constant.rankList,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Every element needs all seven keys read below; a missing one throws
                            // JSONException, which ends the loop and skips the display for this
                            // response.
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject albums = (JSONObject) response.get(i);

                                String team = albums.getString("team");
                                String win = albums.getString("win");
                                String lose = albums.getString("lose");
                                String equal = albums.getString("equal");
                                String point = albums.getString("point");
                                String group1 = albums.getString("group");
                                String rank = albums.getString("rank_no");

                                // Keep only the teams of the requested group
                                if(group1.equals(group)){

                                    // A team repeated in the response takes a row for each copy,
                                    // so it can push another team past the fourth row.
                                    teamList.add(team);
                                    winList.add(win);
                                    loseList.add(lose);
                                    equalList.add(equal);
                                    pointList.add(point);
                                    rankList.add(rank);

                                }
                            }
                            // A group with fewer than four rows leaves the rows after them blank.
                            // Extra rows are ignored, so the rows show the first four matches in
                            // response order.
                            while (teamList.size() < 4) {
                                teamList.add("");
                                winList.add("");
                                loseList.add("");
                                equalList.add("");
                                pointList.add("");
                                rankList.add("");
                            }
                            // Rows follow response order here; reordering by wins happens only in
                            // getUsersResult. Example: matching rows A, B, C give team1 to team3
                            // the names A, B, C and team4 a blank.
                            team1L.setText(loseList.get(0));
                            team2L.setText(loseList.get(1));
                            team3L.setText(loseList.get(2));
                            team4L.setText(loseList.get(3));

                            team1Win.setText(winList.get(0));
                            team2Win.setText(winList.get(1));
                            team3Win.setText(winList.get(2));
                            team4Win.setText(winList.get(3));

                            team1D.setText(equalList.get(0));
                            team2D.setText(equalList.get(1));
                            team3D.setText(equalList.get(2));
                            team4D.setText(equalList.get(3));

                            team1Pts.setText(pointList.get(0));
                            team2Pts.setText(pointList.get(1));
                            team3Pts.setText(pointList.get(2));
                            team4Pts.setText(pointList.get(3));

                            team1.setText(teamList.get(0));
                            team2.setText(teamList.get(1));
                            team3.setText(teamList.get(2));
                            team4.setText(teamList.get(3));

                            // A slot not tallied yet keeps the team shown in its row.
                            if (team1Rank == null) team1Rank = teamList.get(0);
                            if (team2Rank == null) team2Rank = teamList.get(1);
                            if (team3Rank == null) team3Rank = teamList.get(2);
                            if (team4Rank == null) team4Rank = teamList.get(3);

                            // The rank column is written only here; getUsersResult reorders names
                            // and figures but leaves rank_no where this response put it.
                            team1R.setText(rankList.get(0));
                            team2R.setText(rankList.get(1));
                            team3R.setText(rankList.get(2));
                            team4R.setText(rankList.get(3));


                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Adding request to request queue
        MySingleton.getInstance(this).addToRequestQueue(req);
    }


    /**
     * Posts teamName and group to Constant.groubs and tallies the returned matches for slot no,
     * which must be 1 to 4; any other value parses the scores but records nothing for a slot.
     * After the tally every row's name and figures are recomputed from all four slots, so each
     * call reranks the whole table.
     */
    public void getUsersResult(final int no,final String teamName, final String group) {
        // A POST StringRequest sends the map from getParams as the form body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.groubs,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("GroupTable", response);
                        try {
                            // The body must be a JSON array; anything else throws JSONException
                            // and the table is left as it was.
                            JSONArray albums = new JSONArray(response);
                            for (int i = 0; i < albums.length(); i++) {
                                Log.d("GroupTable", response);
                                JSONObject obj = albums.getJSONObject(i);

                                // These reads keep no value but still require each key; a missing
                                // one throws JSONException, skipping the display for this
                                // response, while matches already tallied stay in the fields.
                                obj.getString("team1");
                                obj.getString("team2");
                                obj.getString("group");
                                obj.getString("round");
                                String score1 = obj.getString("score1");
                                String score2 = obj.getString("score2");
                                obj.getString("date");
                                obj.getString("time");
                                obj.getString("flag1");
                                obj.getString("flag2");

                                int goals1, goals2;
                                try {
                                    // score1 is taken as the selected team's goals and score2 as
                                    // the opponent's. Example: "2" and "1" count a win, "1" and
                                    // "1" a draw.
                                    goals1 = Integer.valueOf(score1);
                                    goals2 = Integer.valueOf(score2);
                                } catch (NumberFormatException e) {
                                    // A match not played yet has no score and is not tallied.
                                    continue;
                                }

                                // Win counts 3, loss 0, draw 1 for the selected team
                                if (goals1 > goals2) {

                                    // A win grows both the slot's win list and its win counter;
                                    // the list size feeds the wins column and the counter the row
                                    // order, so the two stay equal.
                                    if (no == 1) {
                                        team1WinList.add(3);
                                        pointer1Win+=1;

                                    } else if (no == 2) {
                                        team2WinList.add(3);
                                        pointer2Win+=1;

                                    } else if (no == 3) {
                                        team3WinList.add(3);
                                        pointer3Win+=1;
                                    } else if (no == 4) {
                                        team4WinList.add(3);
                                        pointer4Win+=1;
                                    }

                                } else if (goals1 < goals2) {

                                    // A loss only grows the loss list; no counter changes, so
                                    // losses never affect row order.
                                    if (no == 1) {
                                        team1LList.add(0);
                                    } else if (no == 2) {
                                        team2LList.add(0);
                                    } else if (no == 3) {
                                        team3LList.add(0);
                                    } else if (no == 4) {
                                        team4LList.add(0);
                                    }

                                } else if (goals1 == goals2) {

                                    // A draw grows the draw list and adds one point through the
                                    // points formula but, like a loss, leaves the row order alone.
                                    if (no == 1) {
                                        team1DList.add(1);
                                    } else if (no == 2) {
                                        team2DList.add(1);
                                    } else if (no == 3) {
                                        team3DList.add(1);
                                    } else if (no == 4) {
                                        team4DList.add(1);
                                    }
                                }

                            }

                            // Fresh lists for each response, rebuilt from the fields, so nothing
                            // carries over in them between calls.
                            ArrayList<Integer> sortWinPointer = new ArrayList<>();
                            ArrayList<Integer> sortWin = new ArrayList<>();
                            ArrayList<Integer> sortLose = new ArrayList<>();
                            ArrayList<Integer> sortDe = new ArrayList<>();
                            ArrayList<Integer> sortPts = new ArrayList<>();

                            sortWinPointer.add(pointer1Win);
                            sortWinPointer.add(pointer2Win);
                            sortWinPointer.add(pointer3Win);
                            sortWinPointer.add(pointer4Win);
                            // Ascending sort, so index 3 holds the most wins and goes to the team1
                            // row, and index 0 goes to the team4 row. The counters never drop
                            // below zero, so the -1 used to mark a taken index never matches a
                            // real count, and each of the four blocks below finds its value.
                            Collections.sort(sortWinPointer);
                            // slotAt[i] is the slot (0 for team1Rank to 3 for team4Rank) whose
                            // name goes to index i, so that its figures below go to the same row.
                            int[] slotAt = new int[4];

                            // lastIndexOf takes the highest index left, which is then marked -1, so
                            // teams tied on wins take the next rows down in slot order. Example:
                            // pointers 2, 0, 2, 1 sort to [0, 1, 2, 2]; slot 1 takes index 3
                            // (team1 row) and slot 3 index 2 (team2 row).
                            if(sortWinPointer.contains(pointer1Win)) {
                                int x = sortWinPointer.lastIndexOf(pointer1Win);
                                sortWinPointer.set(x, -1);
                                slotAt[x] = 0;

                                // Index 3 is the top row and index 0 the bottom one; the same
                                // mapping repeats for the other three slots.
                                if(x == 0){
                                    team4.setText(team1Rank);

                                }else if(x == 1){
                                    team3.setText(team1Rank);

                                }else if(x == 2){
                                    team2.setText(team1Rank);

                                }
                                else if(x == 3){
                                    team1.setText(team1Rank);
                                }
                            }

                            // Runs after slot 1, so on a tie with slot 1 it takes the next lower
                            // index and the row below.
                            if(sortWinPointer.contains(pointer2Win)) {

                                int y = sortWinPointer.lastIndexOf(pointer2Win);
                                sortWinPointer.set(y, -1);
                                slotAt[y] = 1;

                                if(y == 0){
                                    team4.setText(team2Rank);

                                }else if(y == 1){
                                    team3.setText(team2Rank);

                                }else if(y == 2){
                                    team2.setText(team2Rank);

                                }
                                else if(y == 3){
                                    team1.setText(team2Rank);
                                }


                            }
                                // Slot 3 is placed after slots 1 and 2 have marked their indexes.
                                if(sortWinPointer.contains(pointer3Win)) {
                                    int z = sortWinPointer.lastIndexOf(pointer3Win);
                                    sortWinPointer.set(z, -1);
                                    slotAt[z] = 2;

                                    if(z == 0){
                                        team4.setText(team3Rank);

                                    }else if(z == 1){
                                        team3.setText(team3Rank);

                                    }else if(z == 2){
                                        team2.setText(team3Rank);

                                    }
                                    else if(z == 3){
                                        team1.setText(team3Rank);
                                    }


                            }
                            // Slot 4 is placed last and takes whichever index with its count is
                            // left; after this block every index has been claimed once, so slotAt
                            // is fully set.
                            if(sortWinPointer.contains(pointer4Win)) {
                                int f = sortWinPointer.lastIndexOf(pointer4Win);
                                sortWinPointer.set(f, -1);
                                slotAt[f] = 3;

                                if(f == 0){
                                    team4.setText(team4Rank);

                                }else if(f == 1){
                                    team3.setText(team4Rank);

                                }else if(f == 2){
                                    team2.setText(team4Rank);

                                }
                                else if(f == 3){
                                    team1.setText(team4Rank);
                                }


                            }

                            // Wins per slot come from list sizes, which match the win counters
                            // since both grow together.
                            int t1W = team1WinList.size();
                            int t2W = team2WinList.size();
                            int t3W = team3WinList.size();
                            int t4W = team4WinList.size();

                            sortWin.add(t1W);
                            sortWin.add(t2W);
                            sortWin.add(t3W);
                            sortWin.add(t4W);

                            // The four columns are in slot order, and each row reads the figures
                            // of the slot whose name it shows.
                            team1Win.setText(String.valueOf(sortWin.get(slotAt[3])));
                            team2Win.setText(String.valueOf(sortWin.get(slotAt[2])));
                            team3Win.setText(String.valueOf(sortWin.get(slotAt[1])));
                            team4Win.setText(String.valueOf(sortWin.get(slotAt[0])));

                            // Loss counts per slot. Example: with slotAt [2, 0, 3, 1], team1L
                            // reads index 1 of sortLose, the losses of team2Rank, which is the
                            // name shown in the top row.
                            int t1L = team1LList.size();
                            int t2L = team2LList.size();
                            int t3L = team3LList.size();
                            int t4L = team4LList.size();

                            sortLose.add(t1L);
                            sortLose.add(t2L);
                            sortLose.add(t3L);
                            sortLose.add(t4L);

                            team1L.setText(String.valueOf(sortLose.get(slotAt[3])));
                            team2L.setText(String.valueOf(sortLose.get(slotAt[2])));
                            team3L.setText(String.valueOf(sortLose.get(slotAt[1])));
                            team4L.setText(String.valueOf(sortLose.get(slotAt[0])));

                            // Draw counts, placed with the same slotAt lookup as wins and losses,
                            // so each row's figures belong to the name it shows.
                            int t1D = team1DList.size();
                            int t2D = team2DList.size();
                            int t3D = team3DList.size();
                            int t4D = team4DList.size();

                            sortDe.add(t1D);
                            sortDe.add(t2D);
                            sortDe.add(t3D);
                            sortDe.add(t4D);

                            team1D.setText(String.valueOf(sortDe.get(slotAt[3])));
                            team2D.setText(String.valueOf(sortDe.get(slotAt[2])));
                            team3D.setText(String.valueOf(sortDe.get(slotAt[1])));
                            team4D.setText(String.valueOf(sortDe.get(slotAt[0])));

                            // Three points a win, one a draw, none a loss. Example: 2 wins and 1
                            // draw give 2*3 + 1 = 7.
                            int p1 = (t1W*3) + (t1D*1);
                            int p2 = (t2W*3) + (t2D*1);
                            int p3 = (t3W*3) + (t3D*1);
                            int p4 = (t4W*3) + (t4D*1);

                            sortPts.add(p1);
                            sortPts.add(p2);
                            sortPts.add(p3);
                            sortPts.add(p4);

                            // Points are written but not used for ordering; rows stay ordered by
                            // wins, so 2 wins and no draws (6 points) sit above 1 win and 4 draws
                            // (7 points).
                            team1Pts.setText(String.valueOf(sortPts.get(slotAt[3])));
                            team2Pts.setText(String.valueOf(sortPts.get(slotAt[2])));
                            team3Pts.setText(String.valueOf(sortPts.get(slotAt[1])));
                            team4Pts.setText(String.valueOf(sortPts.get(slotAt[0])));

                        } catch (JSONException e) {
                            // A parse failure only prints the trace; tallies added earlier in the
                            // loop stay in the fields and count in the next response.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            // Volley calls this when building the POST body; teamName goes under team1 and group
            // under group, as captured when the request was made.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("team1", teamName);
                params.put("group", group);
                return params;
            }
        };
        // Queuing returns at once; the table changes only later, when Volley delivers the response
        // to the listener.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Records name as slot 1's team before requesting, so the name is in place when the response
     * places it; the three methods below do the same for slots 2 to 4.
     */
    public void team1Detatails(String name,String group){
        team1Rank = name;
        getUsersResult(1,name,group);
    }
    /**
     * Calling a slot again replaces its name but adds to its old tallies, since getUsersResult
     * never clears them.
     */
    public void team2Detatails(String name,String group){
        team2Rank = name;
        getUsersResult(2,name,group);
    }
    public void team3Detatails(String name,String group){
        team3Rank = name;
        getUsersResult(3,name,group);
    }
    public void team4Detatails(String name,String group){
        team4Rank = name;
        getUsersResult(4,name,group);
    }

    /**
     * team1 to team4 bind to the ...Rank views, and groupTable puts team names there. team1R to
     * team4R bind to the ...R views, which get rank_no. Must run after setContentView, or
     * findViewById returns null.
     */
    public void init(){

        team1 = findViewById(R.id.team1Rank);
        team2 = findViewById(R.id.team2Rank);
        team3 = findViewById(R.id.team3Rank);
        team4 = findViewById(R.id.team4Rank);

        // The W, L, D and P ids bind the wins, losses, draws and points columns; the number in
        // each id is the row that both callbacks write.
        team1Win = findViewById(R.id.team1W);
        team2Win = findViewById(R.id.team2W);
        team3Win = findViewById(R.id.team3W);
        team4Win = findViewById(R.id.team4W);

        team1L = findViewById(R.id.team1L);
        team2L = findViewById(R.id.team2L);
        team3L = findViewById(R.id.team3L);
        team4L = findViewById(R.id.team4L);

        team1R = findViewById(R.id.team1R);
        team2R = findViewById(R.id.team2R);
        team3R = findViewById(R.id.team3R);
        team4R = findViewById(R.id.team4R);

        team1D = findViewById(R.id.team1D);
        team2D = findViewById(R.id.team2D);
        team3D = findViewById(R.id.team3D);
        team4D = findViewById(R.id.team4D);

        team1Pts = findViewById(R.id.team1P);
        team2Pts = findViewById(R.id.team2P);
        team3Pts = findViewById(R.id.team3P);
        team4Pts = findViewById(R.id.team4P);

        group = findViewById(R.id.groupId);

    }
}
