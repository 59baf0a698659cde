/*
 * Wraps a single bitrate int so it can cross a binder as a Parcelable.
 */
package com.prilevik.tobservice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The media format of a cast, sent by setPicoCastMediaFormat under media_format.
 */
public class PicoCastMediaFormat implements Parcelable {
    /**
     * Stored and sent exactly as given; no unit or range is checked here.
     */
    public int bitrate;

    public PicoCastMediaFormat(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Reads the one int that writeToParcel writes, through the public constructor.
     */
    protected PicoCastMediaFormat(Parcel in) {
        this(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrate);
    }

    /**
     * Rebuilds instances on the receiving side; the tests read it back with getParcelable under
     * media_format.
     */
    public static final Creator<PicoCastMediaFormat> CREATOR = new Creator<PicoCastMediaFormat>() {
        @Override
        public PicoCastMediaFormat createFromParcel(Parcel in) {
            return new PicoCastMediaFormat(in);
        }

        @Override
        public PicoCastMediaFormat[] newArray(int size) {
            return new PicoCastMediaFormat[size];
        }
    };
}
