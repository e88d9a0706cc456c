/*
 * Feeds a view walker the root views of windows that contain a visible audio output anchor, and
 * reports bounds that carry only an output-device flag. populate ignores parentView and
 * debugSerializer: it takes anchors from the AudioOutputRegistry singleton, keeps each distinct
 * root once, orders the roots by Z and passes each root with the delegate to the TreeWalker.
 * getBounds ignores its view and reads the UI mode and OutputDeviceState instead.
 */
package app.visibility;

import android.view.View;

import audio.AudioOutput;

import checks.ComponentChecks;

import constants.TextClockConstValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import json.ViewJson;

import org.json.JSONException;
import org.json.JSONObject;

import output.OutputDeviceState;

import registry.AudioOutputRegistry;

import state.AppState;

import traversal.TreeWalker;

/**
 * Utility to derive information about {@link View}s.
 */
public final class RootViewTracker implements ViewInfoProvider {
    /**
     * Given to the walker with every root, so descent below a root goes through this provider.
     */
    public final ViewInfoProvider delegate;

    public RootViewTracker(ViewTreeTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JSONObject getBounds(View view) {
        boolean noOutputDevice = false;
        // All four bounds values stay zero here; only the noOutputDevice flag varies.
        JSONObject bounds = ViewJson.createBounds(0, 0, 0, 0);
        int currentModeType = AppState.uiModeManager.getCurrentModeType();
        // 1 for a television, 2 for a normal device, 3 for any other mode
        int deviceCategory = currentModeType != 1 ? currentModeType != 4 ? 3 : 1 : 2;
        // Outside the television category the status is fixed at 2, so OutputDeviceState.status is
        // read only on a television.
        int outputStatus = deviceCategory == 1 ? OutputDeviceState.status : 2;
        switch (ViewJson.StatusMap.byOrdinal[TextClockConstValues.ordinal(outputStatus)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            bounds.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            ComponentChecks.logError("Error with setting output device status", e);
        }
        return bounds;
    }

    @Override
    public final void populate(View parentView, JSONObject info,
                               TraversalCallback callback, boolean debugSerializer,
                               boolean includeInvisibles) {
        ArrayList<View> sortedWindowRoots = new ArrayList<>();
        final AudioOutputRegistry audioOutputRegistry = AudioOutputRegistry.instance;
        if (audioOutputRegistry != null) {
            Collection<AudioOutput> outputs =
                    audioOutputRegistry.getOutputs();
            // Identity keys make a root that is reached from several anchors get walked only once.
            IdentityHashMap<View, View> roots = new IdentityHashMap<>(outputs.size() * 2 + 3);
            for (AudioOutput ao : outputs) {
                View anchor = ao.viewReference.get();
                if (anchor == null) {
                    continue;
                }

                // visible only if no view up the parent chain is fully transparent
                boolean isAnchorVisible = anchor.isAttachedToWindow() && anchor.isShown();
                if (isAnchorVisible) {
                    for (View view = anchor; view != null;
                         view =
                                 (view.getParent() instanceof View) ? (View) view.getParent()
                                         : null) {
                        if (view.getAlpha() == 0f) {
                            isAnchorVisible = false;
                            break;
                        }
                    }
                }

                if (!isAnchorVisible) {
                    continue;
                }

                View root = anchor.getRootView();
                if (root == null || roots.containsKey(root)) {
                    continue;
                }

                roots.put(root, root);
                // keep the roots sorted by ascending Z
                float z = root.getZ();
                int idx = sortedWindowRoots.size();
                // Moves left only past roots with a strictly greater Z, so roots with equal Z keep
                // their arrival order; for roots at Z 0 and 2, a new root at Z 1 stops at index 1
                // and lands between them.
                while (idx > 0 && sortedWindowRoots.get(idx - 1).getZ() > z) {
                    idx--;
                }
                sortedWindowRoots.add(idx, root);
            }
        }
        // With a null registry or no visible anchor the list is empty and nothing is walked; the
        // callback must be a TreeWalker or the cast throws.
        for (View root : sortedWindowRoots) {
            ((TreeWalker) callback).walk(root, delegate, info, includeInvisibles);
        }
    }
}
