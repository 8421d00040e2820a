/**
 * Checks on the parameters of the runtime helpers.
 */
final class ParameterChecks {
	
	// Refuses a null value with a NullPointerException that names the parameter
	static void checkNotNull(Object value, String name) {
		// The tests look for the parameter name inside this message, so the name must stay in it.
		if (value == null)
			throw new NullPointerException("parameter " + name + " is null");
	}
}
