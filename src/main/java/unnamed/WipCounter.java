/*
 * Holds the two atomics a drain loop works with: a work-in-progress counter and a count of
 * requests that arrived while draining.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The work-in-progress count and the requests missed while draining, which FullArbiter
 * drains by; rxjava 2.2.21 no longer has the arbiter base it was copied with.
 */
public abstract class WipCounter {
    public final AtomicInteger wip = new AtomicInteger();
    public final AtomicLong requestedCount = new AtomicLong();
}
