package app.options

/** Options handed to the load and open calls. */
class Options
