/*
 * Checks the runtime helpers by their results: fill's range and mask arguments and its refusals,
 * addAllTo returning its own destination, toList's independence from its source, and the
 * NullPointerException each call throws for a null parameter.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RuntimeHelpersTest {

	@Test
	void fillTakesItsValueRangeAndDefaultsMask() {
		int[] ints = new int[6];
		// The last argument is a mask: 0 uses both indices as given, so 7 lands on indices 2 to 4;
		// bit 4 swaps toIndex 0 for the length 6, and mask 6 also swaps fromIndex 3 for 0, filling
		// all six.
		ArrayFillKt.fill(ints, 7, 2, 5, 0);
		assertArrayEquals(new int[] {0, 0, 7, 7, 7, 0}, ints);
		ArrayFillKt.fill(ints, 9, 4, 0, 4);
		assertArrayEquals(new int[] {0, 0, 7, 7, 9, 9}, ints, "bit 4: toIndex is the length");
		ArrayFillKt.fill(ints, 1, 3, 0, 6);
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1}, ints, "bit 2: fromIndex is 0");

		boolean[] flags = new boolean[4];
		ArrayFillKt.fill(flags, true, 1, 3, 0);
		assertArrayEquals(new boolean[] {false, true, true, false}, flags);
		// Mask 2 turns the range 3..2 into 0..2, clearing indices 0 and 1 and leaving 2 set.
		ArrayFillKt.fill(flags, false, 3, 2, 2);
		assertArrayEquals(new boolean[] {false, false, true, false}, flags);
	}

	@Test
	void fillRefusesABadRange() {
		// A start past the end is refused with IllegalArgumentException, while an end past the
		// length of 3 surfaces as ArrayIndexOutOfBoundsException.
		assertThrows(IllegalArgumentException.class, () -> ArrayFillKt.fill(new int[3], 1, 2, 1, 0));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> ArrayFillKt.fill(new boolean[3], true, 0, 4, 0));
	}

	@Test
	void addAllToAddsEveryElementAndReturnsTheDestination() {
		Set<Object> set = new HashSet<>();
		assertSame(set, CollectionsFacade.addAllTo(List.of(1, 2, 1), set));
		assertEquals(Set.of(1, 2), set);

		List<Object> list = new ArrayList<>(List.of(0));
		CollectionsFacade.addAllTo(List.of(1, 1), list);
		assertEquals(List.of(0, 1, 1), list);
	}

	@Test
	void toListIsACopy() {
		List<Object> source = new ArrayList<>(List.of("a"));
		List<?> copy = CollectionsFacade.toList(source);
		source.add("b");
		assertEquals(List.of("a"), copy);
	}

	@Test
	void nullParametersAreRefusedByName() {
		assertRefused("$receiver", () -> ArrayFillKt.fill((int[]) null, 1, 0, 0, 0));
		assertRefused("$receiver", () -> ArrayFillKt.fill((boolean[]) null, true, 0, 0, 0));
		assertRefused("$receiver", () -> CollectionsFacade.addAllTo(null, new ArrayList<>()));
		assertRefused("destination", () -> CollectionsFacade.addAllTo(List.of(), null));
		assertRefused("$receiver", () -> CollectionsFacade.toList(null));
	}

	private static void assertRefused(String name, Runnable call) {
		NullPointerException e = assertThrows(NullPointerException.class, call::run);
		// Only requires the parameter name to appear in the message, not its exact wording.
		assertTrue(e.getMessage().contains(name), e.getMessage());
	}
}
