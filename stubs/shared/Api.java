// Stand-in for Play services' Api: an API's name, client key and client builder.
package shared;

import gmsclient.ApiFactory;
import gmscommon.ClientFactory;

public final class Api {
    /**
     * Keeps none of the three arguments, unlike Play services' Api.
     */
    public Api(final String name, final ApiFactory key, final ClientFactory builder) {
    }
}
