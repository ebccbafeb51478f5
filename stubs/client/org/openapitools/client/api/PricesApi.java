// Stand-in for the generated REST client's PricesApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class PricesApi {
    private final ApiClient apiClient;

    public PricesApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
