// Stand-in for Mixin's annotations.
package org.spongepowered.asm.mixin.injection

annotation class At(val value: String)

annotation class Inject(val method: String, val at: At, val cancellable: Boolean = false)
