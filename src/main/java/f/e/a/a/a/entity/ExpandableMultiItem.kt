package f.e.a.a.a.entity

/**
 * Adds no members of its own beyond MultiItem's itemType.
 */
interface ExpandableMultiItem : MultiItem
