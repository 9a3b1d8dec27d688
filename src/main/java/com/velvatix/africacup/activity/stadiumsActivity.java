/*
 * Shows a fixed stadiums layout under a title. It then requests a banner ad and preloads an
 * interstitial that displayInterstitial can show once it is ready.
 */
package com.velvatix.africacup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.velvatix.africacup.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class stadiumsActivity extends AppCompatActivity {
    InterstitialAd interstitial;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums);
        getSupportActionBar().setTitle("الملاعب");

        MobileAds.initialize(this.getApplicationContext(),"YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial is loaded with the same AdRequest as the banner, and loading runs
        // asynchronously.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        interstitial.loadAd(adRequest);
    }

    /**
     * Does nothing until the interstitial has finished loading, and must not be called before
     * onCreate has created it.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
