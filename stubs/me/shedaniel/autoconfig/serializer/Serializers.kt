// Stand-in for Cloth Config: one serializer, reading JSON from the config folder.
package me.shedaniel.autoconfig.serializer

import com.google.gson.Gson
import java.nio.file.Files
import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import net.fabricmc.loader.api.FabricLoader

interface ConfigSerializer<T : ConfigData> {
    fun deserialize(): T

    fun interface Factory<T : ConfigData> {
        fun create(definition: Config, configClass: Class<T>): ConfigSerializer<T>
    }
}

class GsonConfigSerializer<T : ConfigData>(definition: Config, private val configClass: Class<T>) : ConfigSerializer<T> {
    private val path = FabricLoader.getInstance().getConfigDir().resolve("${definition.name}.json")

    override fun deserialize(): T =
        if (Files.exists(path)) Gson().fromJson(Files.readString(path), configClass) else configClass.getDeclaredConstructor().newInstance()
}
