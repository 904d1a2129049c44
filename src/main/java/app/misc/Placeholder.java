/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.misc;

public class Placeholder {
}
