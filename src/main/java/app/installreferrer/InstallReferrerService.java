/*
 * Exposes a Binder interface with one call that sends a request Bundle and receives a Bundle in
 * reply. Stub.asInterface turns a raw IBinder into this interface, choosing between an in-process
 * object and a Proxy. For the Proxy route, getInstallReferrer writes the request into an outgoing
 * Parcel, sends it through the inherited helpers, and reads the reply back as a Bundle.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.a.b;
import com.google.android.a.c;

public interface InstallReferrerService extends IInterface {
    abstract class Stub extends b implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            // The descriptor string is the lookup key for a local implementation; it must match
            // the service's descriptor, or the cast below is skipped.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if(localInterface instanceof InstallReferrerService) {
                return (InstallReferrerService)localInterface;
            }
            // Reached when no matching local object exists, so every call goes through the Binder
            // transaction in Proxy.
            return new Proxy(binder);
        }

        public static class Proxy extends com.google.android.a.a implements InstallReferrerService {
            Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Parcel data = this.a();
                c.b(data, request);
                Parcel reply = this.b(data);
                Bundle result = c.a(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been read from it, so the read
                // must stay before this line.
                reply.recycle();
                return result;
            }
        }

    }

    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
