// Stand-in for Firebase Realtime Database (com.google.firebase.database): @IgnoreExtraProperties.
package com.google.firebase.database;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IgnoreExtraProperties {}
