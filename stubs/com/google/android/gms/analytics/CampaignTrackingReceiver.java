// Stand-in for play-services-analytics (not served): CampaignTrackingReceiver, which takes the referrer and does nothing more.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {}
}
