/*
 * Serializable event with no fields, so its class is its only content.
 */
package app.plant.identification.events;

import java.io.Serializable;

public class ASOEvent implements Serializable {
    public ASOEvent() {
    }
}
