/*
 * Chooses the power-on or the power-off logo, parcelled by ordinal as 0 or 1 respectively.
 */
package com.prilevik.tobservice.enums;

/**
 * Which logo a picture replaces.
 */
public enum PBS_PowerOnOffLogoEnum implements ParcelableEnum {
    POWER_ON_LOGO,
    POWER_OFF_LOGO;

    public static final Creator<PBS_PowerOnOffLogoEnum> CREATOR = ParcelableEnum.creator(PBS_PowerOnOffLogoEnum.class);
}
