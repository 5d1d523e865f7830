/*
 * Stand-in for the Firebase Realtime Database client: marks a model whose unknown JSON
 * properties are ignored when it is read (Gson ignores them anyway).
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
