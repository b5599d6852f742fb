// Stand-in for Firebase Realtime Database (com.google.firebase.database): @PropertyName.
package com.google.firebase.database;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName { String value(); }
