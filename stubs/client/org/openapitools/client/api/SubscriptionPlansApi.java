// Stand-in for the generated REST client's SubscriptionPlansApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class SubscriptionPlansApi {
    private final ApiClient apiClient;

    public SubscriptionPlansApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
