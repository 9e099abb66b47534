/*
 * Binder service interface whose stub handles one incoming call, setCallback. The constructor
 * registers the stub under its descriptor so that a same-process queryLocalInterface finds it.
 * onTransact checks that descriptor on the incoming parcel and then dispatches by code.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ObtaTorService extends IInterface {
   void setCallback(ObtaTorCallback callback);

   public abstract static class ServiceStub extends Binder implements ObtaTorService {
      public ServiceStub() {
         this.attachInterface(this, "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // 1 to 16777215 is the Binder user call range; enforceInterface throws if the caller
         // wrote a different descriptor token.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
         }

         // 1598968902 is the interface descriptor query transaction
         if (code != 1598968902) {
            if (code != 1) {
               return super.onTransact(code, data, reply, flags);
            } else {
               // Code 1 reads a binder from the parcel and converts it, possibly to null, before
               // passing it to setCallback.
               this.setCallback(ObtaTorCallback.CallbackStub.asInterface(data.readStrongBinder()));
               return true;
            }
         } else {
            reply.writeString("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
            return true;
         }
      }
   }
}
