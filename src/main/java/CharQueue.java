// This is basically a fixed-size character queue used to implement the type-ahead feature
public final class CharQueue {
    private final char[] buffer;
    private final boolean keepOldest;
    private volatile int writeIndex = 0, readIndex = 0;

    public CharQueue(int capacity, boolean keepOldest) {
        this.buffer = new char[capacity];
        this.keepOldest = keepOldest;
    }

    /**
     * Advances a ring index, wrapping to 0 at the end of the buffer, e.g. 127 becomes 0 for 128
     * slots.
     */
    private int next(int x) {
        return (++x == buffer.length) ? 0 : x;
    }

    public final synchronized void put(char ch) {
    	// with the flag set and the queue at capacity, the new character is dropped
        if (keepOldest && next(writeIndex) == readIndex) return;

        // One slot always stays empty so that writeIndex == readIndex can only mean empty; capacity
        // slots hold at most capacity - 1 characters.
        buffer[writeIndex] = ch;
        writeIndex = next(writeIndex);
        // In the other mode a full queue drops its oldest character by moving readIndex past it.
        if (!keepOldest && writeIndex == readIndex) readIndex = next(readIndex);
        notifyAll();
    }

    public final synchronized char take(long timeoutMillis) throws InterruptedException {
        if (writeIndex == readIndex) {          // queue is empty
            if (timeoutMillis <= 0) return 0;   //  -> timeoutMillis 0 means do not wait
            else wait(timeoutMillis);           //  -> wait once for a character
            // A wait can end from a timeout, an unrelated notify or a spurious wakeup, so the
            // emptiness check is repeated.
            if (writeIndex == readIndex) return 0;
        }

        char ch = buffer[readIndex];
        readIndex = next(readIndex);
        return ch;
    }
}
