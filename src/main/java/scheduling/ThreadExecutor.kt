package scheduling

import java.util.concurrent.Executor

/** Runs use-case work off the main thread. */
interface ThreadExecutor : Executor
