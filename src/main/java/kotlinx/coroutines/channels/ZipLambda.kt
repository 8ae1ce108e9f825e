package kotlinx.coroutines.channels

/**
 * (a, b) -> a to b
 */
object ZipLambda : (Any?, Any?) -> Pair<Any?, Any?> {
    /**
     * Order is kept: a becomes first and b second of the Pair.
     */
    override fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> = a to b
}
