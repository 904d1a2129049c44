package json

/**
 * Pretty-prints a JSON string: breaks lines after braces, brackets and commas outside string values
 * and indents with tabs.
 */
fun formatJson(jsonStr: String): String{
    // Required because jsonStr[0] below throws on an empty string.
    if (("" == jsonStr)) {
        return ""
    }
    val sb = StringBuilder()
    var last: Char = jsonStr[0]
    var current: Char
    var indent = 0
    var inString = false
    var escaped = false
    // Example: {"a":1} becomes "{", newline, tab, "a":1, newline, "}".
    for (element in jsonStr) {
        current = element
        if (inString) {
            // Inside a string value everything is kept as it is; an unescaped quote ends it.
            sb.append(current)
            if (escaped) escaped = false else if (current == '\\') escaped = true else if (current == '"') inString = false
        } else if (current == '"') {
            sb.append(current)
            inString = true
        } else if ((current == '{') || (current == '[')) {
            sb.append(current)
            sb.append('\n')
            indent += 1
            for (i in 0 until indent) {
                sb.append('\t')
            }
        } else if ((current == '}') || (current == ']')) {
            sb.append('\n')
            indent -= 1
            for (i in 0 until indent) {
                sb.append('\t')
            }
            sb.append(current)
        } else if (current == ',') {
            sb.append(current)
            // A comma right after a backslash gets no line break or indent.
            if (last != '\\') {
                sb.append('\n')
                for (i in 0 until indent) {
                    sb.append('\t')
                }
            }
        } else {
            sb.append(current)
        }
        last = current
    }
    return sb.toString()
}
