/*
 * TreeNodeMarker implementation with no members of its own, shared through a single INSTANCE.
 */
package app.organization.observer;

import app.tree.TreeNodeMarker;

public final class DefaultCallback implements TreeNodeMarker {

    public static final DefaultCallback INSTANCE;

    static {
        INSTANCE = new DefaultCallback();
    }
}
