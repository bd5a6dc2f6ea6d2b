/*
 * Extends LiveScore with the two team image names, so one Gson parse of a match's JsonData yields
 * both, and the result can be passed wherever a LiveScore is taken.
 */
package com.jalvador.model;

import com.google.gson.annotations.SerializedName;

/**
 * A match's detail as the API sends it: its live score plus the team image names under team_url.
 */
public class MatchDetail extends LiveScore {

    @SerializedName("TeamAImage")
    private String teamAImage;
    @SerializedName("TeamBImage")
    private String teamBImage;

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }
}
