/*
 * Two-state flag sent as {"value": 1} for ON or {"value": 0} for OFF, in a DATA entry named
 * Switch.
 */
package com.prilevik.tobservice.model;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.message.MessageConstant;

@MessageEntity(name = Switch.NAME, parser = Switch.SwitchParser.class)
public enum Switch implements JsonMessage {
    ON(1),
    OFF(0);
    public static final String NAME = "Switch";

    private int value;

    private Switch(final int value) {
        this.value = value;
    }

    /**
     * Returns a boxed Boolean that is never null.
     */
    public Boolean isOn() {
        return value == 1;
    }

    @Override
    public JsonObject content() {
        JsonObject object = new JsonObject();
        object.addProperty(MessageConstant.VALUE_TAG, value);
        return object;
    }

    public static class SwitchParser implements IParser<Switch> {
        @Override
        public Switch parseContent(JsonObject content) {
            if (content == null) return null;
            int value = -1;
            try {
                value = content.get(MessageConstant.VALUE_TAG).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only an exact 1 maps to ON. A value of 0 or 2, or a missing or unreadable value left
            // at -1, all map to OFF, and null content alone gives null.
            return value == 1 ? ON : OFF;
        }
    }
}
