package coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/** A DispatcherElement whose dispatcher runs on an executor. */
class ExecutorDispatcherElement(val executor: Executor) : DispatcherElement(executor.asCoroutineDispatcher())
