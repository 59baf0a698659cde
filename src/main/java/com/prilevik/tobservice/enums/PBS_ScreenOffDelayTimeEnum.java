/*
 * Five screen-off delays that carry no seconds value. Only the ordinal, 0 to 4, crosses the
 * binder.
 */
package com.prilevik.tobservice.enums;

/**
 * How long the screen stays on without use.
 */
public enum PBS_ScreenOffDelayTimeEnum implements ParcelableEnum {
    SECONDS_15,
    SECONDS_30,
    SECONDS_60,
    MINUTES_5,
    NEVER;

    public static final Creator<PBS_ScreenOffDelayTimeEnum> CREATOR = ParcelableEnum.creator(PBS_ScreenOffDelayTimeEnum.class);
}
