/*
 * Sorts a list of Match objects by their natural ordering and returns that same list.
 */
package com.ixdavan.fifa2018.utils;

import com.ixdavan.fifa2018.models.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchScheduleSorter {

    private List<Match> match = new ArrayList<>();

    public MatchScheduleSorter(List<Match> match) {
        this.match = match;
    }

    public List<Match> getSortedMatchSchedule() {
        // Sorts the constructor's list in place, so the caller's list is reordered as well.
        Collections.sort(match);
        return match;
    }

}
