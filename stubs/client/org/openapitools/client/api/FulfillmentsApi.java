// Stand-in for the generated REST client's FulfillmentsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class FulfillmentsApi {
    private final ApiClient apiClient;

    public FulfillmentsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
