package com.selvimex.core.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Registered for connectivity changes; nothing in the app listens for them. */
class InternetConnectionStateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
