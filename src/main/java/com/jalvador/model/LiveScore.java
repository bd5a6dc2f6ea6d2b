/*
 * Gson target for a live score: each private field is filled from the JSON key in its
 * SerializedName and read back only through the getters, since there are no setters. Keys that are
 * absent from the JSON leave the String fields null and matchId 0. MatchDetail extends this class,
 * so the same fields come out of a match's JsonData.
 */
package com.jalvador.model;

import com.google.gson.annotations.SerializedName;

/**
 * One match's live score, as the broadcastScore socket event sends it. Rate is "a|b"; Session is
 * "over,runs|over,runs".
 */
public class LiveScore {

    /**
     * Numeric here, while MatchListItem keeps MatchId as a string.
     */
    @SerializedName("MatchId")
    private int matchId;
    @SerializedName("MatchFormat")
    private String matchFormat;
    @SerializedName("TestTeamA")
    private String testTeamA;
    @SerializedName("TestTeamB")
    private String testTeamB;
    @SerializedName("DetailId")
    private String detailId;
    @SerializedName("TeamA")
    private String teamA;
    @SerializedName("TeamB")
    private String teamB;
    @SerializedName("ScoreA")
    private String scoreA;
    @SerializedName("ScoreB")
    private String scoreB;
    @SerializedName("Overs")
    private String overs;
    @SerializedName("Status")
    private String status;
    /**
     * InfoFragment shows only the part before the first '|', while LiveLineFragment and
     * OddsFragment show the whole string.
     */
    @SerializedName("Rate")
    private String rate;
    /**
     * InfoFragment takes the runs after the comma in each half, while OddsFragment shows the raw
     * string.
     */
    @SerializedName("Session")
    private String session;
    @SerializedName("RunRate")
    private String runRate;
    @SerializedName("RequiredRunRate")
    private String requiredRunRate;
    @SerializedName("Bowler")
    private String bowler;
    /**
     * BowlerRuns, BowlerWickets and BowlerOvers are joined as runs/wickets(overs) by InfoFragment
     * and StatsFragment.
     */
    @SerializedName("BowlerRuns")
    private String bowlerRuns;
    @SerializedName("BowlerWickets")
    private String bowlerWickets;
    @SerializedName("BowlerOvers")
    private String bowlerOvers;
    @SerializedName("BowlerEconomy")
    private String bowlerEconomy;

    public int getMatchId() {
        return matchId;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getScoreA() {
        return scoreA;
    }

    public String getScoreB() {
        return scoreB;
    }

    public String getOvers() {
        return overs;
    }

    public String getStatus() {
        return status;
    }

    public String getRate() {
        return rate;
    }

    public String getSession() {
        return session;
    }

    public String getRunRate() {
        return runRate;
    }

    public String getRequiredRunRate() {
        return requiredRunRate;
    }

    public String getBowler() {
        return bowler;
    }

    public String getBowlerRuns() {
        return bowlerRuns;
    }

    public String getBowlerWickets() {
        return bowlerWickets;
    }

    public String getBowlerOvers() {
        return bowlerOvers;
    }

    public String getBowlerEconomy() {
        return bowlerEconomy;
    }
}
