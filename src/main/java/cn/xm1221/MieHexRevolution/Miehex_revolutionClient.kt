/*
 * Runs the client config setup and builds its settings screen through AutoConfig, which needs
 * GlobalConfig registered with it before getConfigScreen is called.
 */
package cn.xm1221.MieHexRevolution

import cn.xm1221.MieHexRevolution.config.Miehex_revolutionClientConfig

import me.shedaniel.autoconfig.AutoConfig

import net.minecraft.class_437

object Miehex_revolutionClient {
    fun init() {
        Miehex_revolutionClientConfig.init()
    }

    fun getConfigScreen(parent: class_437): class_437 =
        AutoConfig.getConfigScreen(
            Miehex_revolutionClientConfig.GlobalConfig::class.java,
            parent
        ).get()
}
