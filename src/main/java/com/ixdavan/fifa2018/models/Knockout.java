/*
 * Gson fills this tree straight from the knockout part of the schedule: five round fields, each a
 * subclass of Round holding a list of KnockoutMatch. The subclasses add nothing, so every round is
 * read the same way through getMatches. Field names mirror the JSON keys, underscores included,
 * because the plain Gson instance binds by field name.
 */
package com.ixdavan.fifa2018.models;

import java.util.List;

/**
 * The five knockout rounds. Their matches name the teams and carry the flags themselves, and refer
 * to the stadium by id.
 */
public class Knockout {

    private RoundSixteen round_16;
    private RoundEight round_8;
    private RoundFour round_4;
    private RoundTwoLoser round_2_loser;
    private RoundTwo round_2;

    public RoundSixteen getRound_16() {
        return round_16;
    }

    public RoundEight getRound_8() {
        return round_8;
    }

    public RoundFour getRound_4() {
        return round_4;
    }

    public RoundTwoLoser getRound_2_loser() {
        return round_2_loser;
    }

    public RoundTwo getRound_2() {
        return round_2;
    }

    public static class Round {

        /**
         * Left null by Gson if the JSON has no matches key for a round.
         */
        private List<KnockoutMatch> matches;

        public List<KnockoutMatch> getMatches() {
            return matches;
        }

        public static class KnockoutMatch {

            /**
             * Team names as text, unlike group matches, which hold team ids into the schedule's
             * team list.
             */
            private String home_team;
            private String away_team;
            private String home_image;
            private String away_image;
            /**
             * The score text, for example 0 - 2. result_desc holds the outcome sentence that goes
             * with it, for example France won.
             */
            private String result;
            private String result_desc;
            private String date;
            /**
             * An id into the schedule's stadium list. The round card shows it as the stadium's
             * name and city.
             */
            private int stadium;

            public String getHome_team() {
                return home_team;
            }

            public String getAway_team() {
                return away_team;
            }

            public String getHome_image() {
                return home_image;
            }

            public String getAway_image() {
                return away_image;
            }

            public String getResult() {
                return result;
            }

            public String getResult_desc() {
                return result_desc;
            }

            public String getDate() {
                return date;
            }

            public int getStadium() {
                return stadium;
            }
        }
    }

    public static class RoundSixteen extends Round {
    }

    public static class RoundEight extends Round {
    }

    public static class RoundFour extends Round {
    }

    public static class RoundTwoLoser extends Round {
    }

    public static class RoundTwo extends Round {
    }
}
