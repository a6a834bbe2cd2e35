// Stand-in for Minecraft 1.20.1's client: renderers that keep what they draw.
package net.minecraft

class class_310 private constructor() {
    private val blockRenderManager = class_776()
    private val itemRenderer = class_918()

    fun method_1541() = blockRenderManager
    fun method_1480() = itemRenderer

    companion object {
        private val INSTANCE = class_310()

        fun method_1551() = INSTANCE
    }
}

class class_1087 internal constructor()

class class_776 {
    private val models = HashMap<class_2680, class_1087>()
    private val modelRenderer = class_778()

    fun method_3349(state: class_2680) = models.getOrPut(state) { class_1087() }
    fun method_3350() = modelRenderer
}

class class_778 {
    val drawn = mutableListOf<class_1087>()

    fun method_3374(
        world: class_1920, model: class_1087, state: class_2680, pos: class_2338, matrices: class_4587,
        buffer: class_4588, cull: Boolean, random: class_5819, seed: Long, overlay: Int,
    ) {
        // Only records the model, whereas Minecraft tessellates the model's quads into the buffer,
        // so nothing is actually drawn.
        drawn += model
    }
}

class class_918 {
    private val models = HashMap<class_1792, class_1087>()

    fun method_4019(stack: class_1799, world: class_1937?, entity: class_1309?, seed: Int) =
        models.getOrPut(stack.method_7909()) { class_1087() }
}

class class_1921 private constructor() {
    companion object {
        private val SOLID = class_1921()
        private val CUTOUT = class_1921()

        fun method_23577() = SOLID
        fun method_23581() = CUTOUT
    }
}

class class_4587

interface class_4588

fun interface class_4597 {
    fun getBuffer(layer: class_1921): class_4588
}

object class_4608 {
    const val field_21444 = 655360
}

interface class_827<T : class_2586> {
    fun method_3569(be: T, tickDelta: Float, matrices: class_4587, vertexConsumers: class_4597, light: Int, overlay: Int)
    fun method_3563(be: T): Boolean
    fun method_33893(): Int
}

fun interface class_5614<T : class_2586> {
    fun create(context: class_5615): class_827<T>

    class class_5615
}

open class class_437(private val field_22785: class_2561) {
    fun method_25440() = field_22785
}
