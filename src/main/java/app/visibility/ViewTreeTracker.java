/*
 * Reports the screen bounds of a view and visits the direct children of a ViewGroup, handing each
 * child to the TreeWalker together with this tracker so the walker can descend further through it.
 * Children are visited in child-index order, or grouped by Z from lowest to highest when
 * debugSerializer is set.
 */
package app.visibility;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import json.ViewJson;

import org.json.JSONObject;

import traversal.TreeWalker;

/**
 * Utility to derive information about {@link View}s.
 */
public final class ViewTreeTracker implements ViewInfoProvider {

    /**
     * Shared buffer that every getBounds call overwrites, so its values must be read out before
     * the next call on the same instance.
     */
    public final int[] location = new int[2];

    @Override
    public final JSONObject getBounds(View view) {
        if (view == null) {
            // A null view yields all-zero bounds instead of throwing.
            return ViewJson.createBounds(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int[] location = this.location;
        view.getLocationOnScreen(location);
        return ViewJson.createBounds(location[0], location[1], width, height);
    }

    @Override
    public final void populate(View parentView, JSONObject info,
                               TraversalCallback callback, boolean debugSerializer,
                               boolean includeInvisibles) {

        // A plain View has no children, so nothing is visited.
        if (!(parentView instanceof ViewGroup)) {
            return;
        }

        ViewGroup root = (ViewGroup) parentView;
        if (debugSerializer) {
            // group the children by Z and visit the groups from lowest to highest Z
            HashMap<Float, ArrayList<View>> viewLayers = new HashMap<>();
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                ArrayList<View> viewLayer = viewLayers.get(child.getZ());
                if (viewLayer == null) {
                    viewLayer = new ArrayList<>();
                    viewLayers.put(child.getZ(), viewLayer);
                }
                viewLayer.add(child);
            }
            // Layers are sorted in ascending Float order, and within a layer children keep their
            // index order; children at Z 1, 0, 1 are visited as index 1, then 0, then 2.
            ArrayList<Float> sortedZIndices = new ArrayList<>(viewLayers.keySet());
            Collections.sort(sortedZIndices);
            for (Float zIndex : sortedZIndices) {
                ArrayList<View> layerViews = viewLayers.get(zIndex);
                for (View child : layerViews) {
                    ((TreeWalker) callback).walk(child, this, info,
                            includeInvisibles);
                }
            }
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                ((TreeWalker) callback).walk(child, this, info, includeInvisibles);
            }
        }
    }
}
