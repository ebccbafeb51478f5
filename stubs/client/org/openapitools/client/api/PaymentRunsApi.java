// Stand-in for the generated REST client's PaymentRunsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class PaymentRunsApi {
    private final ApiClient apiClient;

    public PaymentRunsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
