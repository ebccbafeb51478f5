// Stand-in for the generated REST client's UsageRecordsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class UsageRecordsApi {
    private final ApiClient apiClient;

    public UsageRecordsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
