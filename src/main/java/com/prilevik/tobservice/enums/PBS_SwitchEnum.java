/*
 * Two switch states parcelled by ordinal; ON is listed first, so ON is 0 and OFF is 1.
 */
package com.prilevik.tobservice.enums;

/**
 * On or off; mirrors model.Switch.
 */
public enum PBS_SwitchEnum implements ParcelableEnum {
    ON,
    OFF;

    public static final Creator<PBS_SwitchEnum> CREATOR = ParcelableEnum.creator(PBS_SwitchEnum.class);
}
