/*
 * Exercises the bounded queues and IntList through their public calls: what a full queue keeps,
 * how long an empty read waits, how a put from another thread ends a wait, and how IntList fills,
 * refuses and frees slots.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class QueuesTest {

	@Test
	void aFullQueueDropsTheNewOrTheOldestItem() throws InterruptedException {
		// Built with a size of 3, each queue gives back only two of the three items put in; the
		// true flag keeps the first two, "ab", and the false flag keeps the last two, "bc".
		CharQueue keepOld = new CharQueue(3, true);
		CharQueue keepNew = new CharQueue(3, false);
		ObjectQueue keepOldObjects = new ObjectQueue(3, true);
		ObjectQueue keepNewObjects = new ObjectQueue(3, false);
		for (char ch : "abc".toCharArray()) {
			keepOld.put(ch);
			keepNew.put(ch);
			keepOldObjects.put(ch);
			keepNewObjects.put(ch);
		}
		assertEquals("ab", "" + keepOld.take(0) + keepOld.take(0));
		assertEquals("bc", "" + keepNew.take(0) + keepNew.take(0));
		assertEquals("ab", "" + keepOldObjects.take(0) + keepOldObjects.take(0));
		assertEquals("bc", "" + keepNewObjects.take(0) + keepNewObjects.take(0));
		// Once drained, a take with a zero timeout gives 0 for chars and null for objects.
		assertEquals(0, keepOld.take(0));
		assertEquals(0, keepNew.take(0));
		assertNull(keepOldObjects.take(0));
		assertNull(keepNewObjects.take(0));
	}

	@Test
	void anEmptyReadWaitsOutItsTimeout() throws InterruptedException {
		long start = System.nanoTime();
		assertEquals(0, new CharQueue(4, true).take(50));
		assertNull(new ObjectQueue(4, false).take(50));
		assertEquals(-1, new IntList(4).peek(50));
		// Three empty reads of 50 ms each must add up to at least 150 ms, so none of them returns
		// early.
		assertTrue(System.nanoTime() - start >= 150_000_000L);
	}

	@Test
	void anItemPutFromAnotherThreadWakesAWaitingTake() throws InterruptedException {
		CharQueue chars = new CharQueue(4, true);
		ObjectQueue objects = new ObjectQueue(4, false);
		new Thread(() -> {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ignored) { }
			chars.put('z');
			objects.put("z");
		}).start();
		assertEquals('z', chars.take(10_000));
		assertEquals("z", objects.take(10_000));
	}

	@Test
	void intListHoldsEachValueOnceAndReusesFreedSlots() throws InterruptedException {
		IntList list = new IntList(3);
		assertTrue(list.add(5));
		// The second 5 returns true yet takes no slot, since the list still has room for 6 and 7
		// and only 8 is refused.
		assertTrue(list.add(5), "a duplicate is accepted");
		assertTrue(list.add(6));
		assertTrue(list.add(7));
		assertFalse(list.add(8), "the list holds 5, 6, 7 and is full");

		assertTrue(list.remove(5));
		assertTrue(list.add(8), "the freed first slot is reused");
		// peek reads the highest used slot, so it gives 7, not the 8 just stored in slot 0.
		assertEquals(7, list.peek(0));

		assertTrue(list.remove(6));
		assertTrue(list.remove(7));
		assertEquals(1, list.size, "removing the last value trims the freed slot before it");
		assertEquals(8, list.peek(0));
	}
}
