/**
 * A ClassCastException subtype adding nothing beyond its two superclass constructors.
 */
public final class BadCastException extends ClassCastException {
    public BadCastException() {
    	super();
    }
    
    public BadCastException(String s) {
    	super(s);
    }
}
