/*
 * Checks three smaller screens. Each channel image of bein_activity starts a view intent for its
 * own address, and the stadiums screen has its title and a shown banner. displayInterstitial()
 * runs without error on three screens before any interstitial has loaded.
 */
package com.velvatix.africacup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.velvatix.africacup.activity.GroupActvity;
import com.velvatix.africacup.activity.ResultActivity;
import com.velvatix.africacup.activity.bein_activity;
import com.velvatix.africacup.activity.stadiumsActivity;
import com.velvatix.africacup.other.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Each channel image opens its own address and leaves it in Constant.bein. */
    @Test
    public void channelImagesOpenTheirAddress() {
        bein_activity activity = Robolectric.buildActivity(bein_activity.class).setup().get();
        assertEquals("قنوات البث", activity.getSupportActionBar().getTitle());
        int[] images = {R.id.bin1, R.id.bin2, R.id.bin3, R.id.bin4, R.id.bin5};
        // n runs from 1 to 5 while images is read at n - 1, so image binN is expected to open the
        // address that ends in N.
        for (int n = 1; n <= images.length; n++) {
            activity.findViewById(images[n - 1]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("http://www.yalla-shoot.com/tv/watch/BeinSport" + n, started.getDataString());
            // Constant.bein keeps the last address opened, so it is checked after each click.
            assertEquals(started.getDataString(), Constant.bein);
        }
    }

    /** The stadiums screen opens with its title and its banner. */
    @Test
    public void stadiumsScreenHasTitleAndBanner() {
        stadiumsActivity activity = Robolectric.buildActivity(stadiumsActivity.class).setup().get();
        assertEquals("الملاعب", activity.getSupportActionBar().getTitle());
        View banner = activity.findViewById(R.id.adView);
        assertTrue(banner instanceof AdView && banner.isShown());
    }

    /** With no interstitial loaded, displayInterstitial() returns quietly on each screen. */
    @Test
    public void displayInterstitialWithoutAdDoesNothing() throws Exception {
        // The Backend repoints Constant's addresses so the screens' startup requests reach the
        // local server.
        try (TestSupport.Backend backend = new TestSupport.Backend()) {
            // GroupActvity reads this group while it starts, so it is set first.
            Constant.groubName = "A";
            ResultActivity results = Robolectric.buildActivity(ResultActivity.class).setup().get();
            GroupActvity group = Robolectric.buildActivity(GroupActvity.class).setup().get();
            stadiumsActivity stadiums = Robolectric.buildActivity(stadiumsActivity.class).setup().get();
            // The test passes if none of the three calls throws.
            results.displayInterstitial();
            group.displayInterstitial();
            stadiums.displayInterstitial();
        }
    }
}
