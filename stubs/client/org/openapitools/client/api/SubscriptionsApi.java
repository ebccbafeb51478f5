// Stand-in for the generated REST client's SubscriptionsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class SubscriptionsApi {
    private final ApiClient apiClient;

    public SubscriptionsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
