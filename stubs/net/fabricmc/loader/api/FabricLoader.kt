// Stand-in for Fabric Loader: creates the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api

import com.google.gson.*

class FabricLoader private constructor() {
    // Unlike Fabric Loader, this accepts only plain class names with a public no-arg constructor.
    fun <T> getEntrypoints(key: String, type: Class<T>): List<T> =
        javaClass.classLoader.getResources("fabric.mod.json").toList().flatMap { url ->
            val entrypoints = JsonParser.parseString(url.readText()).asJsonObject.getAsJsonObject("entrypoints")
            (entrypoints?.getAsJsonArray(key) ?: JsonArray()).map { type.cast(Class.forName(it.asString).getConstructor().newInstance()) }
        }

    companion object {
        private val INSTANCE = FabricLoader()

        fun getInstance() = INSTANCE
    }
}
