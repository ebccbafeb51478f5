// Stand-in for the generated REST client's FulfillmentItemsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class FulfillmentItemsApi {
    private final ApiClient apiClient;

    public FulfillmentItemsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
