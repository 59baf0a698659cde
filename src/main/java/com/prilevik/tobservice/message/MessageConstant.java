/*
 * Defines the keys and codes that both sides of the Bundle protocol must agree on. These are the
 * top-level keys TYPE, METHOD and DATA, the Type codes stamped by BundleUtils.asRequest and
 * asResponse, and the name and content properties that findIn reads inside each DATA entry. It
 * also holds the method identifiers and the per-method argument keys, grouped in nested classes.
 * unSupportedBundle builds the reply for a method the receiver does not handle, and it reuses the
 * error JSON that the static initializer fills once.
 */
package com.prilevik.tobservice.message;

import android.os.Bundle;

import com.google.gson.JsonObject;

public final class MessageConstant {
    /**
     * These strings are the wire format, so changing one breaks messages exchanged with a peer
     * still using the old value.
     */
    public static final String TYPE = "type";
    public static final String METHOD = "method";
    /**
     * Holds serialized JSON text. BundleUtils.data only accepts an array here.
     */
    public static final String DATA = "data";
    /**
     * This key serves two purposes. simpleValue uses it as a top-level Bundle key, and it is also
     * the property name inside the content objects of Switch, CustomizeSettingsTab and
     * SystemPermission.
     */
    public static final String VALUE_TAG = "value";
    public static final int ERROR_CODE_UNSUPPORTED = -1;
    public static final String ERROR = "error";
    public static final String RESULT_CODE_TAG = "key_result_code";
    /**
     * This object is built once and serialized again by each unSupportedBundle call, so every
     * unsupported reply carries identical DATA text.
     */
    private static JsonObject unsupportJson = new JsonObject();
    public static final String CALLING_PACKAGE_KEY = "calling_package";//invoker info
    public static final String EXTENSION_BIT_KEY = "extension_bit";

    static {
        // unSupportedBundle also puts this error code straight into the Bundle.
        unsupportJson.addProperty(ERROR, ERROR_CODE_UNSUPPORTED);
        // The errorMsg key has no named constant, so a receiver must match this literal.
        unsupportJson.addProperty("errorMsg", "unsupported message , check method in both side");
    }

    /**
     * These codes are written under TYPE. A Bundle never stamped reads back as 0 through getInt,
     * which is neither a request nor a response.
     */
    public static class Type {
        public static final int TYPE_REQUEST = 1;
        public static final int TYPE_RESPONSE = 2;
    }

    /**
     * These are the property names inside each JsonObject of the DATA array. findIn compares name
     * with a class's MessageEntity name and passes the content object to that class's parser.
     */
    public static class Data {
        public static final String DATA_NAME = "name";
        public static final String DATA_CONTENT = "content";
        public static final String DATA_VALUE = "value";
    }

    /**
     * These identifiers travel under the METHOD key and are compared as exact strings.
     */
    public static class Method {
        public static final String SCHEMA = "method://";
        public static final String METHOD_GET_SERVICE_VERSION = SCHEMA + "get_service_version";
        public static final String METHOD_SET_IPD = SCHEMA + "set_ipd";
        public static final String METHOD_CLEAR_IPD_CATCH = SCHEMA + "clear_ipd_catch";
        public static final String METHOD_GET_CUSTOMIZED_TAB = SCHEMA + "get_customized_tab";
        public static final String METHOD_SET_CUSTOMIZED_TAB = SCHEMA + "set_customized_tab";
        public static final String METHOD_REQUEST_PERMISSION = SCHEMA + "request_system_permission";
        public static final String METHOD_IMPORT_MAP = SCHEMA + "import_map";
        public static final String METHOD_MAP_IS_EFFECT = SCHEMA + "map_is_effect";
        public static final String METHOD_GOTO_ENVIRONMENT_TEXTURE_CHECK = SCHEMA + "goto_environment_texture_check";
        public static final String METHOD_GOTO_SEE_THROUGH_FLOOR_SETTING = SCHEMA + "goto_see_through_floor_setting";
        public static final String METHOD_PICO_CAST_SET_MEDIA_FORMAT = SCHEMA + "pico_cast_set_media_format";
        public static final String METHOD_SET_MARKER_INFO_CALLBACK = SCHEMA + "set_marker_info_callback";
        public static final String METHOD_COPY_FILE = SCHEMA + "copy_file";

        /**
         * Unlike the constants above, these carry no SCHEMA prefix and mix upper and lower case,
         * so the prefix alone cannot identify a method string.
         */
        public static final String METHOD_OPEN_TIMING_SHUTDOWN = "OPEN_TIMING_SHUTDOWN";
        public static final String METHOD_CLOSE_TIMING_SHUTDOWN = "CLOSE_TIMING_SHUTDOWN";
        public static final String METHOD_SET_TIMEZONE = "SET_TIMEZONE";
        public static final String METHOD_SET_SYSTEM_AUTO_SLEEP_TIME = "set_system_auto_sleep_time";
        public static final String METHOD_SET_LAUNCHER = "set_launcher";
        public static final String METHOD_SET_SYSTEM_KEY_USABILITY = "set_system_key_usability";
        public static final String METHOD_SWITCH_SYSTEM_FUNCTION = "switch_system_function";
        public static final String METHOD_SET_SCREEN_BRIGHTNESS = "set_screen_brightness";
        public static final String METHOD_APP_COPYRIGHT_VERIFY = "APP_COPYRIGHT_VERIFY";
        public static final String METHOD_SET_WIFI_P2P_DEVICE_NAME = "set_wifi_p2p_device_name";
        public static final String METHOD_GET_WIFI_P2P_DEVICE_NAME = "get_wifi_p2p_device_name";
        public static final String METHOD_OPEN_TIMING_STARTUP= "open_timing_startup";
        public static final String METHOD_CLOSE_TIMING_STARTUP = "close_timing_startup";

    }
    /**
     * The nested classes from here on hold Bundle argument keys, grouped under names that mirror
     * the Method constants.
     */
    public static class LargeSpace{
        public static final String KEY_MAP_PATH="map_path";
    }
    public static class CopyFileKey{
        public static final String KEY_SRC_PATH="src_path";
        public static final String KEY_DST_PATH="dst_path";
        /**
         * This key and SwitchSystemFunction.KEY_CALL_BACK are the same string "callback", so
         * either constant reads the other's entry.
         */
        public static final String KEY_CALL_BACK="callback";
    }


    public static class PicoCastKey{
        public static final String KEY_MEDIA_FORMAT = "media_format";
    }
    public static class SetMarkerCallbackKey{
        public static final String KEY_MARKER_INFO_BUNDLE_CALLBACK = "markerInfoBundleCallback";
        public static final String KEY_BUNDLE_MARKER_INFO = "marker_info";
    }
    public static class SwitchSystemFunction {
        public static final String KEY_SYSTEM_FUNCTION = "system_function";
        public static final String KEY_SWITCH = "switch";
        public static final String KEY_CALL_BACK = "callback";
    }

    public static class SetSystemKeyUsability {
        public static final String KEY_USABILITY = "usability";
        public static final String KEY_CODE = "key_code";
    }

    public static class SetLauncher {
        /**
         * SetLauncher and AppCopyrightVerify both use "package_name".
         */
        public static final String KEY_PACKAGE_NAME = "package_name";
    }

    public static class SetSystemAutoSleepTime {
        public static final String KEY_DELAY_TIME = "delay_time";
    }

    public static class SetTimezone {
        public static final String KEY_TIMEZONE_ID = "timezone_id";
    }

    public static class SetScreenBrightness {
        public static final String KEY_SCREEN_BRIGHTNESS = "screen_brightness";
    }

    public static class SetWifiP2pDeviceName {
        public static final String KEY_DEVICE_NAME = "device_name";
    }

    public static class AppCopyrightVerify {
        public static final String KEY_PACKAGE_NAME = "package_name";
    }

    /**
     * Echoes the method name, marks the Bundle as TYPE_RESPONSE and sets ERROR to -1. DATA holds a
     * single JSON object, so BundleUtils.data on this Bundle logs a failure and returns null, and
     * findIn then returns null too.
     */
    public static Bundle unSupportedBundle(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(METHOD, method);
        bundle.putInt(TYPE, Type.TYPE_RESPONSE);
        bundle.putInt(ERROR, ERROR_CODE_UNSUPPORTED);
        bundle.putString(DATA, unsupportJson.toString());
        return bundle;
    }
}
