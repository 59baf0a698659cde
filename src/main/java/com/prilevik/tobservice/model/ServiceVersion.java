/*
 * Holds four version strings that travel as a DATA entry named ServiceVersion, mapped to the JSON
 * keys versionCode, versionName, releaseTime and lastCommitId. Both content() and the parser go
 * through Gson with those mappings, so each reads what the other writes.
 */
package com.prilevik.tobservice.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

@MessageEntity(name = ServiceVersion.NAME, parser = ServiceVersion.ServiceVersionParser.class)
public final class ServiceVersion implements JsonMessage {
    public static final String NAME = "ServiceVersion";
    public static final String TAG_VERSION_CODE = "versionCode";
    public static final String TAG_VERSION_NAME = "versionName";
    public static final String TAG_RELEASE_TIME = "releaseTime";
    public static final String TAG_LAST_COMMIT = "lastCommitId";

    /**
     * The SerializedName keys, not the field spellings, define the wire format. The fields can be
     * renamed, but the TAG values cannot change without breaking the peer.
     */
    @SerializedName(TAG_VERSION_CODE)
    public String versonCode;
    @SerializedName(TAG_VERSION_NAME)
    public String versonName;
    @SerializedName(TAG_RELEASE_TIME)
    public String releaseTime;
    @SerializedName(TAG_LAST_COMMIT)
    public String lastCommitID;

    public ServiceVersion(String versionCode, String versionName, String releaseTime, String lastCommitID) {
        this.versonCode = versionCode;
        this.versonName = versionName;
        this.releaseTime = releaseTime;
        this.lastCommitID = lastCommitID;
    }

    /**
     * All fields stay null here, and Gson can use this constructor when parsing, so keys absent
     * from the content remain null.
     */
    public ServiceVersion() {
    }

    @Override
    public JsonObject content() {
        // A default Gson omits null fields, so a partly filled instance sends fewer keys.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    public static class ServiceVersionParser implements IParser<ServiceVersion> {
        @Override
        public ServiceVersion parseContent(JsonObject content) {
            return new Gson().fromJson(content, ServiceVersion.class);
        }
    }
}
