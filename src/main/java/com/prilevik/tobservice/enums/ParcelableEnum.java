/*
 * Supplies the Parcelable methods that every PBS_ enum needs. It writes a single int, and it
 * builds a Creator that looks the value up in the enum's constant array.
 */
package com.prilevik.tobservice.enums;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * The Parcelable code that the PBS_ enums share: a constant crosses the binder as its ordinal, so
 * both sides must list the constants in the same order.
 */
public interface ParcelableEnum extends Parcelable {
    /**
     * Declared here so the default methods can call it; each enum's own Enum.ordinal already
     * satisfies it.
     */
    int ordinal();

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    static <E extends Enum<E> & ParcelableEnum> Creator<E> creator(Class<E> type) {
        return new Creator<E>() {
            @Override
            public E createFromParcel(Parcel source) {
                // The int read is used directly as an array index, so any value outside 0 to
                // length minus 1 throws ArrayIndexOutOfBoundsException; for example, 2 read for
                // PBS_SwitchEnum.
                return type.getEnumConstants()[source.readInt()];
            }

            @SuppressWarnings("unchecked")
            @Override
            public E[] newArray(int size) {
                // Array.newInstance keeps the runtime component type, so the unchecked cast to E[]
                // holds.
                return (E[]) Array.newInstance(type, size);
            }
        };
    }
}
