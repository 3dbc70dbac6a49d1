package app.device

/** Options for opening a device, handed to SessionFactory.open unchanged. */
class OpenParams
