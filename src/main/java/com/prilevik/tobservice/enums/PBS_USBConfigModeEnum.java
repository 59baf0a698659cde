/*
 * Two USB modes parcelled by ordinal: MTP as 0 and CHARGE as 1.
 */
package com.prilevik.tobservice.enums;

/**
 * What the USB port does when connected.
 */
public enum PBS_USBConfigModeEnum implements ParcelableEnum {
    MTP,
    CHARGE;

    public static final Creator<PBS_USBConfigModeEnum> CREATOR = ParcelableEnum.creator(PBS_USBConfigModeEnum.class);
}
