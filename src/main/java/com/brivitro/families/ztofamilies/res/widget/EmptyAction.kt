/*
 * A shared no-argument action whose invocation does nothing and returns Unit.
 */
package com.brivitro.families.ztofamilies.res.widget

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
