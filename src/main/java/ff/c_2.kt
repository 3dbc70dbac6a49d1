package ff

import kotlinx.coroutines.sync.Mutex

/** A kotlinx Mutex under its short name. */
class c_2 : Mutex by Mutex()
