/*
 * Three audio routes for casting, parcelled by ordinal: HEADSET is 0, CAST_DEVICE is 1 and BOTH is
 * 2.
 */
package com.prilevik.tobservice.enums;

/**
 * Where the sound plays while the screen is cast.
 */
public enum PBS_ScreencastAudioOutputEnum implements ParcelableEnum {
    HEADSET,
    CAST_DEVICE,
    BOTH;

    public static final Creator<PBS_ScreencastAudioOutputEnum> CREATOR = ParcelableEnum.creator(PBS_ScreencastAudioOutputEnum.class);
}
