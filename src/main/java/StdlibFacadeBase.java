/**
 * Empty root of the runtime helper facades (ArrayFillKt, CollectionsBase).
 */
class StdlibFacadeBase {
	
}
