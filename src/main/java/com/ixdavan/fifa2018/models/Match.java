package com.ixdavan.fifa2018.models;

/**
 * A group-stage match. The teams are ids into the schedule's team list; type names the group,
 * for example "Group A".
 */
public class Match implements Comparable<Match> {

    private String type;
    /**
     * Ids into Schedule.getTeams(), matched against Team.getId().
     */
    private int home_team;
    private int away_team;
    private String result;
    private String date;

    public String getType() {
        return type;
    }

    public int getHome_team() {
        return home_team;
    }

    public int getAway_team() {
        return away_team;
    }

    public String getResult() {
        return result;
    }

    public String getDate() {
        return date;
    }

    /**
     * Orders by kickoff. Every date is ISO 8601 with the same offset (Moscow time, +03:00), so the
     * text sorts in time order.
     */
    @Override
    public int compareTo(Match match) {
        // A null date throws NullPointerException. A date with a different offset would sort out
        // of time order.
        return date.compareTo(match.date);
    }
}
