// SemaphoreSegment is private to kotlinx.coroutines (Semaphore.kt); this copy of its factory is never run.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Function to create new SemaphoreSegment instances.
 *
 * @param id The unique identifier for the segment
 * @param previous The previous segment in the linked list
 * @return A new SemaphoreSegment instance
 */
val SemaphoreSegmentCreator: (Long, SemaphoreSegment) -> SemaphoreSegment =
    { id, previous -> SemaphoreSegment(id, previous, 0) }
