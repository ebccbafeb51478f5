// Stand-in for the generated REST client's BillingDocumentsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class BillingDocumentsApi {
    private final ApiClient apiClient;

    public BillingDocumentsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
