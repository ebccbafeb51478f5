// Stand-in for the generated REST client's QueryRunsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class QueryRunsApi {
    private final ApiClient apiClient;

    public QueryRunsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
