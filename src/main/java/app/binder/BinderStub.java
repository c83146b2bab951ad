/*
 * Abstract service-side Binder base for BinderApi, exposing transaction code zero.
 */
package app.binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements BinderApi, IInterface {

    public static final int TRANSACTION_CODE = 0; 
            
}
