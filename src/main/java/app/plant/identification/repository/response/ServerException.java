/*
 * Extends Throwable directly, so catch (Exception e) blocks do not catch it.
 */
package app.plant.identification.repository.response;

public class ServerException extends Throwable {

    public ServerException(String meesage) {
        super(meesage);
    }

}
