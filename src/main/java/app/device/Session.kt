package app.device

import kotlinx.coroutines.flow.Flow

/** A device session; state ends in OpenSuccess or OpenFailure. */
interface Session {
    val state: Flow<OpenState>
}
