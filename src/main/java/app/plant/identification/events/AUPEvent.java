/*
 * Serializable event holding no data; its class alone is the signal.
 */
package app.plant.identification.events;

import java.io.Serializable;

public class AUPEvent implements Serializable {
    public AUPEvent() {
    }
}
