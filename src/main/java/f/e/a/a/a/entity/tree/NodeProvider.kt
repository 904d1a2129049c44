package f.e.a.a.a.entity.tree

/**
 * Supplies a [BaseNode].
 */
interface NodeProvider {
    /**
     * Non-null, so implementers must always return a node.
     */
    val node: BaseNode
}
