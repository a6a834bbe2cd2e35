/*
 * Collects named entries for one registry before they go into the game registry. register builds
 * each value and records it under a mod-namespaced id. init later replays the entries in insertion
 * order through whatever registerer the platform passes in.
 */
package cn.xm1221.MieHexRevolution.registry

import cn.xm1221.MieHexRevolution.Miehex_revolution

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321

abstract class Miehex_revolutionRegistrar<T>(
    val registryKey: class_5321<class_2378<T>>,
    private val getRegistry: () -> class_2378<T>,
) {
    private val entries = LinkedHashMap<class_2960, T>()

    val registry: class_2378<T>
        get() = getRegistry()

    fun <V : T> register(name: String, builder: () -> V): V =
        builder().also { entries[Miehex_revolution.id(name)] = it }

    fun init(registerer: (class_2960, T) -> Unit) {
        entries.forEach { (id, value) -> registerer(id, value) }
    }
}
