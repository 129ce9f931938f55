/*
 * Response envelope holding a numeric code, a message and a list of data entries.
 */
package apps.plant.identification.plantinfo.model;

import java.io.Serializable;
import java.util.List;

public class OKHttpResponse implements Serializable {

    public int code;

    public String msg;

    public List<OKHttpDataModel> data;
}
