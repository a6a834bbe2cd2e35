/*
 * Mod Menu hook. The mod's config screen comes from Miehex_revolutionClient.getConfigScreen, which
 * is given the parent screen.
 */
package cn.xm1221.MieHexRevolution.fabric

import cn.xm1221.MieHexRevolution.Miehex_revolutionClient

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi

class FabricMiehex_revolutionModMenu : ModMenuApi {
    override fun getModConfigScreenFactory() = ConfigScreenFactory(Miehex_revolutionClient::getConfigScreen)
}
