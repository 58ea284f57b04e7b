/*
 * Mirrors a MessengerService binding into its ServiceConnectionManager. A connection wraps the
 * binder in a Messenger and marks the manager bound; a disconnection clears both.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import app.service.ServiceConnectionManager;

/**
 * Keeps the manager's messenger and bound flag in step with the service connection.
 */
public class ServiceConnectionListener implements ServiceConnection {
    public final ServiceConnectionManager manager;

    public ServiceConnectionListener(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The messenger is assigned before bound is raised.
        this.manager.serviceMessenger = new Messenger(service);
        this.manager.bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Until onServiceConnected runs again, the manager has no messenger to send through.
        this.manager.serviceMessenger = null;
        this.manager.bound = false;
    }
}
