import java.util.Arrays;

public class ArrayFillKt extends StdlibFacadeBase {
	
	/**
	 * Arrays.fill throws for fromIndex > toIndex or indices outside the array.
	 */
	private static void fillRange(int receiver[], int value, int fromIndex, int toIndex) {
        ParameterChecks.checkNotNull(receiver, "$receiver");
        
        Arrays.fill(receiver, fromIndex, toIndex, value);
    }

    // Kotlin's default-argument form: bit 2 of defaultsMask means fromIndex was not given (0),
    // bit 4 that toIndex was not given (the array's length)
    public static void fill(int receiver[], int value, int fromIndex, int toIndex, int defaultsMask) {
    	if ((defaultsMask & 2) != 0) fromIndex = 0;
    	if ((defaultsMask & 4) != 0) toIndex = receiver.length;
    	fillRange(receiver, value, fromIndex, toIndex);
    }
    
    private static void fillRange(boolean receiver[], boolean value, int fromIndex, int toIndex) {
        ParameterChecks.checkNotNull(receiver, "$receiver");
        
        Arrays.fill(receiver, fromIndex, toIndex, value);
    }

    // the same default-argument form for a boolean array
    public static void fill(boolean receiver[], boolean value, int fromIndex, int toIndex, int defaultsMask) {
    	if ((defaultsMask & 2) != 0) fromIndex = 0;
    	if ((defaultsMask & 4) != 0) toIndex = receiver.length;
    	fillRange(receiver, value, fromIndex, toIndex);
    }
}
