/*
 * Declares a single call, performAction, which each implementer fills with its one action.
 */
package view

/** A view whose click runs one action (ActionClickListener calls it). */
interface ActionView {
    fun performAction()
}
