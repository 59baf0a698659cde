/*
 * Lists the five controller keys. Each key crosses a binder as its ordinal, from HOME at 0 to
 * JOYSTICK at 4.
 */
package com.prilevik.tobservice.enums;

/**
 * A controller key whose state is set or read.
 */
public enum PBS_ControllerKeyEnum implements ParcelableEnum {
    HOME,
    APP,
    TRIGGER,
    GRIP,
    JOYSTICK;

    public static final Creator<PBS_ControllerKeyEnum> CREATOR = ParcelableEnum.creator(PBS_ControllerKeyEnum.class);
}
