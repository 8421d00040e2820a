/*
 * Static collection helpers that null-check their arguments and then copy elements. One appends
 * each element of an Iterable to a given collection, and the other copies a collection into a new
 * ArrayList.
 */
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionsKt extends CollectionsBase {
	
	public static Collection addAllTo(Iterable receiver, Collection destination) {
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(destination, "destination");
        Iterator iter = receiver.iterator();
        while (iter.hasNext())
        	destination.add(iter.next());
        
        // Returns the same destination that was passed in, so calls can be chained.
        return destination;
    }
	
	public static List toList(Collection receiver) {
        ParameterChecks.checkNotNull(receiver, "$receiver");
        return new ArrayList(receiver);
    }
}
