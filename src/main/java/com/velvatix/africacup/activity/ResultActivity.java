/*
 * Downloads a match list as a JSON array from the address in Constant.Matches and shows only
 * finished matches in a vertical list. todayMatches queues a Volley request on the shared
 * MySingleton queue and returns at once. The response callback copies each played match into
 * parallel per-field lists, then builds HomeRecyAdapter from them, so the screen stays empty until
 * the response arrives. Banner and interstitial ads are requested in onCreate after the request is
 * queued, and displayInterstitial shows the interstitial only if it has finished loading.
 */
package com.velvatix.africacup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.velvatix.africacup.R;
import com.velvatix.africacup.adapter.HomeRecyAdapter;
import com.velvatix.africacup.adapter.MySingleton;
import com.velvatix.africacup.other.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerHomeView;
    /**
     * Parallel lists filled together for each played match, so one index refers to the same match
     * in all of them. They are fields and are never cleared, so a second todayMatches call would
     * append another copy of every match.
     */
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
    private RecyclerView.Adapter myHomeAdapter;
    InterstitialAd interstitial;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);

        mRecyclerHomeView =  findViewById(R.id.homeRV);

        todayMatches();


        // Ads are set up after the request is queued. The interstitial reuses the banner's
        // AdRequest and starts loading now, so it can be ready by the time displayInterstitial is
        // called.
        MobileAds.initialize(this.getApplicationContext(),"YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        interstitial.loadAd(adRequest);


    }
    /**
     * Shows the interstitial only when its load has completed; before that, the call does nothing.
     * interstitial is created in onCreate, so this must not be called earlier.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    public void todayMatches() {
        // The request is asynchronous, so the lists are filled and the adapter is created only
        // inside onResponse.
        JsonArrayRequest req = new JsonArrayRequest(Constant.Matches,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            // A missing key in any element makes getString throw JSONException.
                            // That ends the loop and skips the adapter setup below, leaving the
                            // list empty even for matches already read.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject albums = (JSONObject) response.get(i);
                                String team1 = albums.getString("team1");
                                String team2 = albums.getString("team2");
                                String group = albums.getString("group");
                                String round = albums.getString("round");
                                String score1 = albums.getString("score1");
                                String score2 = albums.getString("score2");
                                String date = albums.getString("date");
                                String time = albums.getString("time");
                                String flag1 = albums.getString("flag1");
                                String flag2 = albums.getString("flag2");
                                String played = albums.getString("played");

                                // Today's date in yyyy-MM-dd form is computed for every element
                                // but is only written to the log next to the stored date. It plays
                                // no part in which matches are shown.
                                String date2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                                Log.d("current",date2);
                                Log.d("storedd",date);

                                // only finished matches are listed
                                if (played.equals("played")){
                                    // Only an exact, case-sensitive match of played against the
                                    // text "played" reaches these adds, and all ten lists grow
                                    // together here.
                                    team1List.add(team1);
                                    team2List.add(team2);
                                    groubList.add(group);
                                    roundList.add(round);
                                    score1List.add(score1);
                                    score2List.add(score2);
                                    // The displayed date is the date and time joined by one space,
                                    // so date D and time T give "D T". The time is also kept on
                                    // its own in timeList.
                                    dateList.add(date+" "+time);
                                    timeList.add(time);
                                    flag1List.add(flag1);
                                    flag2List.add(flag2);
                                }

                            }


                            // The layout manager and adapter are created only after the whole
                            // array is read, so the list appears in one step. The adapter takes
                            // eight of the lists, in the order team1, team2, round, score1,
                            // score2, date, flag1, flag2.
                            mLayoutManager = new LinearLayoutManager(ResultActivity.this);
                            mRecyclerHomeView.setLayoutManager(mLayoutManager);
                            myHomeAdapter = new HomeRecyAdapter(team1List,team2List,roundList,score1List,score2List,dateList,flag1List,flag2List,ResultActivity.this);
                            mRecyclerHomeView.setAdapter(myHomeAdapter);

                        } catch (JSONException e) {

                        }

                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, so on failure the list simply stays empty.
            @Override
            public void onErrorResponse(VolleyError err) {

            }
        });
        // The request runs on the queue that MySingleton holds for this context.
        MySingleton.getInstance(this).addToRequestQueue(req);
    }
}
