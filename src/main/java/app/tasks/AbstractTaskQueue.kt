/*
 * A base task that holds an optional ring buffer of tasks and runs them one at a time.
 */
package app.tasks

import app.queue.RingBuffer

abstract class AbstractTaskQueue : BaseTask() {
	@JvmField var running = false
	@JvmField var queue: RingBuffer<Task<*>>? = null
	@JvmField var deadline: Long = 0L

	/**
	 * Returns 0x100000000 (2^32) when lifo is true, otherwise 1.
	 */
	fun flagWeight(lifo: Boolean): Long = if(lifo) 0x100000000L else 0x1L

	fun runNextTask(): Boolean {
		val q = queue
		// Returns false when there is no queue or nothing to pop.
		return if(q == null) false else q.pop()?.run{ run(); true } ?: false
	}
}
