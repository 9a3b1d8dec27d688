/*
 * Builds the start menu from three lists that addRow keeps in step, gives the labels to
 * NavRecyAdapter, and on a tap starts the activity class stored at the tapped index. A group row
 * also writes its letter into the static Constant.groubName before the start. The other rows leave
 * that field as the last group tap set it, so this menu and the screen that reads the field share
 * it as state.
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
import com.velvatix.africacup.adapter.NavRecyAdapter;
import com.velvatix.africacup.other.Constant;

import java.util.ArrayList;

/**
 * The start: a menu whose rows open the results, the four group tables, the teams, the stadiums
 * and the TV channels.
 */
public class MainActivity extends AppCompatActivity {

    private RecyclerView mRecyclerNavView;
    /**
     * Parallel lists: the row label and the group it opens, null for the rows that are not groups.
     */
    ArrayList<String> navList = new ArrayList<>();
    ArrayList<String> groupList = new ArrayList<>();
    /**
     * The activity each row starts, at the same index as its label and its group.
     */
    ArrayList<Class<?>> screenList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mRecyclerNavView = findViewById(R.id.navRV);

        // The order of the calls fixes the row order: index 0 is the results, 1 to 4 are groups A
        // to D, and 5 to 7 are the remaining screens.
        addRow("النتائج", null, ResultActivity.class);
        addRow("المجموعة أ", "A", GroupActvity.class);
        addRow("المجموعة ب", "B", GroupActvity.class);
        addRow("المجموعة ج", "C", GroupActvity.class);
        addRow("المجموعة د", "D", GroupActvity.class);
        addRow("المنتخبات", null, PlayersActivity.class);
        addRow("الملاعب", null, stadiumsActivity.class);
        addRow("قنوات البث", null, bein_activity.class);

        mRecyclerNavView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerNavView.setAdapter(new NavRecyAdapter(navList, this));
        mRecyclerNavView.addOnItemTouchListener(new RecyclerTouchListenerPlayers(this, mRecyclerNavView, new PlayersActivity.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // GroupActvity reads the group from the static Constant.groubName.
                if (groupList.get(position) != null) {
                    Constant.groubName = groupList.get(position);
                }
                // The position comes from getChildAdapterPosition, so it indexes all three lists
                // at once. Tapping row 2, for example, sets "B" and then starts GroupActvity.
                startActivity(new Intent(MainActivity.this, screenList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void addRow(String label, String group, Class<?> screen) {
        navList.add(label);
        groupList.add(group);
        screenList.add(screen);
    }
}
