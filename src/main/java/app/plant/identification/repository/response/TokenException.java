/*
 * A subtype of ServerException, so its catch clause must come first to handle it separately.
 */
package app.plant.identification.repository.response;

public class TokenException extends ServerException {

    public TokenException(String meesage) {
        super(meesage);
    }

}
