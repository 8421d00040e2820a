/**
 * An empty final subclass exposing the inherited static CollectionsKt helpers.
 */
public final class CollectionsFacade extends CollectionsKt {
	
}
