// Stand-in for the generated REST client's OrdersApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class OrdersApi {
    private final ApiClient apiClient;

    public OrdersApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
