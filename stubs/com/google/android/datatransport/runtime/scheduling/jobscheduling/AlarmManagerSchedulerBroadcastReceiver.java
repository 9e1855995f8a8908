// Stand-in for the transport runtime's alarm receiver: counts the alarms it receives in `a`.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This only counts; the real receiver runs the scheduled upload.
        a++;
    }
}
