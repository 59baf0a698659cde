/*
 * Names three options that can be set and one status that can be read. All are parcelled by
 * ordinal, RESOLUTION at 0 and CAST_STATUS at 3.
 */
package com.prilevik.tobservice.enums;

/**
 * A cast option to set, or a cast status to read.
 */
public enum PBS_PICOCastOptionOrStatusEnum implements ParcelableEnum {
    RESOLUTION,
    BITRATE,
    AUDIO,
    CAST_STATUS;

    public static final Creator<PBS_PICOCastOptionOrStatusEnum> CREATOR = ParcelableEnum.creator(PBS_PICOCastOptionOrStatusEnum.class);
}
