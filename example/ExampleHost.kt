// Example host: loads MieHexRevolution through fabric.mod.json with the stand-in Fabric Loader, opens its config
// screen, then casts a few patterns as a player in a stand-in level and prints what changed.
package example

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.*
import at.petrak.hexcasting.api.casting.mishaps.Mishap
import cn.xm1221.MieHexRevolution.block.idea.IdeaBlock
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.*
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*

fun main() {
    val loader = FabricLoader.getInstance()
    loader.getEntrypoints("main", ModInitializer::class.java).forEach { it.onInitialize() }
    loader.getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
    for (api in loader.getEntrypoints("modmenu", ModMenuApi::class.java)) {
        println("config screen: ${api.getModConfigScreenFactory().create(class_437(class_2561.method_43471("menu"))).method_25440()}")
    }

    val level = class_3218()
    val player = class_3222(level).also { level.method_8649(it) }
    val stone = class_2378.method_10230(class_7923.field_41175, class_2960("minecraft", "stone"), class_2248(class_4970.class_2251.method_9637()))
    player.method_6122(class_1268.field_5810, class_1799(class_1747(stone, class_1792.class_1793())))
    val stand = class_1309(class_1299.field_6131, level).also { it.method_5814(3.0, 0.0, 0.0); level.method_8649(it) }
    val villager = class_1309(class_1299.field_6077, level).also { level.method_8649(it) }
    val env = CastingEnvironment(level, player)
    val pos = class_2338(1, 0, 0)
    val vec = Vec3Iota(class_243(1.0, 0.0, 0.0))

    fun cast(what: String, vararg iotas: Iota) = try {
        CastingVM(CastingImage(), env).queueExecuteAndWrapIotas(iotas.toList(), level)
        println("$what -> media taken so far ${env.mediaTaken}")
    } catch (mishap: Mishap) {
        println("$what -> ${mishap.javaClass.simpleName}: ${mishap.message}")
    }
    fun pattern(signature: String) = PatternIota(HexPattern.fromAngles(signature, HexDir.EAST))

    cast("Idea Block Set at 1 0 0", vec, pattern("qqqaqqq"))
    println("  block there: ${level.method_8320(pos)}")
    cast("Use Block there with stone in the off hand", vec, pattern("qaqqwe"))
    println("  idea block material: ${IdeaBlock.getMaterial(level, pos)}")
    cast("Monitor Set on an armor stand", EntityIota(stand), pattern("wdwewdw"))
    println("  camera: ${player.method_14242()}")
    cast("Monitor Set on a villager (a mistake)", EntityIota(villager), pattern("wdwewdw"))
}
