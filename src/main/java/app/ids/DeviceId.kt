package app.ids

/** A device id; its text is the readable name. */
class DeviceId(val value: String) {
    override fun toString() = "Device-$value"
}
