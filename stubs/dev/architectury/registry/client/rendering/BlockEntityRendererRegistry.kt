// Stand-in for Architectury API's block entity renderer registry: it keeps each type's renderer factory.
package dev.architectury.registry.client.rendering

import net.minecraft.*

object BlockEntityRendererRegistry {
    val renderers = HashMap<class_2591<*>, class_5614<*>>()

    @JvmStatic
    fun <T : class_2586> register(type: class_2591<T>, provider: class_5614<T>) {
        renderers[type] = provider
    }
}
