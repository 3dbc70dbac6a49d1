package wd

/** Holds kotlin's Unit, what a finished suspend call returns. */
object n {
    @JvmField
    val a: Unit = Unit
}
