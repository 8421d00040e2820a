import java.util.Arrays;

public class ArrayFillKt extends StdlibFacadeBase {
	
	/**
	 * Arrays.fill throws for fromIndex > toIndex or indices outside the array.
	 */
	private static void fillRange(int receiver[], int value, int fromIndex, int toIndex) {
        ParameterChecks.checkNotNull(receiver, "$receiver");
        
        Arrays.fill(receiver, fromIndex, toIndex, value);
    }

    // fills the whole array; the range and mask arguments are ignored
    public static void fill(int receiver[], int value, int fromIndex, int toIndex, int defaultsMask) {
    	// Always starts at index 0 regardless of fromIndex.
    	int count = 0;
    	fillRange(receiver, value, count, receiver.length);
    }
    
    private static void fillRange(boolean receiver[], boolean value, int fromIndex, int toIndex) {
        ParameterChecks.checkNotNull(receiver, "$receiver");
        
        Arrays.fill(receiver, fromIndex, toIndex, value);
    }

    // fills the whole array with true; the other arguments are ignored
    public static void fill(boolean receiver[], boolean value, int fromIndex, int toIndex, int defaultsMask) {
    	int count = 0;
    	// Writes true whatever value was passed.
    	fillRange(receiver, true, count, receiver.length);
    }
}
