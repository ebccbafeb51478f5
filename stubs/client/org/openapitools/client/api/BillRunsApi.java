// Stand-in for the generated REST client's BillRunsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class BillRunsApi {
    private final ApiClient apiClient;

    public BillRunsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
