/*
 * Lists seven settings tabs. Each is parcelled as its ordinal, from CUSTOMIZE_SETTINGS_TAB_WLAN at
 * 0 to CUSTOMIZE_SETTINGS_TAB_GENERAL_FACTORY_RESET at 6.
 */
package com.prilevik.tobservice.enums;

/**
 * A settings tab that can be shown or hidden; mirrors model.CustomizeSettingsTab.
 */
public enum PBS_CustomizeSettingsTabEnum implements ParcelableEnum {
    CUSTOMIZE_SETTINGS_TAB_WLAN,
    CUSTOMIZE_SETTINGS_TAB_CONTROLLER,
    CUSTOMIZE_SETTINGS_TAB_BLUETOOTH,
    CUSTOMIZE_SETTINGS_TAB_DISPLAY,
    CUSTOMIZE_SETTINGS_TAB_LAB,
    CUSTOMIZE_SETTINGS_TAB_GENERAL_LOCKSCREEN,
    CUSTOMIZE_SETTINGS_TAB_GENERAL_FACTORY_RESET;

    /**
     * Inserting a tab anywhere but the end shifts the ordinal of every later tab, so the receiving
     * side must change in step.
     */
    public static final Creator<PBS_CustomizeSettingsTabEnum> CREATOR = ParcelableEnum.creator(PBS_CustomizeSettingsTabEnum.class);
}
