/*
 * Five actions a home-key gesture can be given, parcelled by ordinal, so DEFAULT is 0 and DISABLED
 * is 4.
 */
package com.prilevik.tobservice.enums;

/**
 * What a home key event does.
 */
public enum PBS_HomeFunctionEnum implements ParcelableEnum {
    DEFAULT,
    OPEN_SETTINGS,
    OPEN_APP,
    RECENTER,
    DISABLED;

    public static final Creator<PBS_HomeFunctionEnum> CREATOR = ParcelableEnum.creator(PBS_HomeFunctionEnum.class);
}
