/*
 * Enumerates settings tabs with integer codes 0 to 6 and converts each one to and from the content
 * object {"value": code}. That object travels in DATA entries named CustomizeSettingsTab.
 */
package com.prilevik.tobservice.model;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.message.MessageConstant;

import java.util.Arrays;

@MessageEntity(name = CustomizeSettingsTab.NAME, parser = CustomizeSettingsTab.CustomizeSettingsTabParser.class)
public enum CustomizeSettingsTab implements JsonMessage {
    CUSTOMIZE_SETTINGS_TAB_WLAN(0),
    CUSTOMIZE_SETTINGS_TAB_CONTROLLER(1),
    CUSTOMIZE_SETTINGS_TAB_BLUETOOTH(2),
    CUSTOMIZE_SETTINGS_TAB_DISPLAY(3),
    CUSTOMIZE_SETTINGS_TAB_LAB(4),
    CUSTOMIZE_SETTINGS_TAB_GENERAL_LOCKSCREEN(5),
    CUSTOMIZE_SETTINGS_TAB_GENERAL_FACTORY_RESET(6);

    public static final String NAME = "CustomizeSettingsTab";

    /**
     * content() and the parser lookup both rely on this code.
     */
    public int v;

    private CustomizeSettingsTab(int v) {
        this.v = v;
    }

    @Override
    public JsonObject content() {
        JsonObject object = new JsonObject();
        object.addProperty(MessageConstant.VALUE_TAG, v);
        return object;
    }

    public static class CustomizeSettingsTabParser implements IParser<CustomizeSettingsTab> {
        @Override
        public CustomizeSettingsTab parseContent(JsonObject content) {
            if (content == null) return null;
            // A missing or non-numeric value leaves -1. That -1, or any unlisted code such as 9,
            // falls back to CUSTOMIZE_SETTINGS_TAB_WLAN rather than null, so only a null content
            // gives null.
            int value = -1;
            try {
                value = content.get(MessageConstant.VALUE_TAG).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int finalValue = value;
            return Arrays.stream(CustomizeSettingsTab.values())
                    .filter(e -> e.v == finalValue)
                    .findFirst()
                    .orElse(CUSTOMIZE_SETTINGS_TAB_WLAN);
        }
    }
}
