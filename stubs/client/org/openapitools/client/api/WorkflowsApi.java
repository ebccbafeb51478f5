// Stand-in for the generated REST client's WorkflowsApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class WorkflowsApi {
    private final ApiClient apiClient;

    public WorkflowsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
