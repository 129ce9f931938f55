/*
 * Fieldless request body, which Gson writes as an empty JSON object.
 */
package app.plant.identification.repository.request;

import java.io.Serializable;

public class EmptyBody implements Serializable{

    public EmptyBody(){

    }
}
