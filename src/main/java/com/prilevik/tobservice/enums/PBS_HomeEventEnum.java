/*
 * Three home-key gestures, parcelled by ordinal from SINGLE_CLICK at 0 to LONG_PRESS at 2.
 */
package com.prilevik.tobservice.enums;

/**
 * A home key event.
 */
public enum PBS_HomeEventEnum implements ParcelableEnum {
    SINGLE_CLICK,
    DOUBLE_CLICK,
    LONG_PRESS;

    public static final Creator<PBS_HomeEventEnum> CREATOR = ParcelableEnum.creator(PBS_HomeEventEnum.class);
}
