/*
 * Binder interface for a callback, with a stub-side asInterface that turns an IBinder into an
 * ObtaTorCallback. A null binder gives null. A binder whose local interface under the descriptor
 * string is already an ObtaTorCallback is returned as is, with no cross-process call. Anything
 * else is wrapped in CallbackProxy, which only hands back the remote binder.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ObtaTorCallback extends IInterface {
   public abstract static class CallbackStub extends Binder implements ObtaTorCallback {
      public static ObtaTorCallback asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }

         IInterface localInterface = binder.queryLocalInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback");
         if (localInterface != null && localInterface instanceof ObtaTorCallback) {
            return (ObtaTorCallback)localInterface;
         }

         return new CallbackStub.CallbackProxy(binder);
      }

      private static class CallbackProxy implements ObtaTorCallback {
         private IBinder remote;

         CallbackProxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
