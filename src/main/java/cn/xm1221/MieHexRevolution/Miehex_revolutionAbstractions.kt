/*
 * Sends each registrar given to initRegistries through initRegistry, a platform-expected hook
 * whose body hands the registrar to the Fabric implementation, so registration order follows
 * argument order.
 */
package cn.xm1221.MieHexRevolution

import cn.xm1221.MieHexRevolution.fabric.Miehex_revolutionAbstractionsImpl
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionRegistrar

import dev.architectury.injectables.annotations.ExpectPlatform

object Miehex_revolutionAbstractions {
    @JvmStatic
    fun initRegistries(vararg registries: Miehex_revolutionRegistrar<*>) {
        registries.forEach { registry: Miehex_revolutionRegistrar<*> ->
            this.initRegistry(
                registry
            )
        }
    }

    @JvmStatic
    @ExpectPlatform
    fun <T : Any?> initRegistry(registrar: Miehex_revolutionRegistrar<T>) {
        Miehex_revolutionAbstractionsImpl.initRegistry(registrar)
    }
}
