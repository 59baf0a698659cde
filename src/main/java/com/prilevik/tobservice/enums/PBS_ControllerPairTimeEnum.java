/*
 * Lists four pairing-timeout choices that travel as ordinals, so DEFAULT is sent as 0 and NO_LIMIT
 * as 3.
 */
package com.prilevik.tobservice.enums;

/**
 * How long the headset waits for a controller to pair.
 */
public enum PBS_ControllerPairTimeEnum implements ParcelableEnum {
    DEFAULT,
    SECONDS_15,
    SECONDS_60,
    NO_LIMIT;

    public static final Creator<PBS_ControllerPairTimeEnum> CREATOR = ParcelableEnum.creator(PBS_ControllerPairTimeEnum.class);
}
