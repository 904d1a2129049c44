package f.e.a.a.a.entity.tree

/**
 * Base class for building data with multiple levels.
 */
abstract class BaseNode {
    /**
     * Nullable: callers must handle both a null and an empty list.
     */
    abstract val childNode: List<BaseNode>?
}
