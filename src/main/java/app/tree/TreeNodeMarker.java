/*
 * Empty marker interface; implementing it adds no behavior.
 */
package app.tree;

public interface TreeNodeMarker {
}
