// Stand-in for the generated REST client's SubscriptionItemsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class SubscriptionItemsApi {
    private final ApiClient apiClient;

    public SubscriptionItemsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
