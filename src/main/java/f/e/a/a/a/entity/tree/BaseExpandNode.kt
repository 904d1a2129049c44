package f.e.a.a.a.entity.tree

/**
 * A [BaseNode] with an expanded state, expanded by default.
 */
abstract class BaseExpandNode : BaseNode() {
    /**
     * Defaults to true, so a new node counts as expanded until set false.
     */
    var expanded = true
}
