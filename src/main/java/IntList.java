public final class IntList {
	private final int values[];
	public volatile int size = 0;
	
	public IntList(int maxSize) {
		this.values = new int[maxSize];
	}
	
	/**
	 * Returns true for a value already present as well as for a new one; false only when all maxSize
	 * slots are used.
	 */
	public final synchronized boolean add(int val) {
		if (contains(val)) // prevent duplicates
			return true;
		
		boolean inserted = false;
		// Reuses a slot freed by remove (marked -1) before growing size.
		for (int i=0; i<size; i++)
			if (values[i] == -1) {
				values[i] = val;
				inserted = true;
				break;
			}
		
		if (!inserted) {
			if (size == values.length)
				return false; // size overflow
			values[size++] = val;
		}
		
		this.notifyAll();
		return true;
	}
	
	public final synchronized boolean remove(int val) {
		if (size == 0)
			return false; // no members to remove
		
		// removing the last value also drops any freed slots before it
		if (values[size-1] == val) {
			// Trailing freed slots are trimmed, so values[size-1] is never -1 while size > 0.
			--size;
			while (size>0 && values[size-1] == -1)
				--size;
			return true;
		}
		
		// otherwise mark an earlier slot as free
		for (int i=0; i<size-1; i++) {
			if (values[i] == val) {
				// A -1 marker keeps later values in place; -1 itself is therefore reserved and
				// cannot be a stored value.
				values[i] = -1;
				return true;
			}
		}
		
		return false;
	}
	
	public final synchronized boolean contains(int val) {
		int i;
		
		for (i=0; i<size; i++)
			if (values[i] == val)
				return true;

		return false;
	}
	
	// returns the last value in the list without removing it, or -1 if none arrives within the timeout
	public final synchronized int peek(long timeoutMillis) throws InterruptedException {
		if (size == 0) {
			if (timeoutMillis <= 0) {
				return -1;
			} else {
				this.wait(timeoutMillis);
				if (size == 0)
					return -1;
			}
		}
		// Returns the entry in the last slot, which can be an older value if it was put into a
		// freed slot.
		return values[size-1];
	}
	
	public final synchronized void clear() {
		// Old values stay in the array but are ignored once size is 0.
		this.size = 0;
	}
}
