// Stand-in for the generated REST client's InvoiceItemsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class InvoiceItemsApi {
    private final ApiClient apiClient;

    public InvoiceItemsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
