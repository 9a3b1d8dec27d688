/*
 * Runs GroupActvity against the local Backend. It checks how the screen fills its four-row table
 * from the standings, how a team's match results are tallied into a slot, and that unreadable or
 * failed answers leave the table alone. Each test sets Constant.groubName through open before
 * building the activity, because the screen reads the field when it starts.
 */
package com.velvatix.africacup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velvatix.africacup.activity.GroupActvity;
import com.velvatix.africacup.other.Constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupActvityTest {

    /** A standings row as rankList.php writes it; the figures follow from the rank. */
    static String standing(String team, String group, int rank) {
        // For rank r, wins are 4 - r, losses are r - 1 and points are 3(4 - r). Rank 2 gives 2
        // wins, 1 loss and 6 points; rank 5 gives -1 wins, 4 losses and -3 points.
        return "{\"team\":\"" + team + "\",\"win\":\"" + (4 - rank) + "\",\"lose\":\"" + (rank - 1) + "\",\"equal\":\"0\","
                + "\"point\":\"" + 3 * (4 - rank) + "\",\"group\":\"" + group + "\",\"rank_no\":\"" + rank + "\"}";
    }

    /**
     * One group D row and five group B rows. The fifth B row has no table row to fill.
     */
    static final String GROUPS = "[" + standing("مصر", "D", 1) + "," + standing("السنغال", "B", 1) + ","
            + standing("تونس", "B", 2) + "," + standing("الجزائر", "B", 3) + "," + standing("زيمبابوي", "B", 4) + ","
            + standing("غانا", "B", 5) + "]";

    /** A played match as TeamWithName.php writes it, the asked team on the team1 side. */
    static String result(int score1, int score2) {
        return ResultActivityTest.match("مصر", "غانا", String.valueOf(score1), String.valueOf(score2), "played");
    }

    static GroupActvity open(String group) {
        Constant.groubName = group;
        return Robolectric.buildActivity(GroupActvity.class).setup().get();
    }

    /** The texts of table row n (1 to 4): rank, team, wins, draws, losses, points. */
    static List<String> row(GroupActvity activity, int n) {
        // Each table row has an id from team1Rank to team4Rank on its rank cell. The parent of
        // that cell is the whole row, so its texts are the six columns in layout order.
        int id = activity.getResources().getIdentifier("team" + n + "Rank", "id", activity.getPackageName());
        return TestSupport.texts((View) activity.findViewById(id).getParent());
    }

    /** The first four rows of Constant.groubName fill the table, every column. */
    @Test
    public void tableShowsTheFirstFourRowsOfTheGroup() throws Exception {
        try (TestSupport.Backend backend = new TestSupport.Backend().answer("rankList.php", GROUPS)) {
            GroupActvity activity = open("B");
            // The standings arrive on a network thread, so the test waits until the last row has
            // text.
            TestSupport.waitUntil(() -> !row(activity, 4).isEmpty());
            // The columns follow standing(): rank 1 gives 3 wins, 0 draws, 0 losses and 9 points.
            assertEquals(Arrays.asList("1", "السنغال", "3", "0", "0", "9"), row(activity, 1));
            assertEquals(Arrays.asList("2", "تونس", "2", "0", "1", "6"), row(activity, 2));
            assertEquals(Arrays.asList("3", "الجزائر", "1", "0", "2", "3"), row(activity, 3));
            assertEquals(Arrays.asList("4", "زيمبابوي", "0", "0", "3", "0"), row(activity, 4));

            // A group with fewer than four rows fills just those; an unset group fills none.
            GroupActvity few = open("D");
            TestSupport.waitUntil(() -> !row(few, 1).isEmpty());
            assertEquals(Arrays.asList("1", "مصر", "3", "0", "0", "9"), row(few, 1));
            assertEquals(Collections.emptyList(), row(few, 2));
            GroupActvity unset = open(null);
            // Three opens make three rankList.php requests. Waiting for the third one and idling
            // afterwards gives the null group's answer time to be applied before row 1 is checked.
            TestSupport.waitUntil(() -> backend.requests.size() == 3);
            TestSupport.idleFor(500);
            assertEquals(Collections.emptyList(), row(unset, 1));
        }
    }

    /** A slot's results are tallied, points are 3 a win and 1 a draw, and its team is named. */
    @Test
    public void teamResultsAreTalliedInTheirSlot() throws Exception {
        try (TestSupport.Backend backend = new TestSupport.Backend().answer("rankList.php", GROUPS)
                .answer("TeamWithName.php", "[" + result(2, 0) + "," + result(1, 1) + "," + result(3, 1) + "," + result(0, 1) + "]")) {
            GroupActvity activity = open("B");
            TestSupport.waitUntil(() -> !row(activity, 4).isEmpty());
            // The four results 2-0, 1-1, 3-1 and 0-1 give 2 wins, 1 draw, 1 loss and 2 * 3 + 1 = 7
            // points, so this slot's team moves to the head of the table.
            activity.team2Detatails("تونس", "B");
            TestSupport.waitUntil(() -> row(activity, 1).contains("7"));
            // Each row shows one team's own figures; the teams tied on wins keep their names and order.
            assertEquals(Arrays.asList("1", "تونس", "2", "1", "1", "7"), row(activity, 1));
            assertEquals(Arrays.asList("2", "السنغال", "0", "0", "0", "0"), row(activity, 2));
            assertEquals(Arrays.asList("4", "زيمبابوي", "0", "0", "0", "0"), row(activity, 4));
            // The last recorded request is this tally's post, with the team and the group as form
            // fields.
            String post = backend.requests.get(backend.requests.size() - 1);
            assertTrue(post, post.startsWith("POST /~appuser/caf/TeamWithName.php") && post.contains("team1=تونس") && post.contains("group=B"));

            // A match not played yet has no score and is not tallied.
            backend.answer("TeamWithName.php", "[" + result(1, 0) + "," + ResultActivityTest.match("مصر", "غانا", "", "", "") + "]");
            // Of a 1-0 win and an unplayed match, only the 1-0 counts: 1 win and 3 points. That
            // lifts this team above the zero-win teams, while the team tallied earlier stays
            // first.
            activity.team3Detatails("الجزائر", "B");
            TestSupport.waitUntil(() -> row(activity, 2).contains("الجزائر"));
            assertEquals(Arrays.asList("2", "الجزائر", "1", "0", "0", "3"), row(activity, 2));
            assertEquals(Arrays.asList("3", "السنغال", "0", "0", "0", "0"), row(activity, 3));
        }
    }

    /** A row lacking a key, or an error answer, leaves the table as it was. */
    @Test
    public void unreadableOrFailedAnswersLeaveTheTable() throws Exception {
        // Drops the rank_no key from the only row, so the standings cannot be read.
        String noRank = "[" + standing("السنغال", "B", 1).replace(",\"rank_no\":\"1\"", "") + "]";
        // A null answer makes the Backend reply with status 500, which covers the failed-request
        // case.
        for (String answer : new String[] {noRank, null}) {
            try (TestSupport.Backend backend = new TestSupport.Backend().answer("rankList.php", answer)) {
                GroupActvity activity = open("B");
                TestSupport.waitUntil(() -> !backend.requests.isEmpty());
                TestSupport.idleFor(500);
                assertEquals(Collections.emptyList(), row(activity, 1));
            }
        }
        // Renames flag2 so that the tally's rows lack that key.
        String noFlag = "[" + result(2, 0).replace(",\"flag2\"", ",\"flag\"") + "]";
        for (String answer : new String[] {noFlag, null}) {
            try (TestSupport.Backend backend = new TestSupport.Backend().answer("rankList.php", GROUPS)
                    .answer("TeamWithName.php", answer)) {
                GroupActvity activity = open("B");
                TestSupport.waitUntil(() -> !row(activity, 4).isEmpty());
                activity.team1Detatails("السنغال", "B");
                // There are two requests, standings and then tally. The idle afterwards lets the
                // tally's answer be handled before row 1 is checked against its unchanged figures.
                TestSupport.waitUntil(() -> backend.requests.size() == 2);
                TestSupport.idleFor(500);
                assertEquals(Arrays.asList("1", "السنغال", "3", "0", "0", "9"), row(activity, 1));
            }
        }
    }
}
