/*
 * Gson target for a JsonData string, whose MatchDetail key holds the fields the match pages read.
 */
package com.jalvador.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a match's JsonData holds.
 */
public class MatchDetailWrapper {

    @SerializedName("MatchDetail")
    private MatchDetail matchDetail;

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }
}
