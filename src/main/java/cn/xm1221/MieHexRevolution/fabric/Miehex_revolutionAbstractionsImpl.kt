/*
 * Fabric side of registry setup. It registers every entry a registrar has queued into that
 * registrar's game registry, in the order the entries were queued.
 */
package cn.xm1221.MieHexRevolution.fabric

import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionRegistrar

import net.minecraft.class_2378

object Miehex_revolutionAbstractionsImpl {
    @JvmStatic
    fun <T : Any?> initRegistry(registrar: Miehex_revolutionRegistrar<T>) {
        val registry = registrar.registry
        registrar.init { id, value -> class_2378.method_10230(registry, id, value) }
    }
}
