/*
 * Packs and unpacks the Bundle messages exchanged between the two sides. zipJson stores JsonObject
 * entries as one JSON array string under DATA, and asRequest or asResponse then stamps TYPE on the
 * same Bundle. findIn reverses this by parsing that string back and handing each matching entry's
 * content to the parser declared in the target class's MessageEntity annotation. entityName and
 * parser both read that annotation, so a class without it gets an empty name and findIn returns
 * null. simpleValue reads a single primitive or String stored directly under VALUE_TAG.
 */
package com.prilevik.tobservice.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevik.tobservice.annotation.MessageEntity;
import com.prilevik.tobservice.interfaces.IParser;
import com.prilevik.tobservice.interfaces.JsonMessage;

import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public final class BundleUtils {
    /**
     * get method from bundle received
     *
     * @param bundle the bundle received
     * @return method data
     */
    static String method(Bundle bundle) {
        // A null bundle gives an empty string, but a bundle lacking the METHOD key gives null from
        // getString, so callers can still receive null.
        return bundle == null ? "" : bundle.getString(MessageConstant.METHOD);
    }

    /**
     * get Json array data from bundle received
     *
     * @param bundle the bundle received
     * @return Json array data
     */
    static JsonArray data(Bundle bundle) {
        String text = bundle.getString(MessageConstant.DATA);
        JsonArray array = null;
        try {
            // Any failure is caught and logged and null is returned. This covers unparseable text
            // and JSON that is not an array, such as the single object that
            // MessageConstant.unSupportedBundle stores.
            JsonElement jsonElement = JsonParser.parseString(text);
            array = jsonElement.getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * The Bundle getter is chosen by the requested class, and boxed and primitive forms are
     * treated alike: simpleValue(b, int.class) returns the int under VALUE_TAG as an Integer. Any
     * other class, such as Character, gives null. The numeric and boolean getters give 0 or false
     * when the key is absent.
     */
    public static <T> Object simpleValue(Bundle bundle, Class<T> type) {
        if (type == Integer.class || type == int.class)
            return bundle.getInt(MessageConstant.VALUE_TAG);
        if (type == String.class)
            return bundle.getString(MessageConstant.VALUE_TAG);
        if (type == Boolean.class || type == boolean.class)
            return bundle.getBoolean(MessageConstant.VALUE_TAG);
        if (type == Long.class || type == long.class)
            return bundle.getLong(MessageConstant.VALUE_TAG);
        if (type == Float.class || type == float.class)
            return bundle.getFloat(MessageConstant.VALUE_TAG);
        if (type == Double.class || type == double.class)
            return bundle.getDouble(MessageConstant.VALUE_TAG);
        return null;
    }

    /**
     * zip json with {@link MessageConstant#DATA}
     */
    public static Bundle zipJson(JsonObject... json) {
        // A null varargs array gives a Bundle with no DATA key, while zipJson() with no arguments
        // stores the string "[]".
        if (json == null) return new Bundle();
        JsonArray array = new JsonArray();
        Arrays.stream(json).forEach(array::add);
        Bundle bundle = new Bundle();
        bundle.putString(MessageConstant.DATA, array.toString());
        return bundle;
    }

    /**
     * as {@link MessageConstant.Type#TYPE_REQUEST}
     */
    public static Bundle asRequest(Bundle bundle) {
        // This mutates and returns the same Bundle, so it can be chained after zipJson.
        bundle.putInt(MessageConstant.TYPE, MessageConstant.Type.TYPE_REQUEST);
        return bundle;
    }

    /**
     * as {@link MessageConstant.Type#TYPE_RESPONSE}
     */
    public static Bundle asResponse(Bundle bundle) {
        bundle.putInt(MessageConstant.TYPE, MessageConstant.Type.TYPE_RESPONSE);
        return bundle;
    }

    /**
     * get entity name from {@link MessageEntity}
     */
    public static String entityName(Class<?> clazz) {
        // Only the first MessageEntity annotation is used, and a class without one gives an empty
        // string.
        return Arrays
                .stream(clazz.getAnnotations())
                .filter(annotation -> annotation instanceof MessageEntity)
                .map(annotation -> (MessageEntity) annotation)
                .map(MessageEntity::name)
                .findFirst()
                .orElse("");
    }

    /**
     * get parser from {@link MessageEntity}
     */
    public static <T> IParser<?> parser(Class<T> clazz) {
        // The parser class named in the annotation is instantiated reflectively on every call, so
        // it needs an accessible no-argument constructor. Reflection failures are rethrown
        // unchecked, while a missing annotation gives null.
        Optional<Class<? extends IParser>> parser = Arrays.stream(clazz.getAnnotations())
                .filter(annotation -> annotation instanceof MessageEntity)
                .map(annotation -> (MessageEntity) annotation)
                .map(MessageEntity::parser)
                .findFirst();

        try {
            if (parser.isPresent()) return parser.get().newInstance();
            else return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * find result in {@link Bundle},
     * usually used when received a message from remote
     */
    public static <T> T findIn(Bundle bundle, Class<T> clazz) {
        // Skips array elements that are not objects, have no name, carry a different entity
        // name, or have no content object. If several elements match, the last one parsed wins.
        JsonArray array = data(bundle);
        if (array == null) return null;
        String entity = entityName(clazz);
        if (TextUtils.isEmpty(entity)) return null;

        // A holder is needed because the lambda below cannot assign a local variable.
        AtomicReference<T> result = new AtomicReference<>();
        array.forEach(e -> {
            if (!(e instanceof JsonObject)) return;
            JsonObject json = (JsonObject) e;
            if (!json.has(MessageConstant.Data.DATA_NAME)) return;
            if (!entity.equals(json.get(MessageConstant.Data.DATA_NAME).getAsString())) return;
            JsonElement element = json.get(MessageConstant.Data.DATA_CONTENT);
            JsonObject content = element instanceof JsonObject ? (JsonObject) element : null;
            if (content == null) return;
            // A fresh parser is created for each matching element, not once per call.
            IParser<?> parser = parser(clazz);
            if (parser == null) return;
            JsonMessage object = parser.parseContent(content);
            // clazz.cast throws ClassCastException if the parser returns an object of another
            // type.
            if (object != null)
                result.set(clazz.cast(object));
        });

        return result.get();
    }
}
