/*
 * Fieldless serializable body, which Gson writes as an empty JSON object.
 */
package app.plant.identification.repository.beans;

import java.io.Serializable;

public class BodyEmpty implements Serializable {
}
