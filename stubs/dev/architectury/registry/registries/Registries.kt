// Stand-in for Architectury API: deferred registers.
package dev.architectury.registry.registries

import java.util.function.Supplier
import net.minecraft.*

class RegistrySupplier<T>(val id: class_2960, private val supplier: Supplier<T>) : Supplier<T> {
    private var value: T? = null

    override fun get(): T = value ?: error("$id is not registered yet")

    internal fun create() = supplier.get().also { value = it }
}

class DeferredRegister<T> private constructor(private val modId: String, private val key: class_5321<class_2378<T>>) {
    private val entries = mutableListOf<RegistrySupplier<out T>>()

    fun <R : T> register(name: String, supplier: Supplier<R>) = RegistrySupplier(class_2960(modId, name), supplier).also { entries += it }

    @Suppress("UNCHECKED_CAST")
    fun register() {
        val registry = class_7923.ROOT.getValue(key) as class_2378<T>
        entries.forEach { class_2378.method_10230(registry, it.id, it.create()) }
    }

    companion object {
        fun <T> create(modId: String, key: class_5321<class_2378<T>>) = DeferredRegister(modId, key)
    }
}
