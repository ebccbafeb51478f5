// Stand-in for the generated REST client's TaxationItemsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class TaxationItemsApi {
    private final ApiClient apiClient;

    public TaxationItemsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
