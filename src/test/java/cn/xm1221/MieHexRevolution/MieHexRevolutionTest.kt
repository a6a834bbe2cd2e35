/*
 * Runs the mod's main and client entrypoints in a bare server level, then checks its
 * registrations, its config screen, every casting action and the idea block. HostTest builds the
 * level, a caster at the origin and helpers that spawn entities along x, fill the off hand and
 * make iotas. Each test class adds its own scenario on top. Every cast starts from an empty stack
 * in its own VM but shares env, so mediaTaken adds up over one test's casts.
 */
package cn.xm1221.MieHexRevolution

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.*
import at.petrak.hexcasting.api.casting.mishaps.*
import at.petrak.hexcasting.common.lib.HexItems
import at.petrak.hexcasting.common.lib.hex.HexActions
import at.petrak.hexcasting.ktxt.UseOnContext
import cn.xm1221.MieHexRevolution.block.idea.*
import cn.xm1221.MieHexRevolution.item.ItemIdeaShard
import cn.xm1221.MieHexRevolution.registry.*
import cn.xm1221.MieHexRevolution.util.*
import com.terraformersmc.modmenu.api.ModMenuApi
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry
import me.shedaniel.autoconfig.ConfigScreen
import net.fabricmc.api.*
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

// A level with a player casting with a staff, once the mod's main and client entrypoints have run
abstract class HostTest {
    /**
     * Declared before player, since join spawns into it.
     */
    val level = class_3218()
    val player = join()
    /**
     * A var so a test can swap in an environment without a caster before casting.
     */
    var env = CastingEnvironment(level, player)
    val pos = class_2338(1, 0, 0)
    /**
     * Read during construction. This works because the companion's init has already run the
     * entrypoints that fill these suppliers.
     */
    val idea = Miehex_revolutionBlocks.IDEA_FULL.get()
    val ideaType = Miehex_revolutionBlockEntities.IDEA_BE.get()

    fun join() = spawn(class_3222(level))
    /**
     * Moves the entity to x on the x axis before adding it, and returns the same object with its
     * own type.
     */
    fun <T : class_1297> spawn(entity: T, x: Double = 0.0) = entity.also { it.method_5814(x, 0.0, 0.0); level.method_8649(it) }
    fun villager(x: Double = 0.0) = spawn(class_1646(class_1299.field_6077, level), x)
    fun stand() = EntityIota(spawn(class_1309(class_1299.field_6131, level)))
    /**
     * An item entity holding one stone, placed at x.
     */
    fun drop(x: Double = 0.0) = EntityIota(spawn(class_1542(level, 0.0, 0.0, 0.0, class_1799(STONE)), x))
    /**
     * Fills the off hand, which is the hand env.otherHand names. It returns the stack so a test
     * can see it consumed or changed.
     */
    fun hold(item: class_1935) = class_1799(item).also { player.method_6122(class_1268.field_5810, it) }
    fun p(signature: String) = PatternIota(HexPattern.fromAngles(signature, HexDir.EAST))
    fun vec(x: Int, z: Int = 0) = Vec3Iota(class_243(x.toDouble(), 0.0, z.toDouble()))
    fun num(x: Int) = DoubleIota(x.toDouble())
    /**
     * Uses a fresh VM and an empty image per call but the shared env, and returns the stack left
     * after all the iotas ran.
     */
    fun cast(vararg iotas: Iota) = CastingVM(CastingImage(), env).apply { queueExecuteAndWrapIotas(iotas.toList(), level) }.image.stack

    companion object {
        /**
         * A getter, so each block gets its own fresh settings.
         */
        val settings get() = class_4970.class_2251.method_9637()
        val STONE = block("stone", class_2248(settings))
        /**
         * A block with the axis property, which log() sets and the idea block cycles.
         */
        val LOG = block("oak_log", object : class_2248(settings) {
            override fun method_9515(builder: class_2689.class_2690) {
                builder.method_11667(class_2741.field_12496)
            }
        })

        /**
         * Runs once, when the class initializes, after STONE and LOG are already in the block
         * registry.
         */
        init {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer::class.java).forEach { it.onInitialize() }
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
        }

        /**
         * Registers the block under the minecraft namespace and builds a block item for it.
         */
        fun block(name: String, block: class_2248) =
            class_2378.method_10230(class_7923.field_41175, class_2960("minecraft", name), block).also { class_1747(it, class_1792.class_1793()) }
    }
}

class StartTest : HostTest() {
    @Test
    fun mainEntrypointRegistersBlocksItemsBlockEntityTypeAndActions() {
        assertTrue(class_7923.field_41175.method_10223(Miehex_revolution.id("idea_full")) is IdeaFullBlock)
        assertTrue(class_7923.field_41178.method_10223(Miehex_revolution.id("idea_full")) is class_1747)
        assertTrue(class_7923.field_41178.method_10223(Miehex_revolution.id("idea_shard")) is ItemIdeaShard)
        assertSame(ideaType, class_7923.field_41181.method_10223(Miehex_revolution.id("idea")))
        // Counts distinct pattern signatures over the action registry; a duplicate or a missing
        // action would change the 15.
        assertEquals(15, HexActions.REGISTRY.map { it.prototype.anglesSignature() }.toSet().size)
    }

    @Test
    fun modMenuOpensTheConfigScreenThatTheClientEntrypointRegisters() {
        val parent = class_437(class_2561.method_43471("menu"))
        val api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi::class.java).single()
        val screen = api.getModConfigScreenFactory().create(parent) as ConfigScreen
        // The screen must keep the given parent and take its title from the autoconfig key for the
        // mod id.
        assertEquals(listOf(parent, class_2561.method_43471("text.autoconfig.miehex_revolution.title")), listOf(screen.parent, screen.method_25440()))
    }
}

class ActionsTest : HostTest() {
    @Test
    fun entityInteractAttacksOrUsesTheOtherHandAtTwoToTheDistance() {
        var used: class_1268? = null
        // Records which hand the entity interaction was called with, so the false branch can be
        // checked.
        hold(object : class_1792(class_1793()) {
            override fun method_7847(stack: class_1799, player: class_1657, entity: class_1309, hand: class_1268) =
                class_1269.field_5812.also { used = hand }
        })
        val villager = villager(2.0)
        // True attacks and false uses the other hand's item on the villager. At distance 2 each
        // cast costs 2^2 = 4, hence 8 in all, and one unarmed hit takes the villager from 20
        // health to 19.
        cast(EntityIota(villager), BooleanIota(true), p("eqqqwaq"), EntityIota(villager), BooleanIota(false), p("eqqqwaq"))
        assertEquals(listOf(19f, 8L, class_1268.field_5810), listOf(villager.method_6032(), env.mediaTaken, used))
    }

    @Test
    fun useBlockUseItemOnAndUseWithItemEntityActOnTheBlockThere() {
        level.method_8501(pos, idea.method_9564())
        val stack = hold(STONE)
        // Each action works on its own x position: 1 holds the idea block, while 2 and 3 start as
        // air.
        cast(vec(1), p("qaqqwe"), vec(2), p("qaqqwed"), vec(3), drop(), p("qaqqweda"))
        assertSame(STONE.method_9564(), IdeaBlock.getMaterial(level, pos))
        assertEquals(listOf(STONE, STONE), listOf(2, 3).map { level.method_8320(class_2338(it, 0, 0)).method_26204() })
        assertTrue(stack.method_7960())
    }

    @Test
    fun worldLoaderTicketsTheChunkForTheTicksItCosts() {
        // The vector floors to block 20 0 40, which lies in chunk (20 >> 4, 40 >> 4) = (1, 2).
        // Asking for 40 ticks gives a 40-tick ticket and costs 40 media, one per tick.
        cast(vec(20, 40), num(40), p("waqqqqw"))
        val (chunk, ticket) = level.method_14178().tickets.single()
        assertEquals(listOf(class_1923(1, 2), "casting", 40L, 3, 40L), listOf(chunk, ticket.type.name, ticket.type.expiryTicks, ticket.level, env.mediaTaken))
    }

    @Test
    fun ideaBlockSetTurnsOnlyAirIntoAnIdeaBlock() {
        level.method_8501(class_2338(2, 0, 0), STONE.method_9564())
        // The stone at 2 stays without any mishap; only the air at 1 turns, and the two casts
        // charge 10 in all.
        cast(vec(1), p("qqqaqqq"), vec(2), p("qqqaqqq"))
        assertEquals(listOf(idea, STONE, 10L), listOf(level.method_8320(pos).method_26204(), level.method_8320(class_2338(2, 0, 0)).method_26204(), env.mediaTaken))
    }

    @Test
    fun ideaShardWriteDropsAShardHoldingDatumSpellAndMedia() {
        val quenched = hold(HexItems.QUENCHED_SHARD)
        // The datum is the caster's own entity and the spell is one pattern. The quenched shard in
        // the off hand is used up and a shard item is dropped in the level.
        cast(EntityIota(player), ListIota(listOf(p("qaq"))), p("qwqqwqq"))
        val stack = level.method_27909().filterIsInstance<class_1542>().single().method_6983()
        val nbt = stack.method_7969()!!
        assertSame(player, ((stack.method_7909() as ItemIdeaShard).readIota(stack, level) as EntityIota).entity)
        // The charged media is stored as both current and starting media on the shard, and the
        // same 300000 is added to env.
        assertEquals(listOf(true, 300000L, 300000L, 300000L, true), listOf(nbt.method_10545("spell"), nbt.method_10537("hexcasting:media"),
            nbt.method_10537("hexcasting:start_media"), env.mediaTaken, quenched.method_7960()))
    }

    @Test
    fun ideaShardWriteAndPagesRefuseAnotherOffhandItemOrAnotherPlayersName() {
        hold(STONE)
        // Stone in the off hand fails both shard writing and page turning.
        assertThrows<MishapBadOffhandItem> { cast(num(1), num(2), p("qwqqwqq")) }
        assertThrows<MishapBadOffhandItem> { cast(num(1), p("qaeaqw")) }
        hold(HexItems.QUENCHED_SHARD)
        // Even with the right item, naming another player still mishaps.
        assertThrows<MishapOthersName> { cast(EntityIota(join()), num(2), p("qwqqwqq")) }
    }

    @Test
    fun monitorSetViewsThroughTheMonitorThatDefinitionAndGetThenName() {
        val stand = stand()
        val other = join()
        // The casts are Monitor Set on the stand, its definition (the player viewing it), the
        // caster's current view, then Monitor Set on another player. The stack keeps the two query
        // results in that order.
        val stack = cast(stand, p("wdwewdw"), stand, p("wdwewdwd"), EntityIota(player), p("wdwewdwa"), EntityIota(other), p("wdwewdw"))
        assertEquals(listOf(player, stand.entity), stack.map { (it as EntityIota).entity })
        // Each Monitor Set sends the caster a camera packet, and a watched player gets a red chat
        // line saying they are being looked at.
        assertEquals(listOf(class_2734(stand.entity), class_2734(other)), player.field_13987.sentPackets)
        assertEquals(listOf(class_2561.method_43471("hex_monitor.chat.looking").method_27692(class_124.field_1079)), other.messages)
        assertEquals(100000L, env.mediaTaken)
    }

    @Test
    fun monitorActionsRefuseWhatIsNotAMonitorOrAPlayerAndTheCastersOwnView() {
        val villager = EntityIota(villager())
        val expected = listOf("monitor", "monitor", "player").map { "hexcasting.mishap.invalid_value.$it" }
        // Each pattern refuses a villager with its own invalid_value key: the first two want a
        // monitor and the third wants a player.
        assertEquals(expected, listOf("wdwewdw", "wdwewdwd", "wdwewdwa").map { assertThrows<MishapInvalidIota> { cast(villager, p(it)) }.message })
        assertThrows<MishapOthersName> { cast(EntityIota(player), p("wdwewdw"), EntityIota(player), p("wdwewdwa")) }
        assertThrows<MishapOthersName> { cast(EntityIota(join()), p("wdwewdwa")) }
    }

    @Test
    fun monitorDefinitionGivesGarbageOverAThousandAndTwentyThreePlayers() {
        val stand = stand()
        repeat(1023) { join() }
        // 1023 joins plus the caster make 1024 players, and the definition then gives one
        // GarbageIota.
        assertTrue(cast(stand, p("wdwewdwd")).single() is GarbageIota)
    }

    @Test
    fun mobTargetSetSetsTheTargetAtThreeCosts() {
        val golem = spawn(class_1439(class_1299.field_6147, level))
        val villager = villager()
        val (g, v) = listOf(EntityIota(golem), EntityIota(villager))
        cast(g, v, p("aqqqqqw"))
        // The golem targeting the villager costs 5000000. The two later casts, the villager aimed
        // at itself and then at the golem, add 1100000 together.
        assertEquals(listOf(villager, 5000000L), listOf(golem.method_5968(), env.mediaTaken))
        cast(v, v, p("aqqqqqw"), v, g, p("aqqqqqw"))
        assertEquals(6100000L, env.mediaTaken)
    }

    @Test
    fun mobTargetSetRefusesFarMobsPlayersAndImmuneTypes() {
        val target = EntityIota(player)
        // A villager 40 blocks out is beyond the 32-block ambit, a player given as the mob gives
        // OthersName, and the last mob's type is immune.
        assertThrows<MishapEntityTooFarAway> { cast(EntityIota(villager(40.0)), target, p("aqqqqqw")) }
        assertThrows<MishapOthersName> { cast(EntityIota(join()), target, p("aqqqqqw")) }
        assertThrows<MishapImmuneEntity> { cast(EntityIota(spawn(class_1308(class_1299.field_6116, level))), target, p("aqqqqqw")) }
    }

    @Test
    fun actionsRefuseWhatIsOutOfAmbitOrProtected() {
        // Position 40 along x lies beyond the 32-block ambit for all three block actions.
        for (signature in listOf("qaqqwe", "qaqqwed", "qqqaqqq")) assertThrows<MishapBadLocation> { cast(vec(40), p(signature)) }
        assertThrows<MishapEntityTooFarAway> { cast(EntityIota(villager().also { it.method_5814(0.0, 40.0, 0.0) }), BooleanIota(true), p("eqqqwaq")) }
        assertThrows<MishapEntityTooFarAway> { cast(vec(1), drop(40.0), p("qaqqweda")) }
        // With protection 5, pos 1 0 0 gives max(|1|, |0|) = 1 < 5, so canEditBlockAt refuses it
        // and every block action reports location_forbidden.
        level.spawnProtection = 5
        val casts = listOf(listOf(vec(1), p("qaqqwe")), listOf(vec(1), p("qaqqwed")), listOf(vec(1), drop(), p("qaqqweda")), listOf(vec(1), p("qqqaqqq")))
        for (iotas in casts) assertEquals("hexcasting.mishap.location_forbidden", assertThrows<MishapBadLocation> { cast(*iotas.toTypedArray()) }.message)
    }

    @Test
    fun playerActionsRefuseACastWithoutAPlayer() {
        // With no caster, every player action mishaps as BadCaster instead of failing an ambit
        // check, which with no caster rejects every position.
        env = CastingEnvironment(level, null)
        val villager = EntityIota(villager())
        val casts = listOf(listOf(villager, BooleanIota(true), p("eqqqwaq")), listOf(vec(0), p("qaqqwe")), listOf(num(1), num(1), p("qwqqwqq")),
            listOf(villager, p("wdwewdw")), listOf(num(1), p("qaeaqw")), listOf(villager, p("dwewdwe")))
        for (iotas in casts) assertThrows<MishapBadCaster> { cast(*iotas.toTypedArray()) }
    }

    @Test
    fun pagesTurnsTheOffhandSpellbook() {
        val book = hold(HexItems.SPELLBOOK)
        cast(num(3), p("qaeaqw"))
        // Pages with 3 sets page_idx to 3 on the off-hand spellbook.
        assertEquals(3, book.method_7969()!!.method_10550("page_idx"))
    }

    @Test
    fun fakerTargetsANonPlayerInRedAndAPlayerInGreenOnlyWithTheirName() {
        val villager = villager()
        cast(EntityIota(villager), p("dwewdwe"))
        // A non-player target is stored together with the red color value.
        assertEquals(listOf(villager, 0xFFE53935.toInt()), listOf(PlayerRemoteCastData.get(player), RemoteCastDataKeys.getColor(player)))
        val other = join()
        assertThrows<MishapOthersName> { cast(EntityIota(other), p("dwewdwe")) }
        val shard = Miehex_revolutionBlocks.IDEA_SHARD.get() as ItemIdeaShard
        // An idea shard in the off hand that holds the other player's entity serves as their name.
        // The same cast then succeeds, with the green value.
        shard.writeDatum(hold(shard), EntityIota(other))
        cast(EntityIota(other), p("dwewdwe"))
        assertEquals(listOf(other, 0xFF43A047.toInt()), listOf(PlayerRemoteCastData.get(player), RemoteCastDataKeys.getColor(player)))
        PlayerRemoteCastData.clear(player)
        // Clearing removes the target and leaves color 0.
        assertEquals(listOf(false, 0), listOf(PlayerRemoteCastData.has(player), RemoteCastDataKeys.getColor(player)))
    }

    @Test
    fun evalInListRunsTheCodeOnTheListThenIndexesFindsEveryPosition() {
        // Eval-in-list runs [7] over a stack of [7, 8], leaving [7, 8, 7]. PushFrame restores [5]
        // and pushes that result as one list. Indexes of 7 then gives [0, 2], so the stack ends as
        // 5, [0, 2].
        val stack = cast(num(5), ListIota(listOf(num(7), num(8))), ListIota(listOf(num(7))), p("eewqaqww"), num(7), p("aqwqa"))
        assertEquals(listOf(5.0, 0.0, 2.0), (listOf(stack[0]) + (stack[1] as ListIota).list).map { (it as DoubleIota).double })
    }
}

class IdeaBlockTest : HostTest() {
    /**
     * A getter, so each read fetches the block entity currently at pos.
     */
    val be get() = level.method_8321(pos) as IdeaBlockEntity
    val air = class_2246.field_10124.method_9564()

    init {
        // JUnit builds a new instance per test, so each test starts with a fresh idea block at
        // pos.
        level.method_8501(pos, idea.method_9564())
    }

    /**
     * Puts the item, or nothing for null, in the main hand and right-clicks the block's east face
     * at pos.
     */
    fun use(item: class_1935?): class_1269 {
        player.method_6122(class_1268.field_5808, if (item == null) class_1799.field_8037 else class_1799(item))
        val hit = class_3965(class_243(1.0, 0.0, 0.0), class_2350.field_11034, pos, false)
        return idea.method_9534(idea.method_9564(), level, pos, player, class_1268.field_5808, hit)
    }

    fun log(axis: class_2350.class_2351) = LOG.method_9564().method_11657(class_2741.field_12496, axis)

    @Test
    fun rightClickSetsCyclesAndSneakingResetsTheMaterial() {
        assertEquals(class_1269.field_5812, use(LOG))
        assertSame(log(class_2350.class_2351.field_11048), be.material)
        // A second LOG cycles the axis, but stone passes because a different material is already
        // set.
        assertEquals(listOf(class_1269.field_5812, class_1269.field_5811), listOf(use(LOG), use(STONE)))
        assertSame(log(class_2350.class_2351.field_11052), be.getMaterial())
        player.method_5660(true)
        use(null)
        player.method_5660(false)
        // After a sneaking empty-hand reset, stone sets once. A second stone passes because stone
        // has no property to cycle.
        assertEquals(listOf(false, class_1269.field_5812, class_1269.field_5811), listOf(be.hasCustomMaterial, use(STONE), use(STONE)))
    }

    @Test
    fun ideaBlocksBlockEntityBlocksAndOtherShapesAreRefused() {
        val holder = object : class_2248(settings), class_2343 {
            override fun method_10123(pos: class_2338, state: class_2680): class_2586? = null
        }
        val hollow = object : class_2248(settings) {
            override fun method_9530(state: class_2680, world: class_1922, pos: class_2338) = class_259.method_1073()
        }
        // Idea blocks themselves, blocks with a block entity and blocks with an empty shape all
        // pass and leave no material.
        for (block in listOf(idea, holder, hollow)) assertEquals(class_1269.field_5811, use(class_1747(block, class_1792.class_1793())))
        assertFalse(be.hasCustomMaterial)
    }

    @Test
    fun placingTheIdeaBlockTakesTheOffhandMaterialAndBreakingItDropsTheBlockEntity() {
        hold(STONE)
        val stack = class_1799(idea)
        val target = class_2338(3, 0, 0)
        // Placing the block with stone in the off hand gives the new idea block stone as its
        // material.
        stack.method_7981(UseOnContext(level, player, class_1268.field_5808, stack, class_3965(class_243(3.0, 0.0, 0.0), class_2350.field_11036, target, false)))
        assertSame(STONE.method_9564(), IdeaBlock.getMaterial(level, target))
        level.method_8501(target, air)
        // Replacing the block with air removes the block entity, and getMaterial then gives the
        // air state there.
        assertEquals(listOf(null, air), listOf(level.method_8321(target), IdeaBlock.getMaterial(level, target)))
    }

    @Test
    fun materialSurvivesSaveAndLoadAndReachesClients() {
        use(LOG)
        use(LOG)
        val saved = IdeaBlockEntity(ideaType, pos, idea.method_9564())
        // Loads one fresh entity from the live entity's saved NBT, and another from the NBT in the
        // last update packet sent to the player.
        saved.method_11014(be.method_38244())
        val client = IdeaBlockEntity(ideaType, pos, idea.method_9564())
        client.method_11014((player.field_13987.sentPackets.last() as class_2622).method_11457())
        assertEquals(listOf(log(class_2350.class_2351.field_11052), be.material), listOf(saved.material, client.material))
    }

    @Test
    fun rendererDrawsTheMaterialElseTheIdeaBlockItemInBothLayers() {
        // Creates the renderer from the factory registered for this block entity type.
        val renderer = BlockEntityRendererRegistry.renderers.getValue(ideaType).create(class_5614.class_5615())
        val layers = mutableListOf<class_1921>()
        // Each draw records every render layer it is asked for and returns an empty vertex
        // consumer.
        val draw = { (renderer as class_827<IdeaBlockEntity>).method_3569(be, 0f, class_4587(), { layers += it; object : class_4588 {} }, 0, 0) }
        draw()
        use(STONE)
        draw()
        val client = class_310.method_1551()
        val models = listOf(client.method_1480().method_4019(class_1799(idea), level, null, 0), client.method_1541().method_3349(STONE.method_9564()))
        // Without a material the idea block's item model is drawn; with stone, the stone block
        // model is drawn. Each is drawn twice, once per layer.
        assertEquals(models.flatMap { listOf(it, it) }, client.method_1541().method_3350().drawn.takeLast(4))
        assertEquals(listOf(class_1921.method_23577(), class_1921.method_23581()), layers.take(2))
    }
}
