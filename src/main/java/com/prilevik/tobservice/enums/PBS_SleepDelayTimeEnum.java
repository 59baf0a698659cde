/*
 * Gives each sleep delay a seconds count while still parcelling it by ordinal. The binder carries
 * 3 for MINUTES_5, but getIndex returns 300.
 */
package com.prilevik.tobservice.enums;

/**
 * How long the headset waits before it sleeps. getIndex() is the delay in seconds, -1 for never,
 * and is what setSystemAutoSleepTime sends as delay_time.
 */
public enum PBS_SleepDelayTimeEnum implements ParcelableEnum {
    SECONDS_15(15),
    SECONDS_30(30),
    SECONDS_60(60),
    MINUTES_5(300),
    NEVER(-1);

    public static final Creator<PBS_SleepDelayTimeEnum> CREATOR = ParcelableEnum.creator(PBS_SleepDelayTimeEnum.class);

    /**
     * This is not the ordinal, and the inherited writeToParcel never writes it; only getIndex
     * exposes it.
     */
    private final int index;

    private PBS_SleepDelayTimeEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
