package ze

import kotlinx.coroutines.flow.FlowCollector

/** A kotlinx FlowCollector under its short name. */
fun interface h_2 : FlowCollector<Any?>
