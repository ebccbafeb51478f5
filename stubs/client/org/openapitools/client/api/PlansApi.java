// Stand-in for the generated REST client's PlansApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class PlansApi {
    private final ApiClient apiClient;

    public PlansApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
