// Fixed size queue used for storing mouse actions
public final class ObjectQueue {
    private final Object[] items;
    private final boolean keepOldest;
    /**
     * Public and volatile so other classes can test for emptiness (writeIndex == readIndex) or
     * reset both indexes to zero.
     */
    public volatile int writeIndex = 0, readIndex = 0;

    public ObjectQueue(int capacity, boolean keepOldest) {
        // One slot always stays empty, so at most capacity - 1 events are held.
        this.items = new Object[capacity];
        this.keepOldest = keepOldest;
    }

    private int next(int x) {
        return (++x == items.length) ? 0 : x;
    }

    public final synchronized void put(Object obj) {
        // With keepOldest set and the queue full, the new item is dropped.
        if (keepOldest && next(writeIndex) == readIndex) return;

        items[writeIndex] = obj;
        writeIndex = next(writeIndex);
        // Otherwise a write that catches up with readIndex discards the oldest item; with capacity
        // 64, the newest 63 remain.
        if (!keepOldest && writeIndex == readIndex) readIndex = next(readIndex);
        notifyAll();
    }

    public final synchronized Object take(long timeoutMillis) throws InterruptedException {
        if (writeIndex == readIndex) {
            if (timeoutMillis <= 0) return null;
            else wait(timeoutMillis);
            // There is only one timed wait, so a timeout or a wake that finds the queue still
            // empty yields null.
            if (writeIndex == readIndex)
                return null;
        }

        Object obj = items[readIndex];
        // Clears the slot so the queue no longer references the taken item.
        items[readIndex] = null;
        readIndex = next(readIndex);
        return obj;
    }
}
