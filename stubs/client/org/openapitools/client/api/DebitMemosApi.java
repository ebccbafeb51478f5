// Stand-in for the generated REST client's DebitMemosApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class DebitMemosApi {
    private final ApiClient apiClient;

    public DebitMemosApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
