/*
 * Two kinds of cast URL, parcelled by ordinal: NORMAL_URL as 0 and NO_CONFIRM_URL as 1.
 */
package com.prilevik.tobservice.enums;

/**
 * The kind of cast URL asked for.
 */
public enum PBS_PICOCastUrlTypeEnum implements ParcelableEnum {
    NORMAL_URL,
    NO_CONFIRM_URL;

    public static final Creator<PBS_PICOCastUrlTypeEnum> CREATOR = ParcelableEnum.creator(PBS_PICOCastUrlTypeEnum.class);
}
