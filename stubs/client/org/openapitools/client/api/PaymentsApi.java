// Stand-in for the generated REST client's PaymentsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class PaymentsApi {
    private final ApiClient apiClient;

    public PaymentsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
