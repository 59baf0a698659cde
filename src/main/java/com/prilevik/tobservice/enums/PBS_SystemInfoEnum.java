/*
 * Five kinds of device information that can be asked for, parcelled by ordinal from SERIAL_NUMBER
 * at 0 to MAC_ADDRESS at 4.
 */
package com.prilevik.tobservice.enums;

/**
 * A piece of device information.
 */
public enum PBS_SystemInfoEnum implements ParcelableEnum {
    SERIAL_NUMBER,
    BATTERY_LEVEL,
    DEVICE_MODEL,
    ROM_VERSION,
    MAC_ADDRESS;

    public static final Creator<PBS_SystemInfoEnum> CREATOR = ParcelableEnum.creator(PBS_SystemInfoEnum.class);
}
