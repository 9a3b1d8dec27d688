/*
 * Shows a vertical list of sixteen national teams, each a name paired with its flag, and opens
 * TeamsDetailActivity for the tapped team. onCreate fills a name list and a matching flag list in
 * one fixed order. It hands both, plus an array of flag resource ids in that same order, to
 * PlayerRecyAdapter, then attaches a touch listener that maps a tapped position back to a name.
 * The chosen name travels through the static field Constant.countery rather than through the
 * Intent, so it must be set before the next activity starts. A banner ad is requested at the end.
 */
package com.velvatix.africacup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvatix.africacup.R;
import com.velvatix.africacup.adapter.PlayerRecyAdapter;
import com.velvatix.africacup.other.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class PlayersActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerNavView;
    /**
     * Team names in display order. Index i here must match index i of flagList and of the resource
     * array given to the adapter, because a tap is resolved by position alone.
     */
    ArrayList<String> counList = new ArrayList<>();
    /**
     * Holds the toString() text of each flag drawable, one per name, added in the same step as its
     * name so both lists stay the same length.
     */
    ArrayList<String> flagList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        getSupportActionBar().setTitle("المنتخبات");

        mRecyclerView = findViewById(R.id.teamRV);


        // Each name is added together with its flag so the two lists grow in step. Inserting,
        // removing or reordering a team means changing both lists and the int array passed to the
        // adapter in exactly the same way.
        counList.add("تونس");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_tunisia).toString());
        counList.add("الغابون");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_gabon).toString());
        counList.add("المغرب");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_morocco).toString());
        counList.add("الجزائر");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_algeria).toString());
        counList.add("الكاميرون");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_cameroon).toString());
        counList.add("السنغال");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_senegal).toString());
        counList.add("مصر");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_egypt).toString());
        counList.add("غانا");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_ghana).toString());
        counList.add("غينيا بيساو");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_guinea_fissau).toString());
        counList.add("زيمبابوي");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_zimbabwe).toString());
        counList.add("مالي");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_mali).toString());
        counList.add("ساحل العاج");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_cote_divoire).toString());
        counList.add("أوغندا");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_uganda).toString());
        counList.add("بوركينا فاسو");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_burkina_faso).toString());
        counList.add("جمهورية الكونغو الديمقراطية");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_the_democratic_republic_of_the_congo).toString());
        counList.add("توغو");
        flagList.add(getResources().getDrawable(R.drawable.flag_of_togo).toString());

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The third argument lists the same sixteen flag resource ids in the same order as
        // counList, so position 2 maps to the third name added and to flag_of_morocco.
        mAdapter = new PlayerRecyAdapter(counList,flagList,new int[]{R.drawable.flag_of_tunisia,R.drawable.flag_of_gabon,R.drawable.flag_of_morocco,R.drawable.flag_of_algeria,R.drawable.flag_of_cameroon,R.drawable.flag_of_senegal,R.drawable.flag_of_egypt,R.drawable.flag_of_ghana,R.drawable.flag_of_guinea_fissau,R.drawable.flag_of_zimbabwe,R.drawable.flag_of_mali,R.drawable.flag_of_cote_divoire,R.drawable.flag_of_uganda,R.drawable.flag_of_burkina_faso,R.drawable.flag_of_the_democratic_republic_of_the_congo,R.drawable.flag_of_togo},this);
        mRecyclerView.setAdapter(mAdapter);
        // Declaring a fixed size tells the RecyclerView that item changes do not alter its own
        // dimensions; in this class the list is built once in onCreate and not modified afterward.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListenerPlayers(this, mRecyclerView, new PlayersActivity.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The position reported by the touch listener indexes counList directly, so
                // tapping position 0 stores the first name added. The static field is written
                // before startActivity so the value is already in place when the next screen is
                // created.
                Constant.countery = counList.get(position);
                startActivity(new Intent(PlayersActivity.this,TeamsDetailActivity.class));
            }

            // Long presses are accepted by the listener but do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Initialises the ads SDK with the app id, then requests a banner for the layout's adView;
        // the ad loads in the background and does not hold up the list.
        MobileAds.initialize(this.getApplicationContext(),"YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



    }


    /**
     * Callback contract for list taps: the touch listener reports the tapped child view and its
     * adapter position, either for a short tap or for a long press.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }
}
