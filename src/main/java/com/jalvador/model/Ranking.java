/*
 * Gson target for one item of getRanking; RankingFragment labels each line "rank. team" and puts
 * the rating string as its value.
 */
package com.jalvador.model;

import com.google.gson.annotations.SerializedName;

/**
 * One team's place in a format's ranking.
 */
public class Ranking {

    @SerializedName("Rank")
    private int rank;
    @SerializedName("Team")
    private String team;
    @SerializedName("Rating")
    private String rating;

    public int getRank() {
        return rank;
    }

    public String getTeam() {
        return team;
    }

    public String getRating() {
        return rating;
    }
}
