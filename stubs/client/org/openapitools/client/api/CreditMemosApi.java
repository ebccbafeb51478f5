// Stand-in for the generated REST client's CreditMemosApi: it only keeps the ApiClient it is given.
package org.openapitools.client.api;

import org.openapitools.client.ApiClient;

public class CreditMemosApi {
    private final ApiClient apiClient;

    public CreditMemosApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
