package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import vd.b_2;
import vd.c_2;

public interface InstallReferrerService extends IInterface {
    abstract class Stub extends b_2 implements InstallReferrerService {
        /**
         * A null binder gives null, and a same-process binder is returned as is; any other binder
         * gets a Proxy.
         */
        public static InstallReferrerService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            // This descriptor must match the one the service registers, or the local lookup finds
            // nothing.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if(localInterface instanceof InstallReferrerService) {
                return (InstallReferrerService)localInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy extends vd.a_2 implements InstallReferrerService {
            Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Parcel data = this.a();
                c_2.b(data, request);
                Parcel reply = this.b(data);
                Bundle result = c_2.a(reply, Bundle.CREATOR);
                // The reply is recycled only after the Bundle has been read out of it.
                reply.recycle();
                return result;
            }
        }

    }

    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
