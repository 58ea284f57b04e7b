// Stand-in for an ad SDK short name that the shrunk build used for the download service's
// foreground configuration: b recreate the channel, c notification id, d channel id, e channel
// name, f the notification.
package com.google.android.gms.internal.ads;

import android.app.Notification;

public final class lt {
    public boolean b;
    public int c;
    public String d;
    public String e;
    public Notification f;
}
