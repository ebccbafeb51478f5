// Stand-in for the generated REST client's BillRunPreviewsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class BillRunPreviewsApi {
    private final ApiClient apiClient;

    public BillRunPreviewsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
