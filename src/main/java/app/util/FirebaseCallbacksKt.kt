/*
 * Adapts Firebase Realtime Database callbacks to lambdas. Both listener helpers register
 * single-value-event listeners, so they deliver one result and need no removal. runTransaction
 * wraps a Transaction.Handler so that the transaction body and the completion callback are plain
 * functions.
 */
package app.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.MutableData
import com.google.firebase.database.Query
import com.google.firebase.database.Transaction
import com.google.firebase.database.DatabaseError as a_2
import com.google.firebase.database.ValueEventListener as h_2

/**
 * The lambdas are crossinline because they are called from inside an anonymous object, not
 * directly in the inline body.
 */
inline fun DatabaseReference.addValueListener(
    crossinline onDataChange: (DataSnapshot) -> Unit,
    crossinline onError: (a_2) -> Unit
) = addListenerForSingleValueEvent(object : h_2 {
    override fun onDataChange(snapshot: DataSnapshot) = onDataChange.invoke(snapshot)
    override fun onCancelled(error: a_2) = onError.invoke(error)
})

inline fun Query.addQueryValueListener(
    crossinline onDataChange: (DataSnapshot) -> Unit,
    crossinline onError: (a_2) -> Unit
) = addListenerForSingleValueEvent(object : h_2 {
    override fun onDataChange(snapshot: DataSnapshot) = onDataChange.invoke(snapshot)
    override fun onCancelled(error: a_2) = onError.invoke(error)
})

inline fun DatabaseReference.runTransaction(
    crossinline transaction: (mutableData: MutableData) -> Transaction.Result,
    crossinline onComplete: (error: a_2?, committed: Boolean, currentData: DataSnapshot?) -> Unit
) = runTransaction(
    object : Transaction.Handler {
        // Firebase may run this several times, retrying when the data changes concurrently, so the
        // lambda should only compute the new value.
        override fun doTransaction(mutableData: MutableData): Transaction.Result =
            transaction(mutableData)

        // committed is false when the transaction aborted or failed; error is non-null only on
        // failure.
        override fun onComplete(error: a_2?, committed: Boolean, currentData: DataSnapshot?) {
            onComplete.invoke(error, committed, currentData)
        }
    }
)
