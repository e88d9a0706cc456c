/*
 * Handles the q callback: after the parent's handling, takes the ParcelFileDescriptor stored under
 * "chunk_file_descriptor" in the first bundle and hands it to the task source's b.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import x9.m_2;

public final class ChunkCallback extends CallbackAdapter<ParcelFileDescriptor> {
    public ChunkCallback(SplitInstallBridge splitInstallService, m_2 taskSource) {
        super(splitInstallService, taskSource);
    }

    @Override
    public final void q(Bundle bundle, Bundle bundle2) throws RemoteException {
        super.q(bundle, bundle2);
        // A missing key yields null, and the cast lets null through to b.
        Parcelable parcelable = bundle.getParcelable("chunk_file_descriptor");
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) parcelable;
        taskSource.b(descriptor);
    }
}
