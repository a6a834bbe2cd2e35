// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig

import java.util.function.Supplier
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.ConfigSerializer
import net.minecraft.*

interface ConfigData

class ConfigScreen(title: class_2561, val parent: class_437?) : class_437(title)

object AutoConfig {
    private val configs = HashMap<Class<*>, ConfigData>()

    fun <T : ConfigData> register(configClass: Class<T>, factory: ConfigSerializer.Factory<T>) {
        configs[configClass] = factory.create(configClass.getAnnotation(Config::class.java), configClass).deserialize()
    }

    fun getConfigScreen(configClass: Class<out ConfigData>, parent: class_437?): Supplier<class_437> {
        check(configClass in configs) { "Config $configClass not registered" }
        val name = configClass.getAnnotation(Config::class.java).name
        // This screen has only a title and parent, while Cloth Config's AutoConfig builds option
        // entries from the config class's fields.
        return Supplier { ConfigScreen(class_2561.method_43471("text.autoconfig.$name.title"), parent) }
    }
}
