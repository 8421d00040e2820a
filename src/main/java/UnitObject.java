/**
 * Singleton "unit" value.
 */
public final class UnitObject {
    /** The only instance. */
    public static final UnitObject INSTANCE = new UnitObject();

    /**
     * Private so INSTANCE stays the only object.
     */
    private UnitObject() { }

    public final String toString() {
        return "kotlin.Unit";
    }
}
