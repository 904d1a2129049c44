/*
 * A single shared () -> Unit instance whose invoke has no effect.
 */
package com.zenlemex.xcapp.module.web

object NoOpClickAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
