/*
 * Holds one marker's id and pose in double precision. It is parcelled as one int followed by seven
 * doubles.
 */
package com.prilevik.tobservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A marker the headset sees: its id and its pose, a position and an orientation quaternion.
 */
public class MarkerInfo implements Parcelable {
    public int markerId;
    public double positionX;
    public double positionY;
    public double positionZ;
    public double orientationX;
    public double orientationY;
    public double orientationZ;
    public double orientationW;

    /**
     * The empty constructor lets callers fill the public fields one at a time, as the tests do.
     */
    public MarkerInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to either method
     * must be mirrored in the other, or values land in the wrong fields.
     */
    protected MarkerInfo(Parcel in) {
        markerId = in.readInt();
        positionX = in.readDouble();
        positionY = in.readDouble();
        positionZ = in.readDouble();
        orientationX = in.readDouble();
        orientationY = in.readDouble();
        orientationZ = in.readDouble();
        orientationW = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(markerId);
        dest.writeDouble(positionX);
        dest.writeDouble(positionY);
        dest.writeDouble(positionZ);
        dest.writeDouble(orientationX);
        dest.writeDouble(orientationY);
        dest.writeDouble(orientationZ);
        dest.writeDouble(orientationW);
    }

    /**
     * Used whenever a Bundle holding a MarkerInfo array is unparcelled, such as under the
     * marker_info key.
     */
    public static final Creator<MarkerInfo> CREATOR = new Creator<MarkerInfo>() {
        @Override
        public MarkerInfo createFromParcel(Parcel in) {
            return new MarkerInfo(in);
        }

        @Override
        public MarkerInfo[] newArray(int size) {
            return new MarkerInfo[size];
        }
    };
}
