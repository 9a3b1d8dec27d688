/*
 * Checks the start menu: its eight labels in order, the screen and group each row starts, and that
 * NavRecyAdapter's add and remove redraw the list. The field initialisers build a fresh
 * MainActivity for each test. The tall h2000dp screen lets every row be laid out at once, so
 * texts() sees them all.
 */
package com.velvatix.africacup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.velvatix.africacup.activity.GroupActvity;
import com.velvatix.africacup.activity.MainActivity;
import com.velvatix.africacup.activity.PlayersActivity;
import com.velvatix.africacup.activity.ResultActivity;
import com.velvatix.africacup.activity.bein_activity;
import com.velvatix.africacup.activity.stadiumsActivity;
import com.velvatix.africacup.adapter.NavRecyAdapter;
import com.velvatix.africacup.other.Constant;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    private static final List<String> MENU = Arrays.asList("النتائج", "المجموعة أ", "المجموعة ب", "المجموعة ج",
            "المجموعة د", "المنتخبات", "الملاعب", "قنوات البث");

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView menu = activity.findViewById(R.id.navRV);

    /** Each row opens its screen; a group row first sets Constant.groubName. */
    @Test
    public void menuRowsOpenTheirScreens() {
        assertEquals(MENU, TestSupport.texts(menu));
        Class<?>[] screens = {ResultActivity.class, GroupActvity.class, GroupActvity.class, GroupActvity.class,
                GroupActvity.class, PlayersActivity.class, stadiumsActivity.class, bein_activity.class};
        // Row 0 and rows 5 to 7 leave Constant.groubName alone. It therefore stays "none" from the
        // line below until row 1 and keeps "D" after row 4, so the loop must tap in order.
        String[] groups = {"none", "A", "B", "C", "D", "D", "D", "D"};
        Constant.groubName = "none";
        for (int row = 0; row < screens.length; row++) {
            TestSupport.tap(menu, row);
            assertEquals(screens[row].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(groups[row], Constant.groubName);
        }
    }

    /** Add and remove change the rows shown; removing a missing item throws, as written. */
    @Test
    public void addAndRemoveRedrawTheRows() {
        NavRecyAdapter adapter = (NavRecyAdapter) menu.getAdapter();
        adapter.add(1, "الفيديو");
        TestSupport.idleFor(100);
        assertEquals("الفيديو", TestSupport.texts(menu).get(1));
        // Eight rows plus the inserted one.
        assertEquals(9, menu.getChildCount());
        adapter.remove("الفيديو");
        // A longer idle than after add gives the removal time to finish before the texts are read.
        TestSupport.idleFor(500);
        assertEquals(MENU, TestSupport.texts(menu));
        assertThrows(IndexOutOfBoundsException.class, () -> adapter.remove("الفيديو"));
    }
}
