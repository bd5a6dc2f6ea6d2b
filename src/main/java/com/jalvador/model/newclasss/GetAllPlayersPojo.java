package com.jalvador.model.newclasss;

import android.os.Parcel;
import android.os.Parcelable;

import b8.b_2;

import java.util.List;

public class GetAllPlayersPojo implements Parcelable {

    @b_2("Playerslist")
    private List<Playerslist> players = null;
    @b_2("success")
    private Boolean success;
    @b_2("msg")
    private String msg;

    /**
     * Fields must be read in exactly the order writeToParcel writes them: players, success, msg.
     * Any mismatch shifts every later read.
     */
    public GetAllPlayersPojo(Parcel in) {
        // If writeTypedList wrote a null list, this returns null rather than an empty list.
        players = in.createTypedArrayList(Playerslist.CREATOR);
        byte tmpSuccess = in.readByte();
        // The byte is decoded as 0 to null, 1 to true, and any other value to false. This keeps
        // the Boolean's three states through the parcel.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        msg = in.readString();
    }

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

    public List<Playerslist> getPlayers() {
        return players;
    }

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
        // Mirrors the constructor's encoding: null writes 0, true writes 1, false writes 2.
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        dest.writeString(msg);
    }

    /**
     * Parcel layout order is teamName, playerName, teamRuns, playerImage, runs, teamSide, balls,
     * fours, sixes, seqNo, isNotOut, inning, outBy. The constructor and writeToParcel must keep
     * this same order.
     */
    public static class Playerslist implements Parcelable {

        @b_2("TeamName")
        private String teamName;
        @b_2("PlayerName")
        private String playerName;
        @b_2("TeamRuns")
        private String teamRuns;
        @b_2("PlayerImage")
        private String playerImage;
        @b_2("Runs")
        private Integer runs;
        @b_2("TeamSide")
        private String teamSide;
        @b_2("Balls")
        private Integer balls;
        @b_2("four")
        private Integer fours;
        @b_2("six")
        private Integer sixes;
        @b_2("seqno")
        private Integer seqNo;
        @b_2("isnotout")
        private Integer isNotOut;
        @b_2("inning")
        private Integer inning;
        @b_2("outby")
        private String outBy;

        public Playerslist(Parcel in) {
            teamName = in.readString();
            playerName = in.readString();
            teamRuns = in.readString();
            playerImage = in.readString();
            // Each Integer is preceded by a presence byte. If the byte is 0 the value is null and
            // no int follows. Any other byte means an int follows.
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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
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
