package com.ixdavan.fifa2018.models;

/**
 * A venue of the tournament; knockout matches refer to it by id.
 */
public class Stadium {

    /**
     * The value that KnockoutMatch.getStadium() holds for this venue.
     */
    private int id;
    private String name;
    private String city;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
