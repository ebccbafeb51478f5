// Stand-in for the generated REST client's InvoicesApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class InvoicesApi {
    private final ApiClient apiClient;

    public InvoicesApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
