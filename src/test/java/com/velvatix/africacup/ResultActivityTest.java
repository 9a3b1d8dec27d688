/*
 * Feeds ResultActivity a list of matches from the local Backend and checks which matches become
 * rows and what each row shows. It then checks that an unreadable or failed answer leaves the list
 * without an adapter. match() builds one match object, and GroupActvityTest reuses it for its
 * tallies.
 */
package com.velvatix.africacup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velvatix.africacup.activity.ResultActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * The prefix of the flag URIs placed in flag1 and flag2; match() appends the team part.
     */
    static final String FLAG = "android.resource://com.velvatix.africacup/drawable/flag_of_";

    static String match(String team1, String team2, String score1, String score2, String played) {
        return "{\"team1\":\"" + team1 + "\",\"team2\":\"" + team2 + "\",\"group\":\"D\",\"round\":\"3\","
                + "\"score1\":\"" + score1 + "\",\"score2\":\"" + score2 + "\",\"date\":\"2017-01-25\",\"time\":\"20:00\","
                + "\"flag1\":\"" + FLAG + "egypt\",\"flag2\":\"" + FLAG + "ghana\",\"played\":\"" + played + "\"}";
    }

    /** One row per played match, with names, scores, round, date and time, and both flags. */
    @Test
    public void listsPlayedMatchesOnly() throws Exception {
        // Only the first match counts as played. The second has an empty played field, and the
        // third spells it with a capital P, which the screen does not take as played.
        try (TestSupport.Backend backend = new TestSupport.Backend().answer("TodayMatches.php",
                "[" + match("مصر", "غانا", "1", "0", "played") + "," + match("مالي", "أوغندا", "", "", "") + ","
                        + match("تونس", "زيمبابوي", "4", "2", "Played") + "]")) {
            RecyclerView list = Robolectric.buildActivity(ResultActivity.class).setup().get().findViewById(R.id.homeRV);
            // The flags load after the texts, so the wait also covers the second flag's drawable.
            TestSupport.waitUntil(() -> list.getChildCount() > 0
                    && ((ImageView) list.findViewById(R.id.flag2Image)).getDrawable() != null);
            // The round appears with a label before its number, and the date and time are joined
            // by one space. These six texts are the only ones in the list, so there is exactly one
            // row.
            assertEquals(Arrays.asList("مصر", "1", "0", "غانا", "الدور 3", "2017-01-25 20:00"), TestSupport.texts(list));
            assertNotNull(((ImageView) list.findViewById(R.id.flag1Image)).getDrawable());
        }
    }

    /** A row lacking a key, or an error answer, leaves the list without rows. */
    @Test
    public void unreadableOrFailedAnswerShowsNothing() throws Exception {
        String noTime = match("مصر", "غانا", "1", "0", "played").replace("\"time\":\"20:00\",", "");
        for (String answer : new String[] {"[" + noTime + "]", null}) {
            try (TestSupport.Backend backend = new TestSupport.Backend().answer("TodayMatches.php", answer)) {
                RecyclerView list = Robolectric.buildActivity(ResultActivity.class).setup().get().findViewById(R.id.homeRV);
                TestSupport.waitUntil(() -> !backend.requests.isEmpty());
                TestSupport.idleFor(500);
                // No adapter means no row was ever built from the answer.
                assertNull(list.getAdapter());
            }
        }
    }
}
