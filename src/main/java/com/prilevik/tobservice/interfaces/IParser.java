/*
 * Declares the one step that turns a DATA_CONTENT JSON object back into a typed entity.
 */
package com.prilevik.tobservice.interfaces;

import com.google.gson.JsonObject;

/**
 * Builds an entity from its DATA_CONTENT object. BundleUtils creates it through its no-argument
 * constructor.
 */
public interface IParser<T extends JsonMessage> {
    T parseContent(JsonObject content);
}
