/*
 * Shows five image views, each opening a fixed web address in whichever app handles ACTION_VIEW
 * for http links, plus a banner ad. Every click handler first writes its address into the static
 * field Constant.bein and then parses that same field. After any tap, that field holds the last
 * address opened.
 */
package com.velvatix.africacup.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.velvatix.africacup.R;
import com.velvatix.africacup.other.Constant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class bein_activity extends AppCompatActivity {
    /**
     * One view per link, each looked up in onCreate from bin_sport_layout. If the layout lacks one
     * of these ids, findViewById returns null and setting its listener throws.
     */
    ImageView bein1,bein2,bein3,bein4,bein5;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bin_sport_layout);
        getSupportActionBar().setTitle("قنوات البث");
        bein1= findViewById(R.id.bin1);
        bein2= findViewById(R.id.bin2);
        bein3= findViewById(R.id.bin3);
        bein4= findViewById(R.id.bin4);
        bein5= findViewById(R.id.bin5);

        // The banner request is sent before the listeners are set; loading is asynchronous, so it
        // does not delay them.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each handler follows the same two steps. If no installed app can open the address,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        bein1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.bein = "http://www.yalla-shoot.com/tv/watch/BeinSport1";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.bein)));
            }
        });
        bein2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.bein = "http://www.yalla-shoot.com/tv/watch/BeinSport2";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.bein)));
            }
        });
        bein3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.bein = "http://www.yalla-shoot.com/tv/watch/BeinSport3";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.bein)));
            }
        });
        bein4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.bein = "http://www.yalla-shoot.com/tv/watch/BeinSport4";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.bein)));
            }
        });
        // The fifth view follows the same pattern as the other four, differing only in the final
        // digit of the address.
        bein5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.bein = "http://www.yalla-shoot.com/tv/watch/BeinSport5";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.bein)));
            }
        });
    }
}
