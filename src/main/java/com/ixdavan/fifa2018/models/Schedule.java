/*
 * The root object Gson builds from the schedule asset. Its field names match the top-level JSON
 * keys; group matches point into teams by id, and knockout matches point into stadiums by id.
 */
package com.ixdavan.fifa2018.models;

import java.util.List;

/**
 * The whole tournament as read from assets/schedule.json.
 */
public class Schedule {

    private List<Stadium> stadiums;
    private List<Team> teams;
    private Group groups;
    private Knockout knockout;

    public List<Stadium> getStadiums() {
        return stadiums;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public Group getGroups() {
        return groups;
    }

    public Knockout getKnockout() {
        return knockout;
    }
}
