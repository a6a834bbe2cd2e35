// Stand-in for Mixin's annotations: nothing is woven, the mixins run only in the game.
package org.spongepowered.asm.mixin

import kotlin.reflect.KClass

annotation class Mixin(val value: KClass<*>)

annotation class Shadow
