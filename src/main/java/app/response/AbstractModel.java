/*
 * Declares an abstract base class with no members of its own.
 */
package app.response;

public abstract class AbstractModel {
}
