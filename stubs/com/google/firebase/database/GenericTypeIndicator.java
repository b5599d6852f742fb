// Stand-in for Firebase Realtime Database (com.google.firebase.database): GenericTypeIndicator.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
