/*
 * Holds every value that any cast option or status can take in one list, parcelled by ordinal from
 * OFF at 0 to IDLE at 5.
 */
package com.prilevik.tobservice.enums;

/**
 * The value of a cast option or status.
 */
public enum PBS_PICOCastOptionValueEnum implements ParcelableEnum {
    OFF,
    ON,
    LOW,
    HIGH,
    CASTING,
    IDLE;

    public static final Creator<PBS_PICOCastOptionValueEnum> CREATOR = ParcelableEnum.creator(PBS_PICOCastOptionValueEnum.class);
}
