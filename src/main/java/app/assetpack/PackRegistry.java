/*
 * Holds one raw HashMap, empty at creation and shared through a public field.
 */
package app.assetpack;

import java.util.HashMap;

final public class PackRegistry {
    public final HashMap entries = new HashMap<>();
}
