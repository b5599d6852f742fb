// Stand-in for Firebase Realtime Database KTX (com.google.firebase.database.ktx): snapshots and getValue.
package com.google.firebase.database.ktx

import com.google.firebase.database.*
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

val Query.snapshots: Flow<DataSnapshot>
    get() = callbackFlow {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { trySendBlocking(snapshot) }
            override fun onCancelled(error: DatabaseError) { cancel("Error getting Query snapshot", error.toException()) }
        }
        addValueEventListener(listener)
        awaitClose { removeEventListener(listener) }
    }

inline fun <reified T> DataSnapshot.getValue(): T? = getValue(object : GenericTypeIndicator<T>() {})
