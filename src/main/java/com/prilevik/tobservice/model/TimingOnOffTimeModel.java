/*
 * Carries a time of day and a repeat value as a Bundle-protocol entity. It turns itself into JSON
 * and back with Gson.
 */
package com.prilevik.tobservice.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

/**
 * The time and repeat of a timed startup or shutdown. Gson writes each field under its own name.
 */
@MessageEntity(name = TimingOnOffTimeModel.NAME, parser = TimingOnOffTimeModel.TimingOnOffTimeParser.class)
public class TimingOnOffTimeModel implements JsonMessage {
    /**
     * Used as the annotation's name, so this exact string is what DATA_NAME holds and what a
     * receiver matches on.
     */
    public static final String NAME = "TimingOnOffTime";

    public int hour;
    public int minute;
    public int second;
    public int millis;
    public int repeat;

    /**
     * No field is range-checked; openTimingStartup(7, 30, 0, 0, 1) stores hour 7, minute 30 and
     * repeat 1 as given.
     */
    public TimingOnOffTimeModel(int hour, int minute, int second, int millis, int repeat) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millis = millis;
        this.repeat = repeat;
    }

    @Override
    public JsonObject content() {
        // Builds a new Gson on every call. Gson skips static fields, so the content holds only the
        // five ints and not NAME.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    public static class TimingOnOffTimeParser implements IParser<TimingOnOffTimeModel> {
        @Override
        public TimingOnOffTimeModel parseContent(JsonObject content) {
            // With no no-argument constructor, Gson creates the object without running the
            // five-argument one. Keys missing from the content leave their fields at 0.
            return new Gson().fromJson(content, TimingOnOffTimeModel.class);
        }
    }
}
