/*
 * Parses the bundled JSON into a Schedule with Gson as soon as the object is built, decoding the
 * bytes as UTF-8. An IOException becomes an IllegalStateException, so a caller gets either a
 * parsed Schedule or an exception.
 */
package com.ixdavan.fifa2018.commons;

import com.google.gson.Gson;
import com.ixdavan.fifa2018.App;
import com.ixdavan.fifa2018.models.Schedule;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the tournament from assets/schedule.json.
 */
public class ScheduleAsset {

    private Schedule schedule;

    public ScheduleAsset() {
        try {
            InputStream stream = App.getContext().getAssets().open("schedule.json");
            schedule = new Gson().fromJson(new InputStreamReader(stream, "UTF-8"), Schedule.class);
            stream.close();
        } catch (IOException e) {
            throw new IllegalStateException("schedule.json cannot be read", e);
        }
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
