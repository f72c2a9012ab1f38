package com.ixdavan.fifa2018.models;

/**
 * A national team as the schedule lists it; flag is an image URL.
 */
public class Team {

    /**
     * Group matches refer to a team by this id.
     */
    private int id;
    private String name;
    private String flag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
