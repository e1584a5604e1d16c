/*
 * Supplies a new lc instance on every invoke call.
 */
package app.task

import com.ironsource.lc

object ConfigFactory : () -> lc {
    override fun invoke(): lc {
        return lc()
    }
}
