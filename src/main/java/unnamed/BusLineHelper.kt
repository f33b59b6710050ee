package unnamed

/**
 * Line helper the search view models create lazily; they call nothing on it.
 */
class BusLineHelper
