// Stand-in for Minecraft 1.20.1 (intermediary names): blocks, items, block entities.
package net.minecraft

enum class class_1269 { field_5812, field_5811 }

enum class class_1268 { field_5808, field_5810 }

enum class class_3419 { field_15245 }

class class_3414(id: String)

class class_2498(private val name: String) {
    fun method_10595() = class_3414("block.$name.break")
    fun method_10598() = class_3414("block.$name.place")

    companion object {
        val field_11544 = class_2498("stone")
        val field_27197 = class_2498("amethyst_block")
    }
}

open class class_2769<T : Comparable<T>>(internal val name: String, internal val values: List<T>) {
    override fun toString() = name
}

object class_2741 {
    val field_12525 = class_2769("facing", class_2350.entries)
    val field_12481 = class_2769("facing", class_2350.entries.filter { it.dy == 0 })
    val field_12496 = class_2769("axis", class_2350.class_2351.entries)
}

class class_265 {
    fun method_1110() = this === class_259.method_1073()
}

object class_259 {
    private val FULL_CUBE = class_265()
    private val EMPTY = class_265()

    fun method_1077() = FULL_CUBE
    fun method_1073() = EMPTY
}

class class_2680 internal constructor(private val block: class_2248, internal val entries: Map<class_2769<*>, Comparable<*>>) {
    fun method_26204() = block
    fun method_27852(block: class_2248) = this.block === block
    fun method_26215() = block is class_2189
    fun method_28498(property: class_2769<*>) = property in entries

    fun <T : Comparable<T>, V : T> method_11657(property: class_2769<T>, value: V): class_2680 =
        block.method_9595().method_11662().firstOrNull { it.entries == entries + (property to value) }
            ?: throw IllegalArgumentException("Cannot set property $property to $value on $block")

    fun method_26231() = block.method_9573(this)
    fun method_26218(world: class_1922, pos: class_2338) = block.method_9530(this, world, pos)
    fun method_26220(world: class_1922, pos: class_2338) = method_26218(world, pos)
    /**
     * The seed here is the position's hashCode, not Minecraft's own position hash, so seeds differ
     * from the game's.
     */
    fun method_26190(pos: class_2338) = pos.hashCode().toLong()
    override fun toString() = "${class_7923.field_41175.method_10221(block)}$entries"
}

class class_2689(private val states: List<class_2680>) {
    fun method_11662() = states

    class class_2690(private val block: class_2248) {
        private val properties = mutableListOf<class_2769<*>>()

        fun method_11667(vararg properties: class_2769<*>) = apply { this.properties += properties }

        internal fun build() = class_2689(
            properties.fold(listOf(mapOf<class_2769<*>, Comparable<*>>())) { maps, p -> maps.flatMap { m -> p.values.map { m + (p to it) } } }
                .map { class_2680(block, it) }
        )
    }
}

abstract class class_4970(internal val settings: class_2251) {
    open fun method_9534(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hit: class_3965) =
        class_1269.field_5811

    open fun method_9536(state: class_2680, world: class_1937, pos: class_2338, newState: class_2680, moved: Boolean) {
        if (this is class_2343 && !newState.method_27852(state.method_26204())) world.method_8544(pos)
    }

    open fun method_9530(state: class_2680, world: class_1922, pos: class_2338) = class_259.method_1077()

    fun interface class_4973 {
        fun test(state: class_2680, world: class_1922, pos: class_2338): Boolean
    }

    /** Only the sound group matters here. */
    class class_2251 {
        internal var soundGroup = class_2498.field_11544

        /**
         * Hardness, resistance, non-opacity and the shape predicates are ignored here; Minecraft
         * stores them in the block settings.
         */
        fun method_9629(hardness: Float, resistance: Float) = this
        fun method_9626(soundGroup: class_2498) = apply { this.soundGroup = soundGroup }
        fun method_22488() = this
        fun method_26236(predicate: class_4973) = this
        fun method_26243(predicate: class_4973) = this
        fun method_26245(predicate: class_4973) = this

        companion object {
            fun method_9637() = class_2251()
        }
    }
}

interface class_1935 {
    fun method_8389(): class_1792
}

open class class_2248(settings: class_2251) : class_4970(settings), class_1935 {
    private val stateManager = class_2689.class_2690(this).also { method_9515(it) }.build()

    protected open fun method_9515(builder: class_2689.class_2690) {}
    fun method_9595() = stateManager
    fun method_9564() = stateManager.method_11662()[0]
    /**
     * Throws when the block has no item, whereas Minecraft falls back to air.
     */
    override fun method_8389() = class_1792.BLOCK_ITEMS.getValue(this)
    open fun method_9567(world: class_1937, pos: class_2338, state: class_2680, placer: class_1309?, stack: class_1799) {}
    open fun method_9573(state: class_2680) = settings.soundGroup
}

class class_2189(settings: class_2251) : class_2248(settings)
open class class_2510(settings: class_2251) : class_2248(settings)
open class class_2482(settings: class_2251) : class_2248(settings)
open class class_2533(settings: class_2251) : class_2248(settings)
open class class_2389(settings: class_2251) : class_2248(settings)

object class_2246 {
    val field_10124: class_2248 =
        class_2378.method_10230(class_7923.field_41175, class_2960("minecraft", "air"), class_2189(class_4970.class_2251.method_9637()))
}

interface class_5558<T : class_2586>

interface class_2343 {
    fun method_10123(pos: class_2338, state: class_2680): class_2586?
    fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? = null
}

class class_2591<T : class_2586> private constructor() {
    fun interface class_5559<T : class_2586> {
        fun create(pos: class_2338, state: class_2680): T
    }

    class class_2592<T : class_2586> private constructor() {
        fun method_11034(type: Any?) = class_2591<T>()

        companion object {
            // The factory and blocks are dropped, so the built type cannot create block entities,
            // unlike Minecraft's.
            fun <T : class_2586> method_20528(factory: class_5559<out T>, vararg blocks: class_2248) = class_2592<T>()
        }
    }
}

open class class_2586(type: class_2591<*>, private val pos: class_2338, private val cachedState: class_2680) {
    internal var world: class_1937? = null

    fun method_10997() = world
    fun method_11016() = pos
    fun method_11010() = cachedState
    protected open fun method_11007(nbt: class_2487) {}
    open fun method_11014(nbt: class_2487) {}
    fun method_38244() = class_2487().also { method_11007(it) }
    open fun method_16887() = class_2487()
    open fun method_38235(): class_2596? = null

    /** No save files here. */
    fun method_5431() {}
}

interface class_2596

class class_2622 private constructor(private val nbt: class_2487) : class_2596 {
    fun method_11457() = nbt

    companion object {
        fun method_38585(be: class_2586) = class_2622(be.method_16887())
    }
}

data class class_2734(private val camera: class_1297) : class_2596

abstract class class_239

class class_3965(pos: class_243, private val side: class_2350, private val blockPos: class_2338, insideBlock: Boolean) : class_239() {
    fun method_17780() = side
    fun method_17777() = blockPos
}

class class_1838 internal constructor(
    private val world: class_1937, private val player: class_1657?, hand: class_1268,
    private val stack: class_1799, private val hit: class_3965,
) {
    fun method_8045() = world
    fun method_8036() = player
    fun method_8041() = stack
    fun method_8037() = hit.method_17777()
    fun method_8038() = hit.method_17780()
}

open class class_1792(settings: class_1793) : class_1935 {
    class class_1793

    override fun method_8389() = this
    open fun method_7884(context: class_1838) = class_1269.field_5811
    open fun method_7847(stack: class_1799, player: class_1657, entity: class_1309, hand: class_1268) = class_1269.field_5811

    companion object {
        internal val BLOCK_ITEMS = HashMap<class_2248, class_1792>()
    }
}

/** Places its block on the clicked position when that is air, else beside it. */
open class class_1747(private val block: class_2248, settings: class_1793) : class_1792(settings) {
    init {
        BLOCK_ITEMS[block] = this
    }

    fun method_7711() = block

    override fun method_7884(context: class_1838): class_1269 {
        val world = context.method_8045()
        var pos = context.method_8037()
        if (!world.method_8320(pos).method_26215()) pos = pos.method_10093(context.method_8038())
        if (!world.method_8320(pos).method_26215()) return class_1269.field_5811
        val state = block.method_9564()
        world.method_8501(pos, state)
        block.method_9567(world, pos, state, context.method_8036(), context.method_8041())
        // The stack shrinks even for creative players, which Minecraft's block item does not do.
        context.method_8041().method_7934(1)
        // Always returns success here, whereas Minecraft returns consume on the server side.
        return class_1269.field_5812
    }
}

class class_1799(item: class_1935, private var count: Int = 1) {
    private val item = item.method_8389()
    private var nbt: class_2487? = null

    fun method_7909() = item
    /**
     * Only the count decides emptiness here; Minecraft also treats a stack holding the air item as
     * empty.
     */
    fun method_7960() = count <= 0
    fun method_7934(amount: Int) { count -= amount }
    fun method_7969() = nbt
    fun method_7948() = nbt ?: class_2487().also { nbt = it }
    fun method_7981(context: class_1838) = item.method_7884(context)
    fun method_7920(player: class_1657, entity: class_1309, hand: class_1268) = item.method_7847(this, player, entity, hand)

    companion object {
        val field_8037 = class_1799(class_1792(class_1792.class_1793()), 0)
    }
}
