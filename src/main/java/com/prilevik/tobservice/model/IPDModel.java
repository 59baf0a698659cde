/*
 * Carries a single float under the JSON key IPD. It is serialized and parsed with Gson through the
 * SerializedName mapping, and it appears in DATA entries named IPD.
 */
package com.prilevik.tobservice.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

@MessageEntity(name = IPDModel.NAME, parser = IPDModel.IPDParser.class)
public class IPDModel implements JsonMessage {
    public static final String NAME = "IPD";

    public static final String TAG_IPD = "IPD";

    @SerializedName(TAG_IPD)
    public float ipd;

    public IPDModel(float ipd) {
        this.ipd = ipd;
    }

    @Override
    public JsonObject content() {
        // Gson skips static fields, so the result is just {"IPD": value}.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    public static class IPDParser implements IParser<IPDModel> {
        @Override
        public IPDModel parseContent(JsonObject content) {
            // Without a no-argument constructor, Gson builds the object without calling the float
            // constructor, so a missing IPD key leaves ipd at 0.
            return new Gson().fromJson(content, IPDModel.class);
        }
    }
}
