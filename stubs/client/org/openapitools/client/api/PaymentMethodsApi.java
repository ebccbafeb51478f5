// Stand-in for the generated REST client's PaymentMethodsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class PaymentMethodsApi {
    private final ApiClient apiClient;

    public PaymentMethodsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
