package app.storage

/** Owns the loader its data is loaded through. */
class DataStore(val loader: DataLoader)
