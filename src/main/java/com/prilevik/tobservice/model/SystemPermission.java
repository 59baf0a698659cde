/*
 * Lists system permissions with integer codes in two bands: 0 to 999 for ops permissions and 1000
 * to 1999 for runtime permissions, plus -1 for undefined. Each one converts to and from the
 * content object {"value": code}. The entity name is OpsPermission for both bands, so DATA entries
 * of either band carry that name.
 */
package com.prilevik.tobservice.model;

import com.google.gson.JsonObject;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;
import com.prilevik.tobservice.message.MessageConstant;

import java.util.Arrays;

@MessageEntity(name = SystemPermission.NAME, parser = SystemPermission.OpsPermissionParser.class)
public enum SystemPermission implements JsonMessage {
    SYS_PERMISSION_UNDEFINED(-1),

    SYS_OPS_PERMISSION_ALERT_WINDOW(0),

    SYS_OPS_PERMISSION_USAGE_STATS(1),

    SYS_OPS_PERMISSION_INSTALL_APKS(2),

    SYS_OPS_PERMISSION_WRITE_SETTINGS(3),

    SYS_OPS_PERMISSION_CHANGE_WIFI_STATE(4),


    SYS_RUNTIME_PERMISSION_STORAGE(1000),

    SYS_RUNTIME_PERMISSION_LOCATION(1001),

    SYS_RUNTIME_PERMISSION_RECORDER(1002),

    SYS_RUNTIME_PERMISSION_PHONE(1004);

    public static boolean isOpsPermission(SystemPermission permission){
        // The lower bound 0 excludes SYS_PERMISSION_UNDEFINED at -1, and the upper bound is the
        // storage code, 1000.
        return permission.code >= 0 && permission.code < SYS_RUNTIME_PERMISSION_STORAGE.code;
    }

    public static boolean isRuntimePermission(SystemPermission permission){
        // The band is [1000, 2000), so PHONE at 1004 counts as runtime and UNDEFINED falls in
        // neither band.
        return permission.code >= SYS_RUNTIME_PERMISSION_STORAGE.code && permission.code < SYS_RUNTIME_PERMISSION_STORAGE.code + 1000;
    }

    public static final String NAME = "OpsPermission";

    public int code;

    @Override
    public JsonObject content() {
        JsonObject object = new JsonObject();
        object.addProperty(MessageConstant.VALUE_TAG, code);
        return object;
    }

    private SystemPermission(final int value) {
        this.code = value;
    }

    public static class OpsPermissionParser implements IParser<SystemPermission> {
        @Override
        public SystemPermission parseContent(JsonObject content) {
            if (content == null) return null;
            // An unreadable value stays -1 and resolves to SYS_PERMISSION_UNDEFINED. Any unlisted
            // code, such as 1003, resolves the same way, so the result is null only for null
            // content.
            int value = -1;
            try {
                value = content.get(MessageConstant.VALUE_TAG).getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int finalValue = value;
            return Arrays
                    .stream(SystemPermission.values())
                    .filter(e -> e.code == finalValue)
                    .findFirst()
                    .orElse(SYS_PERMISSION_UNDEFINED);
        }
    }
}
