/*
 * Covers the teams list and the squad screen. Tapping a team stores its name in Constant.countery
 * and starts TeamsDetailActivity, and the squad screen shows each position's players as
 * squads.json lists them. TeamDetailRecAdapter's add and remove change the position rows.
 * Constant.countery is static, so a test that does not set it sees whatever value an earlier test
 * left.
 */
package com.velvatix.africacup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.velvatix.africacup.activity.PlayersActivity;
import com.velvatix.africacup.activity.TeamsDetailActivity;
import com.velvatix.africacup.adapter.TeamDetailRecAdapter;
import com.velvatix.africacup.other.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamsTest {
    /**
     * The sixteen names in the order the teams list shows them.
     */
    static final List<String> TEAMS = Arrays.asList("تونس", "الغابون", "المغرب", "الجزائر", "الكاميرون", "السنغال", "مصر",
            "غانا", "غينيا بيساو", "زيمبابوي", "مالي", "ساحل العاج", "أوغندا", "بوركينا فاسو",
            "جمهورية الكونغو الديمقراطية", "توغو");
    /**
     * The same labels as TeamsDetailActivity's postionList, in the same order.
     */
    static final List<String> POSITIONS = Arrays.asList("حراس المرمى", "المدافعين", "خط الوسط", "مهاجمين");

    /** The sixteen teams; a tap stores the team's name and opens its squad. */
    @Test
    public void tappingATeamOpensItsSquad() {
        PlayersActivity activity = Robolectric.buildActivity(PlayersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.teamRV);
        assertEquals(TEAMS, TestSupport.texts(list));
        // Position 6 is the seventh name in TEAMS, the one the next assertion expects.
        TestSupport.tap(list, 6);
        assertEquals("مصر", Constant.countery);
        assertEquals(TeamsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each team shows its own players under the four labels, in the nested lists. */
    @Test
    public void squadShowsEachPositionsPlayers() throws Exception {
        for (String team : new String[] {"مصر", "الكاميرون"}) {
            Constant.countery = team;
            TeamsDetailActivity activity = Robolectric.buildActivity(TeamsDetailActivity.class).setup().get();
            assertEquals(team, activity.getSupportActionBar().getTitle());
            RecyclerView list = activity.findViewById(R.id.teamDetailRV);
            // Reads squads.json the same way the screen does, so the expected names come from the
            // file rather than from a copy in the test.
            JSONObject squad = new JSONObject(new Scanner(activity.getResources().openRawResource(R.raw.squads), "UTF-8")
                    .useDelimiter("\\A").next()).getJSONObject(team);
            for (int i = 0; i < POSITIONS.size(); i++) {
                // The tall h2000dp screen keeps all four position rows laid out, so each view
                // holder can be found.
                TeamDetailRecAdapter.ViewHolder row = (TeamDetailRecAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i);
                List<String> players = new ArrayList<>();
                JSONArray names = squad.getJSONArray(POSITIONS.get(i));
                for (int n = 0; n < names.length(); n++) {
                    players.add(names.getString(n));
                }
                assertEquals(POSITIONS.get(i), row.postiontxt.getText().toString());
                assertEquals(players, TestSupport.texts(row.mRecyclerView));
                // One fixed name per team for the first goalkeeper checks the file itself, which
                // comparing the screen with the file cannot do.
                if (i == 0) {
                    assertEquals(team.equals("مصر") ? "عصام الحضري" : "فابريس أوندوا", players.get(0));
                }
            }
        }
    }

    /** Add and remove change the position rows shown. */
    @Test
    public void positionRowsFollowAddAndRemove() {
        RecyclerView list = Robolectric.buildActivity(TeamsDetailActivity.class).setup().get().findViewById(R.id.teamDetailRV);
        TeamDetailRecAdapter adapter = (TeamDetailRecAdapter) list.getAdapter();
        // Index 4 is one past the last of the four rows, so label 0 is appended. Removing label 1
        // then closes its gap, leaving labels 0, 2, 3, 0.
        adapter.add(4, POSITIONS.get(0));
        adapter.remove(POSITIONS.get(1));
        TestSupport.idleFor(100);
        List<String> labels = new ArrayList<>();
        // The labels are read by adapter position, for as many rows as are on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TeamDetailRecAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i)).postiontxt.getText().toString());
        }
        assertEquals(Arrays.asList(POSITIONS.get(0), POSITIONS.get(2), POSITIONS.get(3), POSITIONS.get(0)), labels);
    }
}
