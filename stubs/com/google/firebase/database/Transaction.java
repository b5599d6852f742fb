// Stand-in for Firebase Realtime Database (com.google.firebase.database): Transaction.
package com.google.firebase.database;

public class Transaction {
    public interface Handler {
        Result doTransaction(MutableData currentData);
        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final MutableData data;
        Result(MutableData data) { this.data = data; }
        /**
         * success(null) reads as an abort here, while Firebase's success needs non-null data.
         */
        public boolean isSuccess() { return data != null; }
    }

    public static Result success(MutableData data) { return new Result(data); }

    public static Result abort() { return new Result(null); }
}
