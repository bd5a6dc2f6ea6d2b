/*
 * Holds a Gson-mapped response made of a list of players with batting figures, a success flag and
 * a message, and makes both it and each player Parcelable. Each Parcel constructor reads fields in
 * exactly the order its writeToParcel writes them, so adding or reordering a field means changing
 * both sides together. The outer success Boolean is packed into one three-state byte. Each
 * nullable Integer in Playerslist is written as a presence byte, followed by the int only when the
 * value is set.
 */
package com.jalvador.model.newclasss;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllPlayersPojo implements Parcelable {

    @SerializedName("Playerslist")
    private List<Playerslist> players = null;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("msg")
    private String msg;

    public GetAllPlayersPojo(Parcel in) {
        // Each element is rebuilt through Playerslist.CREATOR, mirroring writeTypedList on the
        // write side, and a list written as null reads back as null.
        players = in.createTypedArrayList(Playerslist.CREATOR);
        byte tmpSuccess = in.readByte();
        // Byte 0 restores null, 1 restores true and any other value restores false, so the 2
        // written for false reads back as false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        msg = in.readString();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<GetAllPlayersPojo> CREATOR = new Creator<GetAllPlayersPojo>() {
        @Override
        public GetAllPlayersPojo createFromParcel(Parcel in) {
            return new GetAllPlayersPojo(in);
        }

        @Override
        public GetAllPlayersPojo[] newArray(int size) {
            return new GetAllPlayersPojo[size];
        }
    };

    /**
     * Returns the stored list itself, which is null when the JSON had no Playerslist key.
     */
    public List<Playerslist> getPlayers() {
        return players;
    }

    /**
     * This is a boxed value that is null when the key was absent, so callers must null-check it
     * before unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(players);
        // Writes null as 0, true as 1 and false as 2, the counterpart of the decoding in the
        // constructor.
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        dest.writeString(msg);
    }

    /**
     * Holds one batting entry per player. The numeric JSON fields are boxed Integers so that a
     * missing key stays null, while TeamRuns is kept as a String.
     */
    public static class Playerslist implements Parcelable {

        @SerializedName("TeamName")
        private String teamName;
        @SerializedName("PlayerName")
        private String playerName;
        @SerializedName("TeamRuns")
        private String teamRuns;
        @SerializedName("PlayerImage")
        private String playerImage;
        @SerializedName("Runs")
        private Integer runs;
        @SerializedName("TeamSide")
        private String teamSide;
        @SerializedName("Balls")
        private Integer balls;
        @SerializedName("four")
        private Integer fours;
        @SerializedName("six")
        private Integer sixes;
        @SerializedName("seqno")
        private Integer seqNo;
        @SerializedName("isnotout")
        private Integer isNotOut;
        @SerializedName("inning")
        private Integer inning;
        @SerializedName("outby")
        private String outBy;

        /**
         * Reads the strings and the flagged Integers in field order from teamName to outBy, the
         * same order writeToParcel uses.
         */
        public Playerslist(Parcel in) {
            teamName = in.readString();
            playerName = in.readString();
            teamRuns = in.readString();
            playerImage = in.readString();
            // A flag byte of 0 means null and no int follows. For example, runs = 42 arrives as
            // byte 1 then int 42, and both are consumed here.
            if (in.readByte() == 0) {
                runs = null;
            } else {
                runs = in.readInt();
            }
            teamSide = in.readString();
            if (in.readByte() == 0) {
                balls = null;
            } else {
                balls = in.readInt();
            }
            if (in.readByte() == 0) {
                fours = null;
            } else {
                fours = in.readInt();
            }
            if (in.readByte() == 0) {
                sixes = null;
            } else {
                sixes = in.readInt();
            }
            if (in.readByte() == 0) {
                seqNo = null;
            } else {
                seqNo = in.readInt();
            }
            if (in.readByte() == 0) {
                isNotOut = null;
            } else {
                isNotOut = in.readInt();
            }
            if (in.readByte() == 0) {
                inning = null;
            } else {
                inning = in.readInt();
            }
            outBy = in.readString();
        }

        public static final Creator<Playerslist> CREATOR = new Creator<Playerslist>() {
            @Override
            public Playerslist createFromParcel(Parcel in) {
                return new Playerslist(in);
            }

            @Override
            public Playerslist[] newArray(int size) {
                return new Playerslist[size];
            }
        };

        public String getTeamName() {
            return teamName;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public Integer getRuns() {
            return runs;
        }

        public String getTeamSide() {
            return teamSide;
        }

        public Integer getBalls() {
            return balls;
        }

        public Integer getFours() {
            return fours;
        }

        public Integer getSixes() {
            return sixes;
        }

        public Integer getIsNotOut() {
            return isNotOut;
        }

        public Integer getInning() {
            return inning;
        }

        public String getOutBy() {
            return outBy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings are written directly because a Parcel string can carry null. Each Integer gets a
         * 0/1 presence byte, so a null field is never unboxed into writeInt.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(teamName);
            parcel.writeString(playerName);
            parcel.writeString(teamRuns);
            parcel.writeString(playerImage);
            if (runs == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(runs);
            }
            parcel.writeString(teamSide);
            if (balls == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte)1);
                parcel.writeInt(balls);
            }
            if (fours == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte)1);
                parcel.writeInt(fours);
            }
            if (sixes == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte)1);
                parcel.writeInt(sixes);
            }
            if (seqNo == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte)1);
                parcel.writeInt(seqNo);
            }
            if (isNotOut == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte)1);
                parcel.writeInt(isNotOut);
            }
            if (inning == null) {
                parcel.writeByte((byte)0);
            } else {
                parcel.writeByte((byte)1);
                parcel.writeInt(inning);
            }
            parcel.writeString(outBy);
        }
    }
}
