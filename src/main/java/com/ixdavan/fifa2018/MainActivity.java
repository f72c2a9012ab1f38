/*
 * Loads the tournament once from the bundled schedule and shows one list at a time in a single
 * RecyclerView, swapping its adapter whenever an options-menu entry is picked. show maps a menu
 * item id to an adapter built from the schedule, or from the history table, and records that id in
 * shownItemId. Toggling Results uses that id to rebuild the same list with the other card layout.
 * roundLayoutId affects only the five knockout rounds, since group matches always use the match
 * card. onCreate must set recyclerView and schedule before the first show call, because every
 * branch of show relies on them.
 */
package com.ixdavan.fifa2018;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.ixdavan.fifa2018.adapters.GroupRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.HistoryRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.RoundEightRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.RoundFourRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.RoundGroupRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.RoundSixteenRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.RoundTwoLoserRecyclerViewAdapter;
import com.ixdavan.fifa2018.adapters.RoundTwoRecyclerViewAdapter;
import com.ixdavan.fifa2018.commons.ScheduleAsset;
import com.ixdavan.fifa2018.data.DatabaseHandler;
import com.ixdavan.fifa2018.models.Group;
import com.ixdavan.fifa2018.models.GroupName;
import com.ixdavan.fifa2018.models.Knockout;
import com.ixdavan.fifa2018.models.Match;
import com.ixdavan.fifa2018.models.Schedule;
import com.ixdavan.fifa2018.models.Team;
import com.ixdavan.fifa2018.models.TournamentGroup;
import com.ixdavan.fifa2018.utils.MatchScheduleSorter;

import java.util.ArrayList;
import java.util.List;

/**
 * One list, chosen from the options menu: the groups (at start), the group matches, a knockout
 * round or the watch history. "Results" switches the knockout rounds from their schedule to their
 * results.
 */
public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Parsed once in onCreate. Every list except the history is built from this object, so menu
     * changes do not reread the asset.
     */
    private Schedule schedule;
    /**
     * The list on screen. It starts on the groups, and show updates it only for ids it recognises,
     * so an unknown item leaves it unchanged.
     */
    private int shownItemId = R.id.menu_groups;
    /**
     * Card layout for knockout rows: the round card (schedule) by default, and the match card
     * while Results is checked.
     */
    private int roundLayoutId = R.layout.layout_round_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ScheduleAsset reads through App's static context, which Application.onCreate has set
        // before any activity is created. If the asset cannot be read, the constructor throws and
        // the activity does not start.
        schedule = new ScheduleAsset().getSchedule();
        show(shownItemId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Results is a checkable toggle handled here, not in show. It flips its own check state,
        // picks the layout from the new state and rebuilds the current list, so an open knockout
        // round redraws at once. On the groups or group-match lists the rebuild yields the same
        // cards.
        if (item.getItemId() == R.id.menu_results) {
            item.setChecked(!item.isChecked());
            roundLayoutId = item.isChecked() ? R.layout.layout_group_match_card : R.layout.layout_round_card;
            show(shownItemId);
            return true;
        }
        // show returns false for ids it does not know, which passes them on to the framework.
        return show(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    private boolean show(int itemId) {
        Knockout knockout = schedule.getKnockout();
        switch (itemId) {
            case R.id.menu_groups:
                recyclerView.setAdapter(new GroupRecyclerViewAdapter(this, tournamentGroups()));
                break;
            case R.id.menu_group_matches:
                List<Match> matches = new ArrayList<>();
                for (GroupName groupName : groupNames()) {
                    matches.addAll(groupName.getMatches());
                }
                // Gathers the matches of all eight groups and sorts them by kickoff, so the groups
                // interleave. For example, the first Group B match lands before Group A's third.
                recyclerView.setAdapter(new RoundGroupRecyclerViewAdapter(this, new MatchScheduleSorter(matches).getSortedMatchSchedule(), R.layout.layout_group_match_card));
                break;
            case R.id.menu_round_16:
                recyclerView.setAdapter(new RoundSixteenRecyclerViewAdapter(this, knockout.getRound_16().getMatches(), roundLayoutId));
                break;
            case R.id.menu_round_8:
                recyclerView.setAdapter(new RoundEightRecyclerViewAdapter(this, knockout.getRound_8().getMatches(), roundLayoutId));
                break;
            case R.id.menu_round_4:
                recyclerView.setAdapter(new RoundFourRecyclerViewAdapter(this, knockout.getRound_4().getMatches(), roundLayoutId));
                break;
            case R.id.menu_round_2_loser:
                recyclerView.setAdapter(new RoundTwoLoserRecyclerViewAdapter(this, knockout.getRound_2_loser().getMatches(), roundLayoutId));
                break;
            case R.id.menu_round_2:
                recyclerView.setAdapter(new RoundTwoRecyclerViewAdapter(this, knockout.getRound_2().getMatches(), roundLayoutId));
                break;
            case R.id.menu_history:
                // History comes from the database rather than the schedule and is reread on each
                // pick, so pushes received since the last pick appear.
                recyclerView.setAdapter(new HistoryRecyclerViewAdapter(this, new DatabaseHandler(this).getAllHistory()));
                break;
            default:
                return false;
        }
        // Recorded only for a recognised id, so a later Results toggle always rebuilds a valid
        // list.
        shownItemId = itemId;
        return true;
    }

    private GroupName[] groupNames() {
        Group group = schedule.getGroups();
        // The fixed A-to-H order sets the order of the group cards, and the order in which group
        // matches are gathered before sorting.
        return new GroupName[]{group.getA(), group.getB(), group.getC(), group.getD(), group.getE(), group.getF(), group.getG(), group.getH()};
    }

    /**
     * Each group with its teams, found from the team ids of its matches.
     */
    private List<TournamentGroup> tournamentGroups() {
        List<TournamentGroup> tournamentGroups = new ArrayList<>();
        for (GroupName groupName : groupNames()) {
            List<Team> teams = new ArrayList<>();
            for (Match match : groupName.getMatches()) {
                for (Team team : schedule.getTeams()) {
                    // A group's teams come in the order they first appear as home or away across
                    // its matches. Within one match they follow the schedule's team order.
                    // contains compares by identity because Team has no equals. This works because
                    // every candidate comes from the same schedule team list, and it drops the
                    // repeats from a team's later matches.
                    if ((team.getId() == match.getHome_team() || team.getId() == match.getAway_team()) && !teams.contains(team)) {
                        teams.add(team);
                    }
                }
            }
            tournamentGroups.add(new TournamentGroup(groupName.getName(), teams));
        }
        return tournamentGroups;
    }
}
