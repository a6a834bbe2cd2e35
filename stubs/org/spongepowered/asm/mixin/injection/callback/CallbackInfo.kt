// Stand-in for Mixin.
package org.spongepowered.asm.mixin.injection.callback

class CallbackInfo {
    fun cancel() {}
}
