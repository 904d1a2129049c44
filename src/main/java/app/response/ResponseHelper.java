/*
 * Declares an empty class with no fields or methods at all.
 */
package app.response;

public class ResponseHelper {
}
