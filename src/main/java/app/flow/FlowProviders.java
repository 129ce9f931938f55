/*
 * On class initialization, finds the FlowProvider services with ServiceLoader, using that
 * interface's class loader, and gathers them into an array through a Kotlin sequence.
 */
package app.flow;

import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;


/**
 * Loads the {@link FlowProvider} services when the class is initialized.
 */
public abstract class FlowProviders {
    public static final int COUNT;

    static {
        // COUNT stays 0 however many providers are found.
        COUNT = 0;
        Iterator it = ServiceLoader.load(FlowProvider.class, FlowProvider.class.getClassLoader()).iterator();
        // Converting to a list walks the lazy ServiceLoader iterator to the end, so every provider
        // is instantiated here.
        FlowProvider[] providers = (FlowProvider[]) ((Collection) SequencesKt.toList(SequencesKt.asSequence(it)))
                .toArray(new FlowProvider[0]);
    }

}
