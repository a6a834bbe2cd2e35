/*
 * Registers an AutoConfig config class with no options, named after the mod ID and saved as JSON
 * through Gson. AutoConfig serves this config only after this registration has run.
 */
package cn.xm1221.MieHexRevolution.config

import cn.xm1221.MieHexRevolution.Miehex_revolution

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer

object Miehex_revolutionClientConfig {
    @Config(name = Miehex_revolution.MODID)
    class GlobalConfig : ConfigData

    fun init() {
        AutoConfig.register(GlobalConfig::class.java, ::GsonConfigSerializer)
    }
}
