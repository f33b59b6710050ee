package unnamed

/** The history screen reads the database directly (ThirdBusLineDao); no service calls. */
class HistoryRepository
