// Stand-in for the generated REST client's CustomObjectsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class CustomObjectsApi {
    private final ApiClient apiClient;

    public CustomObjectsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
