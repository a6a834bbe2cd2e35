// Stand-in for the Mixin callback info.
package org.spongepowered.asm.mixin.injection.callback

class CallbackInfo {
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
