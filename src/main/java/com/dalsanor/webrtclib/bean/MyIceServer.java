/*
 * Carries an ICE server's URI, user name and password as final public fields, and can be sent
 * through a Parcel. The parcel constructor reads the three strings in exactly the order
 * writeToParcel writes them, so the two must change together. CREATOR is the hook Android uses to
 * rebuild instances from a parcel.
 */
package com.dalsanor.webrtclib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyIceServer implements Parcelable {

    public final String uri;
    public final String username;
    public final String password;

    /**
     * A server given only a URI gets empty strings, not null, for its credentials.
     */
    public MyIceServer(String uri) {
        this(uri, "", "");
    }

    public MyIceServer(String uri, String username, String password) {
        this.uri = uri;
        this.username = username;
        this.password = password;
    }

    protected MyIceServer(Parcel in) {
        uri = in.readString();
        username = in.readString();
        password = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(username);
        dest.writeString(password);
    }

    public static final Creator<MyIceServer> CREATOR = new Creator<MyIceServer>() {
        @Override
        public MyIceServer createFromParcel(Parcel in) {
            return new MyIceServer(in);
        }

        @Override
        public MyIceServer[] newArray(int size) {
            return new MyIceServer[size];
        }
    };

}
