package f.e.a.a.a.entity

interface MultiItem {
    /**
     * One Int type per item, the same property for all implementations.
     */
    val itemType: Int
}
