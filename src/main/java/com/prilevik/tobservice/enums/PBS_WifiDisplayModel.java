/*
 * Carries a Wi-Fi display's address and name across a binder as two strings. They are written and
 * read back in the same order.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Wi-Fi display found by a scan. deviceAddress is what pbsForgetWifiDisplay and
 * pbsRenameWifiDisplay take.
 */
public class PBS_WifiDisplayModel implements Parcelable {
    /**
     * Either field may be null, because Parcel.writeString and readString carry null through.
     */
    public String deviceAddress;
    public String deviceName;

    public PBS_WifiDisplayModel(String deviceAddress, String deviceName) {
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
    }

    /**
     * Reads the address and then the name, matching writeToParcel; swapping either order swaps the
     * two fields on the receiving side.
     */
    protected PBS_WifiDisplayModel(Parcel in) {
        this(in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceAddress);
        dest.writeString(deviceName);
    }

    /**
     * Rebuilds the model through the protected Parcel constructor, so field order is decided in
     * one place.
     */
    public static final Creator<PBS_WifiDisplayModel> CREATOR = new Creator<PBS_WifiDisplayModel>() {
        @Override
        public PBS_WifiDisplayModel createFromParcel(Parcel in) {
            return new PBS_WifiDisplayModel(in);
        }

        @Override
        public PBS_WifiDisplayModel[] newArray(int size) {
            return new PBS_WifiDisplayModel[size];
        }
    };
}
