/*
 * Declares a runtime-retained annotation for classes only. It ties an entity class to the string
 * it is sent under and to the parser class that rebuilds it.
 */
package com.prilevik.tobservice.annotation;

import com.prilevik.tobservice.interfaces.IParser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message entity: name is the DATA_NAME it travels under, parser reads its DATA_CONTENT
 * back. BundleUtils reads both at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageEntity {
    /**
     * Both sides must use the same string, because JsonMessage.asJson writes it into every element
     * it builds.
     */
    String name();

    Class<? extends IParser> parser();
}
