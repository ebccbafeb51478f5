// Stand-in for the generated REST client's ApiClient: it keeps the base path, default headers and
// timeouts that the SDK gives it, and sends no requests.
package org.openapitools.client;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    private String basePath;
    private final Map<String, String> defaultHeaders = new HashMap<>();
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;

    /**
     * Sets the root URL of the REST API.
     */
    public void setBasePath(String basePath) {
        // Returns nothing in this stub, whereas the generated ApiClient's setBasePath returns the
        // client itself so that setters can be chained.
        this.basePath = basePath;
    }

    /**
     * Adds a header for every call; a repeated name replaces the earlier value.
     */
    public void addDefaultHeader(String name, String value) {
        defaultHeaders.put(name, value);
    }

    /**
     * Sets the connect timeout in milliseconds.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Sets the read timeout in milliseconds.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Sets the write timeout in milliseconds.
     */
    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }
}
