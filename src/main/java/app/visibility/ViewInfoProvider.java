package app.visibility;

import android.view.View;

import org.json.JSONObject;

/**
 * Provides information about {@link View}s.
 */
public interface ViewInfoProvider {

    /**
     * Returns the bounds of the given View as a JSONObject.
     *
     * @param view View to retrieve information for.
     * @return The bounds of the View as a JSONObject.
     */
    JSONObject getBounds(View view);

    /**
     * Hands the views found below the given view to the callback.
     *
     * @param parentView      view whose children or window roots are visited.
     * @param info            JSON container for gathered info.
     * @param callback        receives every visited view.
     * @param debugSerializer whether children are visited in ascending order of their Z value.
     */
    void populate(View parentView, JSONObject info, TraversalCallback callback,
                  boolean debugSerializer, boolean includeInvisibles);

    /**
     * Receiver of the views visited by {@link #populate}.
     */
    interface TraversalCallback {
    }
}
