// Stand-in for Architectury API: keeps each block entity type's renderer factory.
package dev.architectury.registry.client.rendering

import net.minecraft.*

object BlockEntityRendererRegistry {
    val renderers = HashMap<class_2591<*>, class_5614<*>>()

    fun <T : class_2586> register(type: class_2591<T>, provider: class_5614<T>) {
        renderers[type] = provider
    }
}
