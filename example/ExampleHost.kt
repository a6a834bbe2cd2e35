// Example host: loads the mod through fabric.mod.json, opens its config screen, casts a few patterns, prints the changes.
package example

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.*
import at.petrak.hexcasting.api.casting.mishaps.Mishap
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.*
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*

fun main() {
    val loader = FabricLoader.getInstance()
    // Main entrypoints run before client ones, so whatever the main initializers register already
    // exists when the client initializers run.
    loader.getEntrypoints("main", ModInitializer::class.java).forEach { it.onInitialize() }
    loader.getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
    for (api in loader.getEntrypoints("modmenu", ModMenuApi::class.java)) {
        // Builds each config screen over a parent screen titled with the "menu" key, then prints
        // the new screen's title.
        println("config screen: ${api.getModConfigScreenFactory().create(class_437(class_2561.method_43471("menu"))).method_25440()}")
    }

    val level = class_3218()
    val player = class_3222(level).also { level.method_8649(it) }
    // The armor stand sits 3 blocks along x, well inside the caster's 32-block ambit.
    val stand = class_1309(class_1299.field_6131, level).also { it.method_5814(3.0, 0.0, 0.0); level.method_8649(it) }
    val villager = class_1309(class_1299.field_6077, level).also { level.method_8649(it) }
    // One environment serves every cast, so mediaTaken is a running total across all three casts.
    val env = CastingEnvironment(level, player)
    val pos = class_2338(1, 0, 0)
    val vec = Vec3Iota(class_243(1.0, 0.0, 0.0))

    // Each cast gets a fresh VM and an empty image, so no stack carries over between casts. A
    // mishap is printed by class name and message instead of ending the run.
    fun cast(what: String, vararg iotas: Iota) = try {
        CastingVM(CastingImage(), env).queueExecuteAndWrapIotas(iotas.toList(), level)
        println("$what -> media taken so far ${env.mediaTaken}")
    } catch (mishap: Mishap) {
        println("$what -> ${mishap.javaClass.simpleName}: ${mishap.message}")
    }
    fun pattern(signature: String) = PatternIota(HexPattern.fromAngles(signature, HexDir.EAST))

    // The vector is pushed first so the pattern finds it as its argument; it floors to pos.
    cast("Idea Block Set at 1 0 0", vec, pattern("qqqaqqq"))
    println("  block there: ${level.method_8320(pos)}")
    cast("Monitor Set on an armor stand", EntityIota(stand), pattern("wdwewdw"))
    println("  camera: ${player.method_14242()}")
    cast("Monitor Set on a villager (a mistake)", EntityIota(villager), pattern("wdwewdw"))
}
