// Stand-in for the Mixin annotations: nothing is woven here; the mixins run only in the real game.
package org.spongepowered.asm.mixin

import kotlin.reflect.KClass

annotation class Mixin(val value: KClass<*>)

annotation class Shadow
