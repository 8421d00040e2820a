/**
 * An empty class that only places StdlibFacadeBase beneath CollectionsKt.
 */
class CollectionsBase extends StdlibFacadeBase {
	
}
