package com.ixdavan.fifa2018.models;

import java.util.List;

/**
 * What a group card shows: the group's name and its teams.
 */
public class TournamentGroup {

    private String name;
    /**
     * Teams in order of first appearance in the group's matches, for example four for a group of
     * six matches.
     */
    private List<Team> teamList;

    public TournamentGroup(String name, List<Team> teamList) {
        this.name = name;
        this.teamList = teamList;
    }

    public String getName() {
        return name;
    }

    public List<Team> getTeamList() {
        return teamList;
    }
}
