/*
 * Lets an entity build its own Bundle-protocol element: it names itself from its class annotation
 * and wraps content() beside that name.
 */
package com.prilevik.tobservice.interfaces;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.message.BundleUtils;
import com.prilevik.tobservice.message.MessageConstant;

/**
 * An entity of the Bundle protocol. asJson gives the element that BundleUtils.zipJson packs and
 * BundleUtils.findIn reads back: the class's MessageEntity name and content().
 */
public interface JsonMessage {
    JsonObject content();

    default JsonObject asJson() {
        JsonObject json = new JsonObject();
        // Uses the runtime class, so the name comes from the class that was actually instantiated.
        json.addProperty(MessageConstant.Data.DATA_NAME, BundleUtils.entityName(getClass()));
        json.add(MessageConstant.Data.DATA_CONTENT, content());
        return json;
    }
}
