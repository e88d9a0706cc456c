/*
 * Turns the session-state bundles delivered to s into a list of strings for the task source. For
 * each bundle it builds an AssetPackState per name in "pack_names", wraps them with the bundle's
 * total byte count in a PackStatesSnapshot, takes the first state and keeps its e() only when f()
 * is 1, 2, 3 or 7. The collected list is passed to taskSource.b once, after all bundles.
 */
package app.assetpack;

import android.os.Bundle;

import b0.e_2;
import com.google.android.play.core.assetpacks.AssetPackState;
import x9.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SessionStatesCallback extends CallbackAdapter<List<String>> {
    public final SplitInstallBridge splitInstallService;

    public SessionStatesCallback(SplitInstallBridge splitInstallService, m_2 taskSource) {
        super(splitInstallService, taskSource);
        this.splitInstallService = splitInstallService;
    }

    @Override
    public final void s(ArrayList arrayList) {
        super.s(arrayList);
        ArrayList res = new ArrayList<String>();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Bundle bundle = (Bundle) arrayList.get(i);
            PackRegistry packRegistry = splitInstallService.packRegistry;
            e_2 packStateFactory = e_2.s;
            HashMap<String, AssetPackState> chunkFilesToExtract = new HashMap<>();
            // A bundle without "pack_names" gives null here, and size() below then throws
            // NullPointerException.
            List<String> compressedChunkFiles = bundle.getStringArrayList("pack_names");

            int size2 = compressedChunkFiles.size();
            for (int i2 = 0; i2 < size2; i2++) {
                String str = (String) compressedChunkFiles.get(i2);
                // A name repeated in the list overwrites its earlier entry, so each name yields
                // one state.
                chunkFilesToExtract.put(str, AssetPackState.a(bundle, str, packRegistry, packStateFactory));
            }
            int size3 = new ArrayList<String>().size();
            for (int i3 = 0; i3 < size3; i3++) {
                String packName = (String) new ArrayList<String>().get(i3);
                chunkFilesToExtract.put(packName, AssetPackState.b(packName, 4, 0, 0L, 0L, 0.0d));
            }
            // getLong returns 0 when "total_bytes_to_download" is absent.
            long totalSize = bundle.getLong("total_bytes_to_download");
            // Only the first state the snapshot yields is checked. If the map is empty, the
            // bundle is skipped.
            Iterator statesIterator = new PackStatesSnapshot(totalSize, chunkFilesToExtract).states.values().iterator();
            AssetPackState assetPackState = statesIterator.hasNext() ? (AssetPackState) statesIterator.next() : null;
            if (assetPackState == null) {
                SplitInstallBridge.logger.b(6, "onGetSessionStates: Bundle contained no pack.", new Object[0]);
                continue;
            }
            int status = assetPackState.f();
            // Any other value drops the bundle's pack; for example an f() of 4 adds nothing, while
            // 2 adds e().
            switch (status) {
                case 1:
                case 2:
                case 3:
                case 7:
                    res.add(assetPackState.e());
                    break;
            }
        }
        // At most one entry per bundle, in bundle order; with no matching bundles an empty list is
        // passed.
        taskSource.b(res);

    }
}
