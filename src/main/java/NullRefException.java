/**
 * A NullPointerException subtype with no members of its own.
 */
public final class NullRefException extends NullPointerException {
    
}
