/*
 * Gson target for one getMatch item. The list shows the title, venue, time and type. The match's
 * live fields sit in a nested JSON string that is parsed on demand.
 */
package data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jalvador.model.MatchDetail;
import com.jalvador.model.MatchDetailWrapper;

public class MatchListItem {

    @SerializedName("MatchId")
    private String matchId;
    @SerializedName("Title")
    private String title;
    @SerializedName("MatchType")
    private String matchType;
    @SerializedName("Venue")
    private String venue;
    @SerializedName("Time")
    private String time;
    /**
     * A JSON string holding a MatchDetailWrapper.
     */
    @SerializedName("JsonData")
    private String jsonData;

    public String getMatchId() {
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getVenue() {
        return venue;
    }

    public String getTime() {
        return time;
    }

    public String getJsonData() {
        return jsonData;
    }

    /**
     * Parses jsonData afresh on every call with a new Gson, so a caller that needs several fields
     * should keep the returned object.
     */
    public MatchDetail getMatchDetail() {
        return new Gson().fromJson(jsonData, MatchDetailWrapper.class).getMatchDetail();
    }
}
