// Stand-in for Cloth Config: one serializer; no files here, so the config keeps its defaults.
package me.shedaniel.autoconfig.serializer

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config

interface ConfigSerializer<T : ConfigData> {
    fun deserialize(): T

    fun interface Factory<T : ConfigData> {
        fun create(definition: Config, configClass: Class<T>): ConfigSerializer<T>
    }
}

class GsonConfigSerializer<T : ConfigData>(definition: Config, private val configClass: Class<T>) : ConfigSerializer<T> {
    /**
     * Defaults only; Cloth's reads the file.
     */
    override fun deserialize(): T = configClass.getDeclaredConstructor().newInstance()
}
