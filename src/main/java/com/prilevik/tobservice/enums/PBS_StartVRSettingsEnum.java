/*
 * Five settings pages that can be opened, parcelled by ordinal from WIFI at 0 to GENERAL at 4.
 */
package com.prilevik.tobservice.enums;

/**
 * A VR settings item to open.
 */
public enum PBS_StartVRSettingsEnum implements ParcelableEnum {
    WIFI,
    BLUETOOTH,
    CONTROLLER,
    DISPLAY,
    GENERAL;

    public static final Creator<PBS_StartVRSettingsEnum> CREATOR = ParcelableEnum.creator(PBS_StartVRSettingsEnum.class);
}
