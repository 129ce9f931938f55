/*
 * A subtype of ServerException, so its catch clause must come before one for ServerException.
 */
package app.plant.identification.repository.response;

public class VersionException extends ServerException {

    public VersionException(String meesage) {
        super(meesage);
    }

}
