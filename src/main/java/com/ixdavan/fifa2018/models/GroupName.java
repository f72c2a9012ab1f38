package com.ixdavan.fifa2018.models;

import java.util.List;

/**
 * One group of the schedule, for example "Group A", with its six matches.
 */
public class GroupName {

    private String name;
    /**
     * Gson fills both fields; a key missing from the JSON leaves the field null.
     */
    private List<Match> matches;

    public String getName() {
        return name;
    }

    public List<Match> getMatches() {
        return matches;
    }
}
