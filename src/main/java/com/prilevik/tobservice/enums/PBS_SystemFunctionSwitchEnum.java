/*
 * Five system functions that can be switched on or off, parcelled by ordinal from USB_DEBUG at 0
 * to NAVIGATION_BAR at 4.
 */
package com.prilevik.tobservice.enums;

/**
 * A system function that can be switched on or off.
 */
public enum PBS_SystemFunctionSwitchEnum implements ParcelableEnum {
    USB_DEBUG,
    AUTO_SLEEP,
    SCREEN_CAST,
    POWER_SAVING,
    NAVIGATION_BAR;

    public static final Creator<PBS_SystemFunctionSwitchEnum> CREATOR = ParcelableEnum.creator(PBS_SystemFunctionSwitchEnum.class);
}
