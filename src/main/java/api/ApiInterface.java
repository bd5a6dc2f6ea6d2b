/*
 * Retrofit service that BaseFragment.api() builds; each method maps to a GET path relative to
 * api_url, and Gson turns its answer into model objects or lists.
 */
package api;

import com.jalvador.model.Ranking;
import com.jalvador.model.newclasss.GetAllPlayersPojo;

import data.MatchListItem;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's REST API under api_url.
 */
public interface ApiInterface {
    /**
     * No key lists every match; MatchId gives that match, SeriesId that series' matches.
     */
    @GET("getMatch")
    Call<ArrayList<MatchListItem>> getMatch(@QueryMap Map<String, String> queries);

    /**
     * MatchId goes as a query string, the value ScoreFragment takes from its arguments.
     */
    @GET("getAllPlayers")
    Call<GetAllPlayersPojo> getAllPlayers(@Query("MatchId") String matchId);

    @GET("getRanking")
    Call<ArrayList<Ranking>> getRanking(@Query("Format") String format);
}
