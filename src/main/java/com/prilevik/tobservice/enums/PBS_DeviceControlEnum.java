/*
 * Two power actions, parcelled by ordinal: SHUTDOWN as 0 and REBOOT as 1.
 */
package com.prilevik.tobservice.enums;

/**
 * A device action.
 */
public enum PBS_DeviceControlEnum implements ParcelableEnum {
    SHUTDOWN,
    REBOOT;

    public static final Creator<PBS_DeviceControlEnum> CREATOR = ParcelableEnum.creator(PBS_DeviceControlEnum.class);
}
