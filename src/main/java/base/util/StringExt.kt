package base.util

/** Throws IllegalArgumentException naming [what] when this text is empty. */
fun String.checkNotEmpty(what: String): String {
    require(isNotEmpty()) { "${what}不能为空" }
    return this
}
