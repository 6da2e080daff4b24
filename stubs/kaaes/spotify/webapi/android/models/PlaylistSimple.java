// Stand-in for the Spotify Web API wrapper's model (not served by any registry): a playlist in a list, parcelled as its JSON form.
package kaaes.spotify.webapi.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class PlaylistSimple implements Parcelable {
    public String id;
    public String name;
    public String uri;
    public UserPublic owner;
    public List<Image> images;

    public static final Creator<PlaylistSimple> CREATOR = new Creator<PlaylistSimple>() {
        @Override
        public PlaylistSimple createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), PlaylistSimple.class);
        }

        @Override
        public PlaylistSimple[] newArray(int size) {
            return new PlaylistSimple[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
