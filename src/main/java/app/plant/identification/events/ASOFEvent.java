/*
 * Serializable event without fields; only its type tells receivers anything.
 */
package app.plant.identification.events;

import java.io.Serializable;

public class ASOFEvent implements Serializable {
    public ASOFEvent() {
    }
}
